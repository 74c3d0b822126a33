/*
 * Acts as a multi-role object: the int a set by each constructor picks a role, and the two untyped
 * slots b and c hold that role's state, which each method casts to the types it expects. Roles
 * shown include a JSON writer over a vendored JsonWriter, a message-channel handler and its reply
 * wrapper, database result callbacks, key-manager and primitive registries, key-parameter
 * builders, an Android key store holder, gradient stop arrays, fixed-size protobuf output buffers
 * and an image resizer. Calling a method meant for another role fails with a ClassCastException or
 * reads the wrong data. The lazily created singleton from w() uses kind 0 and collects name and
 * version entries through t.
 */
package io.sentry;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Handler;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import io.sentry.vendor.gson.stream.JsonWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;
import java.net.MalformedURLException;
import java.net.URI;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.locks.ReentrantLock;

public final class u3_2 implements database.OperationCallback, channel.ReplyCallback, channel.RawMessageHandler, e2_2 {
   /**
    * Lazily created singleton returned by w(); volatile so the double-checked locking there
    * publishes a fully constructed instance.
    */
   public static volatile u3_2 d;
   /**
    * Role tag set by each constructor; toString and reply switch on it, and the int constructor
    * uses it to pick what b and c hold.
    */
   public int a;
   /**
    * First payload slot; its type depends on a, e.g. a JsonWriter for kind 26, a URL for kind 27,
    * a protobuf output writer for the buffer kinds.
    */
   public Object b;
   /**
    * Second payload slot read alongside b, e.g. the ObjectSerializer for kind 26, the header map
    * for kind 27, the backing byte array for the buffer kinds.
    */
   public Object c;
   public static serial.SharedHandle e;

   /**
    * Stores the pair as given; kinds 21 and 22 use it, with c holding the channel or parent
    * instance and b the handler or callback.
    */
   public u3_2(Object object, Object type, int kind) {
      this.a = kind;
      this.c = object;
      this.b = type;
   }

   /**
    * JSON writer role: the e2_2 methods write through the JsonWriter in b, and a(...) hands
    * non-primitive values to the serializer in c, built with the given depth.
    */
   public u3_2(Writer out, int depth) {
      this.a = 26;
      this.b = new JsonWriter(out);
      this.c = new serial.ObjectSerializer(depth, 18);
   }

   /**
    * URL role: a null url fails at once, and converting through URI to URL turns a malformed
    * string into an IllegalArgumentException that carries the cause; headers are kept as passed.
    */
   public u3_2(String url, HashMap headers) {
      this.a = 27;
      Objects.requireNonNull(url, "url is required");

      try {
         this.b = URI.create(url).toURL();
      } catch (MalformedURLException e) {
         throw new IllegalArgumentException("Failed to compose the Sentry's server URL.", e);
      }

      this.c = headers;
   }

   public u3_2(j5 source) {
      this.a = 28;
      this.b = source;
      this.c = null;
   }

   /**
    * Queue role: the holder's listener is set to a serializer built around this instance, so the
    * holder's listener refers back to this object.
    */
   public u3_2(serial.Connection connection, holder.QueueHolder queueHolder) {
      this.a = 23;
      this.b = connection;
      this.c = queueHolder;
      queueHolder.listener = new serial.ObjectSerializer(this);
   }

   /**
    * Channel handler role (kind 22): the three-argument constructor puts the channel in c and the
    * handler in b, the layout onMessage reads.
    */
   public u3_2(messagechannel.NamedChannel messageChannel, channel.IncomingHandler handler) {
      this(messageChannel, handler, 22);
   }

