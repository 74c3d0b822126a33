/*
 * Runs Robolectric checks on u3_2 objects built with different kind arguments: image resizing that
 * keeps EXIF tags, database results, channel replies, answered settings and font delivery. Each
 * test builds one object, drives it, and asserts on files, recorded callbacks, queue contents or
 * view state. Callback results collect in got, so a test can also check the order in which they
 * arrived. Native graphics mode makes bitmap encoding and decoding produce real pixels.
 */
package io.sentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.g_2;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import channel.CallResult;
import channel.Codec;
import fetch.FetchResult;
import holder.QueueHolder;
import messagechannel.NamedChannel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import settings.ConfigEntry;
import support.CallbackHelper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AndroidJobsTest {
   private final Context context = RuntimeEnvironment.getApplication();
   /**
    * Collects each value a callback delivers, in arrival order; JUnit makes a new instance per
    * test, so every test starts with an empty list.
    */
   private final List<Object> got = new ArrayList<>();

   /**
    * Reads only the image dimensions from the file, without decoding pixels, through
    * inJustDecodeBounds.
    */
   private static BitmapFactory.Options bounds(String path) {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(path, options);
      return options;
   }

   @Test
   public void resizesAnImageKeepingItsExif() throws Exception {
      File photo = new File(context.getCacheDir(), "photo.jpg");
      // Every fourth column is white: a 1/4 sampled decode averages them to grey, while a
      // full decode scaled down keeps single black or white columns.
      Bitmap stripes = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
      // Columns 2, 6, 10 and so on become white; createBitmap leaves the rest transparent black,
      // and JPEG stores those as black.
      for (int x = 2; x < 400; x += 4) {
         for (int y = 0; y < 300; y++) {
            stripes.setPixel(x, y, Color.WHITE);
         }
      }
      try (FileOutputStream out = new FileOutputStream(photo)) {
         // Quality 100 keeps the stripes sharp, so the later grey check depends on the resize and
         // not on compression blur.
         stripes.compress(Bitmap.CompressFormat.JPEG, 100, out);
      }
      ExifInterface exif = new ExifInterface(photo.getPath());
      exif.setAttribute(ExifInterface.TAG_MAKE, "Acme");
      // Writes the Make tag into the JPEG so the resized copy can be checked for it.
      exif.saveAttributes();
      u3_2 resizer = new u3_2(new g_2(), context, 5);

      // Width 100 of 400, with no height, is expected to give 100 by 75, keeping the shape (300 *
      // 100 / 400 = 75); quality 80 is expected to produce a new file in the cache directory.
      String resized = resizer.B(photo.getPath(), 100.0, null, 80);
      assertTrue(resized.startsWith(context.getCacheDir().getPath()));
      assertNotEquals(photo.getPath(), resized);
      assertEquals(100, bounds(resized).outWidth);
      assertEquals(75, bounds(resized).outHeight);
      int grey = Color.red(BitmapFactory.decodeFile(resized).getPixel(10, 10));
      // One white column in four averages to about 255 / 4 = 64 (0x40), so a red value between
      // 0x20 and 0x60 shows that pixels were combined rather than picked.
      assertTrue("sampled decode expected, got " + grey, grey > 0x20 && grey < 0x60);
      assertEquals("Acme", new ExifInterface(resized).getAttribute(ExifInterface.TAG_MAKE));

      // Height 150 of 300 alone halves the width as well: 400 * 150 / 300 = 200.
      resized = resizer.B(photo.getPath(), null, 150.0, 80);
      assertEquals(200, bounds(resized).outWidth);
      assertEquals(150, bounds(resized).outHeight);

      // With no size and quality 100, the test expects the original path back.
      assertEquals(photo.getPath(), resizer.B(photo.getPath(), null, null, 100));
      File text = new File(context.getCacheDir(), "notes.txt");
      try (FileOutputStream out = new FileOutputStream(text)) {
         out.write("not an image".getBytes(StandardCharsets.UTF_8));
      }
      // A file that doesn't decode as an image is expected back under its own path rather than as
      // an exception.
      assertEquals(text.getPath(), resizer.B(text.getPath(), 10.0, 10.0, 50));
   }

   @Test
   public void handsDatabaseResultsOn() {
      HashMap<String, Object> details = new HashMap<>();
      u3_2 result = new u3_2(null, new CallResult() {
         @Override
         public void success(Object value) {
            got.add(value);
         }

         @Override
         public void error(String code, String message, Object errorDetails) {
            got.add(List.of(code, message, errorDetails));
         }
      }, 6);
      result.success("ok");
      result.error("boom", details);
      // The error is expected to reach CallResult with the code sqlite_error in front of the
      // message and the same details map.
      assertEquals(List.of("ok", List.of("sqlite_error", "boom", details)), got);
   }

   @Test
   public void answersChannelMessages() {
      Codec utf8 = new Codec() {
         @Override
         public ByteBuffer encode(Object message) {
            return ByteBuffer.wrap(((String) message).getBytes(StandardCharsets.UTF_8));
         }

         @Override
         public Object decode(ByteBuffer message) {
            return StandardCharsets.UTF_8.decode(message).toString();
         }
      };
      NamedChannel named = new NamedChannel("test", utf8);
      // The handler uppercases the decoded text, and the reply is expected to come back into got
      // encoded with the same codec.
      new u3_2(named, (message, reply) -> reply.reply(((String) message).toUpperCase()))
              .onMessage(utf8.encode("hi"), got::add);
      assertEquals("HI", utf8.decode((ByteBuffer) got.get(0)));

      new u3_2(named, (message, reply) -> {
         throw new IllegalStateException("handler failed");
      }).onMessage(utf8.encode("hi"), got::add);
      // When the handler throws, the test expects a null reply rather than an exception reaching
      // the caller.
      assertNull(got.get(1));
   }

   @Test
   public void dropsAnsweredSettings() {
      QueueHolder holder = new QueueHolder();
      ConfigEntry first = new ConfigEntry(1);
      ConfigEntry second = new ConfigEntry(2);
      holder.queue.add(first);
      holder.queue.add(second);
      // Replying for the first entry is expected to remove it from the queue and leave only the
      // second.
      new u3_2(holder, first, 20).reply(null);
      assertEquals(List.of(second), new ArrayList<>(holder.queue));
   }

   @Test
   public void deliversFontsOnTheHandler() {
      TextView view = new TextView(context);
      // Kind 3, with a CallbackHelper that holds the view; results are expected to arrive through
      // the main-looper Handler.
      u3_2 delivery = new u3_2(new Handler(Looper.getMainLooper()), new CallbackHelper(3, view), 3);
      delivery.y(new FetchResult(0, Typeface.MONOSPACE));
      // Under Robolectric, posted tasks run only when the main looper idles, so the assertion has
      // to follow this call.
      shadowOf(Looper.getMainLooper()).idle();
      assertSame(Typeface.MONOSPACE, view.getTypeface());
      // A non-zero status counts as failure, so the view keeps MONOSPACE rather than SERIF.
      delivery.y(new FetchResult(1, Typeface.SERIF));
      shadowOf(Looper.getMainLooper()).idle();
      assertSame(Typeface.MONOSPACE, view.getTypeface());
   }
}
