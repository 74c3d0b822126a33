/*
 * Logs a named float value at debug level under the tag Trace.
 */
package registry;

import android.util.Log;

public final class Trace {
   public static void record(String name, float value) {
      Log.d("Trace", name + ": " + value);
   }
}
