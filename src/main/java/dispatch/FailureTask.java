/*
 * Wraps a failed font request's status as a Runnable so it can be posted, and reports the status
 * to the CallbackHelper when run.
 */
package dispatch;

import io.sentry.u3_2;
import support.CallbackHelper;

public final class FailureTask implements Runnable {
   private final CallbackHelper callback;
   private final int status;

   public FailureTask(u3_2 owner, CallbackHelper callback, int status) {
      this.callback = callback;
      this.status = status;
   }

   @Override
   public void run() {
      this.callback.onTypefaceRequestFailed(this.status);
   }
}
