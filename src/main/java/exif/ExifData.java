package exif;

import android.media.ExifInterface;

import java.io.IOException;

/**
 * The Exif data of an image file.
 */
public final class ExifData extends ExifInterface {
   public ExifData(String path) throws IOException {
      super(path);
   }
}