   /**
    * Kind picks the payload: 8 gives a lock plus an insertion-ordered map, 11 and 12 start
    * parameter builders with a default variant and no key size, 13 opens the Android key store, 15
    * starts empty registry maps, 25 leaves both slots null, and any other value, such as 0 from
    * w(), creates two concurrent sets.
    */
   public u3_2(int kind) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
      this.a = kind;
      switch (kind) {
         case 8:
            this.b = new ReentrantLock();
            this.c = new LinkedHashMap();
            break;
         case 11:
            this.b = null;
            this.c = keyformat.Variant.DEFAULT;
            break;
         case 12:
            this.b = null;
            this.c = keyspec.Variant.DEFAULT;
            break;
         case 13:
            this.b = null;
            this.c = null;
            // The Android key store needs API 23, so older devices fail here instead of getting an
            // instance with no key store.
            if (Build.VERSION.SDK_INT < 23) {
               throw new IllegalStateException("need Android Keystore on Android M or newer");
            }

            try {
               KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
               this.c = keyStore;
               // load(null) initialises the AndroidKeyStore provider, which takes no input stream;
               // security or IO failures are wrapped as IllegalStateException.
               keyStore.load(null);
            } catch (GeneralSecurityException | IOException e) {
               throw new IllegalStateException(e);
            }
            break;
         case 15:
            this.b = new HashMap();
            this.c = new HashMap();
            break;
         case 25:
            break;
         default:
            // Copy-on-write sets let t add entries from several threads and let readers iterate
            // without locking.
            this.b = new CopyOnWriteArraySet();
            this.c = new CopyOnWriteArraySet();
      }
   }

   /**
    * Text field role: c is an input watcher created for the same EditText kept in b.
    */
   public u3_2(EditText editText) {
      this.a = 1;
      this.b = editText;
      this.c = new text.InputWatcher(editText);
   }

   public u3_2(TextView textView) {
      this.a = 2;
      Objects.requireNonNull(textView);
      this.b = textView;
   }

   /**
    * The object argument is ignored. size is the buffer size, and kind 16 picks the shaded buffer.
    */
   public u3_2(int size, Object object) {
      this(size, 16, null);
   }

   /**
    * Registry snapshot role (kind 15): both maps are copied, so later z and A registrations change
    * only this instance and not the snapshot.
    */
   public u3_2(registry.RegistrySnapshot snapshot) {
      this.a = 15;
      this.b = new HashMap<>(snapshot.factories);
      this.c = new HashMap<>(snapshot.wrappers);
   }

   /**
    * val is not read; this builds the same kind 12 builder as the int constructor, with a default
    * variant and no key size.
    */
   public u3_2(Object val) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
      this(12);
   }

   /**
    * Kind 11 builder with a default variant and no key size, so u() fails until b is given an
    * Integer.
    */
   public u3_2() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
      this(11);
   }

   /**
    * Master key role (kind 7): b is the alias, and the spec is cast and kept only on API 23 or
    * newer, otherwise c is null.
    */
   public u3_2(Object keyGenParameterSpec, String keyAlias) {
      this.a = 7;
      this.b = keyAlias;
      if (Build.VERSION.SDK_INT >= 23) {
         this.c = (KeyGenParameterSpec) keyGenParameterSpec;
      } else {
         this.c = null;
      }
   }

   public u3_2(keymanager.KeyManagerCore manager, Class primitiveClass) {
      this.a = 10;
      // Accepts the class when the manager has a factory for it, or Void, which D later rejects; a
      // class with no factory fails here instead of at primitive creation.
      if (!manager.primitiveFactories.keySet().contains(primitiveClass) && !Void.class.equals(primitiveClass)) {
         throw new IllegalArgumentException(
                 String.format(
                         "Given internalKeyMananger %s does not support primitive class %s",
                         manager.toString(), primitiveClass.getName()));
      } else {
         this.b = manager;
         this.c = primitiveClass;
      }
   }

   /**
    * The two lists are read in parallel by index. positions must be at least as long as
    * colors, and null elements fail on unboxing.
    */
   public u3_2(ArrayList colors, ArrayList positions) {
      this.a = 4;
      // Only the color count sizes both arrays, so positions beyond that count are never read.
      int count = colors.size();
      this.b = new int[count];
      this.c = new float[count];

      for (int i = 0; i < count; ++i) {
         ((int[])this.b)[i] = (Integer) colors.get(i);
         ((float[])this.c)[i] = (Float) positions.get(i);
      }
   }

   /**
    * Two-stop gradient: startColor at 0.0 and endColor at 1.0.
    */
   public u3_2(int startColor, int endColor) {
      this.a = 4;
      this.b = new int[] {
              startColor, endColor
      };
      this.c = new float[] {
              0.0F, 1.0F
      };
   }

   /**
    * Three-stop gradient with the center color at the midpoint 0.5.
    */
   public u3_2(int startColor, int centerColor, int endColor) {
      this.a = 4;
      this.b = new int[] {
              startColor, centerColor, endColor
      };
      this.c = new float[] {
              0.0F, 0.5F, 1.0F
      };
   }

   /**
    * Buffer role: size bytes are allocated into c and wrapped by a fixed-size writer in b; kind 16
    * selects the Tink shaded writer that x() needs, any other kind the datastore writer.
    */
   public u3_2(int size, int kind, Object object) {
      this.a = kind;
      if (kind != 16) {
         byte[] buffer = new byte[size];
         this.c = buffer;
         this.b = new androidx.datastore.preferences.protobuf.p_2(buffer, size);
      } else {
         byte[] buffer = new byte[size];
         this.c = buffer;
         this.b = new com.google.crypto.tink.shaded.protobuf.p_2(buffer, size);
      }
   }

   /**
    * The first unsynchronised read skips locking once d is set, and the second read inside the
    * lock stops two threads from both constructing it. Checked exceptions declared by the
    * constructor are rethrown unchecked.
    */
   public static u3_2 w() {
      try {
         if (d == null) {
            synchronized (u3_2.class) {
               if (d == null) {
                  d = new u3_2(0);
               }
            }
         }

         return d;
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Keeps one wrapper per primitive class in c: registering an equal wrapper again does nothing,
    * a different one for the same class throws, so the first registration stays.
    */
   public final void A(primitive.Wrapper wrapper) throws GeneralSecurityException {
      if (wrapper == null) {
         throw new NullPointerException("wrapper must be non-null");
      } else {
         Class primitiveClass = wrapper.getPrimitiveClass();
         if (((Map)this.c).containsKey(primitiveClass)) {
            primitive.Wrapper existing = (primitive.Wrapper) ((Map)this.c).get(primitiveClass);
            // Equality is checked both ways, so a one-sided equals cannot let a different wrapper
            // through.
            if (existing.equals(wrapper) && wrapper.equals(existing)) {
               return;
            }

            throw new GeneralSecurityException(
                    "Attempt to register non-equal PrimitiveWrapper object or input class object for already"
                            + " existing object of type"
                            + primitiveClass);
         }

         ((Map)this.c).put(primitiveClass, wrapper);
      }
   }

   /**
    * Resizes an image to fit optional bounds at the given quality, returning either the original
    * path or the path of a new file in the cache dir.
    */
   public final String B(String path, Double maxWidth, Double maxHeight, int imageQuality) {
      BitmapFactory.Options options = new BitmapFactory.Options();
      // This first decode reads only the dimensions and allocates no pixels.
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(path, options);
      float originalWidth = options.outWidth;
      float originalHeight = options.outHeight;
      registry.Trace.record("width", originalWidth);
      registry.Trace.record("height", originalHeight);
      // A dimension of -1 means the file could not be decoded, so the path is returned unchanged.
      if (originalWidth != -1.0F && originalHeight != -1.0F) {
         // No bounds and a quality of 100 or more leave nothing to change.
         if (maxWidth == null && maxHeight == null && imageQuality >= 100) {
            return path;
         } else {
            try {
               // The text after the last slash is the file name, reused with a prefix for the
               // output file.
               String[] pathParts = path.split("/");
               String name = pathParts[pathParts.length - 1];
               double width = originalWidth;
               double height = originalHeight;
               double originalRatio = width / height;
               boolean hasMaxWidth = maxWidth != null;
               boolean hasMaxHeight = maxHeight != null;
               // Each bound is clamped to the original size so an image is never enlarged; a null
               // bound keeps the original.
               double minWidth = hasMaxWidth ? Math.min(width, Math.round(maxWidth)) : width;
               double minHeight = hasMaxHeight ? Math.min(height, Math.round(maxHeight)) : height;
               boolean shouldDownscaleWidth = hasMaxWidth && maxWidth < width;
               boolean shouldDownscaleHeight = hasMaxHeight && maxHeight < height;
               boolean shouldDownscale = shouldDownscaleWidth || shouldDownscaleHeight;
               // Example: 4000x3000 with both bounds 1000 gives minWidth and minHeight 1000 and
               // ratio 1.333; downscaledHeight is 1000 / 1.333 = 750, not above 1000, so minHeight
               // becomes 750 and the result is 1000x750.
               if (shouldDownscale) {
                  // keep the original aspect ratio inside the bounds
                  double downscaledWidth = minHeight * originalRatio;
                  double downscaledHeight = minWidth / originalRatio;
                  // If the width-driven height would exceed the height bound, height is the
                  // limiting side and width is derived from it instead.
                  if (downscaledHeight > minHeight) {
                     minWidth = Math.round(downscaledWidth);
                  } else {
                     minHeight = Math.round(downscaledHeight);
                  }
               }

               float newWidth = (float) minWidth;
               float newHeight = (float) minHeight;
               registry.Trace.record("width", newWidth);
               registry.Trace.record("height", newHeight);
               BitmapFactory.Options scaleOptions = new BitmapFactory.Options();
               int reqWidth = (int) newWidth;
               int reqHeight = (int) newHeight;
               int outHeight = options.outHeight;
               int outWidth = options.outWidth;
               // Example: 4000x3000 requested at 1000x750 gives halves 2000x1500; inSampleSize 1
               // and 2 both still fit (1500/2 = 750, 2000/2 = 1000), so it doubles to 4, where
               // 1500/4 = 375 stops the loop, and decoding yields 1000x750.
               int inSampleSize = 1;
               if (outHeight > reqHeight || outWidth > reqWidth) {
                  int halfHeight = outHeight / 2;
                  int halfWidth = outWidth / 2;

                  // largest power of two that keeps both halves at or above the requested size
                  while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                     inSampleSize *= 2;
                  }
               }

               scaleOptions.inSampleSize = inSampleSize;
               // Subsampled decoding keeps memory low; a null bitmap falls back to the original
               // path.
               Bitmap scaledBitmap = BitmapFactory.decodeFile(path, scaleOptions);
               if (scaledBitmap == null) {
                  return path;
               } else {
                  // C scales exactly to the computed size and writes the result to disk.
                  File imageFile = this.C(scaledBitmap, (double) newWidth, (double) newHeight, imageQuality, name);
                  String finalImagePath = imageFile.getPath();
                  try {
                     // c is read as the Exif copier here; copying is best effort, so any failure
                     // is logged and the resized path is still returned.
                     androidx.datastore.preferences.protobuf.g_2 exifDataCopier = (androidx.datastore.preferences.protobuf.g_2) this.c;
                     ExifInterface sourceExif = new ExifInterface(path);
                     ExifInterface destinationExif = new ExifInterface(finalImagePath);
                     exifDataCopier.c(sourceExif, destinationExif);
                  } catch (Exception e) {
                     Log.e("ImageResizer", "Error preserving Exif data on selected image: " + e);
                  }

                  return imageFile.getPath();
               }
            } catch (IOException e) {
               throw new RuntimeException(e);
            }
         }
      } else {
         return path;
      }
   }

   /**
    * Scales the bitmap to the exact size (truncated to int), compresses it and writes it as
    * scaled_ plus the name into the cache dir of the Context in b. Images with alpha are written
    * as PNG, which ignores the quality setting; others are JPEG at imageQuality.
    */
   public final File C(Bitmap bitmap, Double maxWidth, Double maxHeight, int imageQuality, String name) throws IOException {
      Bitmap scaledBmp = Bitmap.createScaledBitmap(bitmap, maxWidth.intValue(), maxHeight.intValue(), false);
      String scaledImageName = "/scaled_" + name;
      ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
      boolean isTransparent = scaledBmp.hasAlpha();
      if (isTransparent) {
         Log.d(
                 "ImageResizer",
                 "image_picker: compressing is not supported for type PNG. Returning the image with original quality");
      }

      Bitmap.CompressFormat outputFormat =
              isTransparent ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
      scaledBmp.compress(outputFormat, imageQuality, outputStream);
      // The output name depends only on the input name, so resizing another file with the same
      // name overwrites the earlier output.
      File file = new File(((Context) this.b).getCacheDir(), scaledImageName);
      File parentFile = file.getParentFile();
      if (!parentFile.exists()) {
         parentFile.mkdirs();
      }

      FileOutputStream fileOutputStream = new FileOutputStream(file);
      byte[] byteArray = outputStream.toByteArray();
      // The finally block closes the stream even when the write throws.
      try {
         fileOutputStream.write(byteArray);
      } finally {
         fileOutputStream.close();
      }
      return file;
   }

   /**
    * Void is rejected before any key work, and the manager validates the key before building the
    * primitive of the class held in c.
    */
   public final Object D(com.google.crypto.tink.shaded.protobuf.b_2 key) throws GeneralSecurityException {
      if (Void.class.equals(this.c)) {
         throw new GeneralSecurityException("Cannot create a primitive for Void");
      }
      ((keymanager.KeyManagerCore) this.b).validateKey(key);
      return ((keymanager.KeyManagerCore) this.b).getPrimitive(key, (Class) this.c);
   }

   /**
    * Both the key size in b and the variant in c must be set; an instance from the no-arg
    * constructor fails with the key size message until b is set.
    */
   public final keyformat.SizedParameters u() throws GeneralSecurityException {
      if (this.b == null) {
         throw new GeneralSecurityException("Key size is not set");
      } else if (this.c == null) {
         throw new GeneralSecurityException("Variant is not set");
      } else {
         return new keyformat.SizedParameters((Integer) this.b, (keyformat.Variant) this.c);
      }
   }

   /**
    * Same checks as u() for the kind 12 builder, producing keyspec parameters.
    */
   public final keyspec.SizedParameters v() throws GeneralSecurityException {
      if (this.b == null) {
         throw new GeneralSecurityException("Key size is not set");
      } else if (this.c == null) {
         throw new GeneralSecurityException("Variant is not set");
      } else {
         return new keyspec.SizedParameters((Integer) this.b, (keyspec.Variant) this.c);
      }
   }

   /**
    * Creates a new key from the format through the manager's key factory, then fills a KeyRecord
    * with the manager's type URL, the serialized key bytes and the material type. Shaded protobuf
    * failures surface as GeneralSecurityException.
    */
   public final proto.KeyRecord x(com.google.crypto.tink.shaded.protobuf.l_2 format) throws GeneralSecurityException {
      try {
         com.google.crypto.tink.shaded.protobuf.a0_2 key =
                 new support.CallbackHelper(22, ((keymanager.KeyManagerCore) this.b).keyFactory()).createKey(format);
         com.google.crypto.tink.shaded.protobuf.y_2 builder = proto.KeyRecord.newBuilder();
         String typeUrl = ((keymanager.KeyManagerCore) this.b).getKeyType();
         builder.e();
         proto.KeyRecord.setTypeUrl((proto.KeyRecord) builder.e, typeUrl);

         com.google.crypto.tink.shaded.protobuf.k_2 value;
         try {
            // b(null) gives the byte count used to size the buffer, and a kind 16 instance
            // supplies the shaded writer; a non-zero g - h after writing is treated as a short
            // write.
            int size = key.b(null);
            u3_2 helper = new u3_2(size, null);
            key.f((com.google.crypto.tink.shaded.protobuf.p_2) helper.b);
            com.google.crypto.tink.shaded.protobuf.p_2 output = (com.google.crypto.tink.shaded.protobuf.p_2) helper.b;
            if (output.g - output.h != 0) {
               throw new IllegalStateException("Did not write as much data as expected.");
            }
            // The backing array in helper.c, now filled, becomes the key value.
            value = new com.google.crypto.tink.shaded.protobuf.k_2((byte[]) helper.c);
         } catch (IOException e) {
            throw new RuntimeException(key.c("ByteString"), e);
         }

         builder.e();
         proto.KeyRecord.setValue((proto.KeyRecord) builder.e, value);
         proto.MaterialType keyData = ((keymanager.KeyManagerCore) this.b).keyMaterialType();
         builder.e();
         proto.KeyRecord.setMaterialType((proto.KeyRecord) builder.e, keyData);
         return (proto.KeyRecord) builder.b();
      } catch (com.google.crypto.tink.shaded.protobuf.g0_2 e) {
         throw new GeneralSecurityException("Unexpected proto", e);
      }
   }

   /**
    * Passes this writer with the value to the serializer in c, so nested values are written
    * through the same JsonWriter.
    */
   @Override
   public e2_2 a(ILogger logger, Object value) {
      ((serial.ObjectSerializer) this.c).serialize(this, logger, value);
      return this;
   }

   /**
    * Reports the failure on the result in b under the fixed code sqlite_error.
    */
   @Override
   public void error(String message, HashMap details) {
      ((channel.CallResult) this.b).error("sqlite_error", message, details);
   }

   /**
    * null becomes a JSON null; otherwise a pending name is flushed and beforeValue writes any
    * separator before the literal. IO failures escape unchecked through rethrow.
    */
   @Override
   public e2_2 c(Boolean value) {
      try {
         JsonWriter writer = (JsonWriter) this.b;
         if (value == null) {
            writer.nullValue();
         } else {
            writer.writeDeferredName();
            writer.beforeValue();
            String literal = value.booleanValue() ? "true" : "false";
            writer.out.write(literal);
         }
         return this;
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * The long is written as decimal text after the pending name and separator.
    */
   @Override
   public e2_2 d(long value) {
      try {
         JsonWriter writer = (JsonWriter) this.b;
         writer.writeDeferredName();
         writer.beforeValue();
         writer.out.write(Long.toString(value));
         return this;
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   @Override
   public e2_2 e() {
      ((JsonWriter) this.b).nullValue();
      return this;
   }

   /**
    * Closes the current array; 1 matches the scope code k() pushes for an open array.
    */
   @Override
   public e2_2 f() {
      ((JsonWriter) this.b).close(1, 2, ']');
      return this;
   }

   /**
    * Uses the number's toString text; unless lenient, Infinity, -Infinity and NaN throw before the
    * value text is written.
    */
   @Override
   public e2_2 g(Number value) {
      try {
         JsonWriter writer = (JsonWriter) this.b;
         if (value == null) {
            writer.nullValue();
         } else {
            writer.writeDeferredName();
            String literal = value.toString();
            if (!writer.lenient && (literal.equals("-Infinity") || literal.equals("Infinity") || literal.equals("NaN"))) {
               throw new IllegalArgumentException("Numeric values must be finite, but was " + value);
            }
            writer.beforeValue();
            writer.out.append(literal);
         }
         return this;
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * The same finite check for a primitive double: NaN or infinite values throw unless lenient.
    */
   @Override
   public e2_2 h(double value) {
      try {
         JsonWriter writer = (JsonWriter) this.b;
         writer.writeDeferredName();
         if (!writer.lenient && (Double.isNaN(value) || Double.isInfinite(value))) {
            throw new IllegalArgumentException("Numeric values must be finite, but was " + value);
         }
         writer.beforeValue();
         writer.out.append(Double.toString(value));
         return this;
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Holds the name until the next value flushes it; a second name before a value, or any name
    * once the stack size is 0, fails.
    */
   @Override
   public e2_2 i(String name) {
      JsonWriter writer = (JsonWriter) this.b;
      if (name == null) {
         throw new NullPointerException("name == null");
      }
      if (writer.deferredName != null) {
         throw new IllegalStateException();
      }
      if (writer.stackSize == 0) {
         throw new IllegalStateException("JsonWriter is closed.");
      }
      writer.deferredName = name;
      return this;
   }

   /**
    * Primitive boolean variant of c(Boolean), with no null case.
    */
   @Override
   public e2_2 j(boolean value) {
      try {
         JsonWriter writer = (JsonWriter) this.b;
         writer.writeDeferredName();
         writer.beforeValue();
         String literal = value ? "true" : "false";
         writer.out.write(literal);
         return this;
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Opens an array: a full scope stack of length n grows to 2n before the array code 1 is pushed.
    */
   @Override
   public e2_2 k() {
      try {
         JsonWriter writer = (JsonWriter) this.b;
         writer.writeDeferredName();
         writer.beforeValue();
         int stackSize = writer.stackSize;
         int[] stack = writer.stack;
         if (stackSize == stack.length) {
            writer.stack = Arrays.copyOf(stack, stackSize * 2);
         }
         // push the array scope, then write '['
         writer.stack[writer.stackSize++] = 1;
         writer.out.write('[');
         return this;
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Writes a bare newline in value position after the usual name and separator handling.
    */
   @Override
   public e2_2 l() {
      try {
         JsonWriter writer = (JsonWriter) this.b;
         writer.writeDeferredName();
         writer.beforeValue();
         writer.out.append("\n");
         return this;
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * null becomes a JSON null; other strings go through writer.string, which writes the quoted
    * form.
    */
   @Override
   public e2_2 m(String value) {
      JsonWriter writer = (JsonWriter) this.b;
      if (value == null) {
         writer.nullValue();
      } else {
         writer.writeDeferredName();
         writer.beforeValue();
         writer.string(value);
      }
      return this;
   }

   /**
    * Kind 20 removes the entry in b from the queue held by c and logs when entries remain; other
    * kinds encode the reply with the codec of the channel kept in the parent instance in c and
    * send it to the sink in b.
    */
   @Override
   public void reply(Object object) {
      switch (this.a) {
         case 20:
            ((holder.QueueHolder) this.c).queue.remove(this.b);
            if (!((holder.QueueHolder) this.c).queue.isEmpty()) {
               Log.e(
                       "SettingsChannel",
                       "The queue becomes empty after removing config generation "
                               + ((settings.ConfigEntry) this.b).generation);
            }
            break;
         default:
            ((channel.ReplySink) this.b).reply(((messagechannel.NamedChannel) ((u3_2) this.c).c).codec.encode(object));
      }
   }

   /**
    * Passes the successful database result to the result object in b.
    */
   @Override
   public void success(Serializable result) {
      ((channel.CallResult) this.b).success(result);
   }

   /**
    * Decodes the bytes with the channel's codec and gives them to the handler with a kind 21
    * wrapper whose c is this instance, so its reply is encoded with the same codec. A
    * RuntimeException from decoding or handling is logged under the channel name and answered with
    * a null reply.
    */
   @Override
   public void onMessage(ByteBuffer byteBuffer, binary.BinaryCallback callback) {
      try {
         ((channel.IncomingHandler) this.b).onMessage(((messagechannel.NamedChannel) this.c).codec.decode(byteBuffer), new u3_2(this, callback, 21));
      } catch (RuntimeException e) {
         Log.e(
                 "BasicMessageChannel#" + ((messagechannel.NamedChannel) this.c).name, "Failed to handle message", e);
         callback.reply(null);
      }
   }

   /**
    * Closes the current object; 3 matches the scope code r() pushes for an open object.
    */
   @Override
   public e2_2 q() {
      ((JsonWriter) this.b).close(3, 5, '}');
      return this;
   }

   /**
    * Opens an object the same way k() opens an array, pushing code 3 before writing the brace.
    */
   @Override
   public e2_2 r() {
      try {
         JsonWriter writer = (JsonWriter) this.b;
         writer.writeDeferredName();
         writer.beforeValue();
         int stackSize = writer.stackSize;
         int[] stack = writer.stack;
         if (stackSize == stack.length) {
            writer.stack = Arrays.copyOf(stack, stackSize * 2);
         }
         // push the object scope, then write '{'
         writer.stack[writer.stackSize++] = 3;
         writer.out.write('{');
         return this;
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Switches lenient mode, which controls whether g and h accept non-finite numbers.
    */
   @Override
   public void s(boolean lenient) {
      ((JsonWriter) this.b).lenient = lenient;
   }

   /**
    * Adds a name and version entry to the set in c; for the kind 0 singleton that is a concurrent
    * set.
    */
   public final void t(String name, String version) {
      io.sentry.protocol.u_2 entry = new io.sentry.protocol.u_2(name, version);
      ((Set)this.c).add(entry);
   }

   /**
    * Kind 7 prints the alias and whether the Android key store holds it right now; every other
    * kind uses Object.toString.
    */
   @Override
   public String toString() {
      switch(this.a) {
         case 7:
            StringBuilder builder = new StringBuilder("MasterKey{keyAlias=")
                    .append((String) this.b)
                    .append(", isKeyStoreBacked=");
            boolean isKeyStoreBacked = false;
            if (Build.VERSION.SDK_INT >= 23) {
               try {
                  KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                  keyStore.load(null);
                  // Any key store failure leaves the flag false instead of making toString throw.
                  isKeyStoreBacked = keyStore.containsAlias((String) this.b);
               } catch (KeyStoreException
                               | CertificateException
                               | NoSuchAlgorithmException
                               | IOException e) {
               }
            }

            return builder.append(isKeyStoreBacked).append("}").toString();
         default:
            return super.toString();
      }
   }

   /**
    * Keeps one factory per key class and primitive class pair in b: an equal factory registered
    * again is accepted, a different one for the same pair throws.
    */
   public final void z(registry.PrimitiveFactory factory) throws GeneralSecurityException {
      registry.FactoryIndex constructorId = new registry.FactoryIndex(factory.keyClass, factory.primitiveClass);
      if (((Map)this.b).containsKey(constructorId)) {
         registry.PrimitiveFactory constructor = (registry.PrimitiveFactory) ((Map)this.b).get(constructorId);
         // As in A, equality must hold in both directions.
         if (!constructor.equals(factory) || !factory.equals(constructor)) {
            throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: "
                    + constructorId);
         }
      } else {
         ((Map)this.b).put(constructorId, factory);
      }
   }

   /**
    * Posts the outcome to the Handler in c: status 0 posts a success task with the value, any
    * other status a failure task with that status, both using the helper in b.
    */
   public final void y(fetch.FetchResult result) {
      int status = result.status;
      if (status == 0) {
         ((Handler) this.c).post(new fetch.SuccessTask(this, (support.CallbackHelper) this.b, result.value, 0));
      } else {
         ((Handler) this.c).post(new dispatch.FailureTask(this, (support.CallbackHelper) this.b, status));
      }
   }

   // Throws the given throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast to the erased T lets any Throwable, checked or not, leave callers that
      // declare nothing; the return type only allows the throw rethrow(t) form.
      throw (T) thrown;
   }
}
