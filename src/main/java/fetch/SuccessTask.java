/*
 * Wraps a fetched Typeface as a Runnable so its delivery can be posted, then hands it to
 * onTypefaceRetrieved on whichever thread runs the task.
 */
package fetch;

import android.graphics.Typeface;

import io.sentry.u3_2;
import support.CallbackHelper;

public final class SuccessTask implements Runnable {
   private final CallbackHelper callback;
   private final Typeface value;

   public SuccessTask(u3_2 owner, CallbackHelper callback, Typeface value, int kind) {
      this.callback = callback;
      this.value = value;
   }

   @Override
   public void run() {
      this.callback.onTypefaceRetrieved(this.value);
   }
}
