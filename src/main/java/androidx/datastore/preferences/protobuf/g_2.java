/*
 * Copies a fixed list of EXIF tags from one image's metadata to another's, then writes the
 * destination's attributes back to its file. Only tags the source actually has are copied, so the
 * destination keeps its own value for any tag the source lacks, and one save at the end writes
 * every change.
 */
package androidx.datastore.preferences.protobuf;

import android.media.ExifInterface;

import java.io.IOException;

/**
 * Copies the camera, date, orientation and GPS tags that one image has to another, and saves it.
 */
public final class g_2 {
   /**
    * The tags copied, in this order; a tag not listed here is never carried over, whatever the
    * source holds.
    */
   private static final String[] TAGS = {
           ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL, ExifInterface.TAG_DATETIME,
           ExifInterface.TAG_DATETIME_ORIGINAL, ExifInterface.TAG_ORIENTATION,
           ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF,
           ExifInterface.TAG_GPS_LONGITUDE, ExifInterface.TAG_GPS_LONGITUDE_REF,
           ExifInterface.TAG_GPS_ALTITUDE, ExifInterface.TAG_GPS_ALTITUDE_REF
   };

   public void c(ExifInterface from, ExifInterface to) throws IOException {
      for (String tag : TAGS) {
         String value = from.getAttribute(tag);
         // getAttribute gives null for an absent tag; skipping it leaves the destination's value
         // as it was instead of overwriting it.
         if (value != null) {
            to.setAttribute(tag, value);
         }
      }
      // Runs once, after the loop, so all copied tags reach the file together; setAttribute alone
      // only changes the attributes in memory, and a failed write surfaces here as the
      // IOException.
      to.saveAttributes();
   }
}
