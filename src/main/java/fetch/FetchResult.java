/*
 * Carries one font fetch's status code together with the resulting Typeface.
 */
package fetch;

import android.graphics.Typeface;

/**
 * Status 0 is success.
 */
public final class FetchResult {
   public final int status;
   public final Typeface value;

   public FetchResult(int status, Typeface value) {
      this.status = status;
      this.value = value;
   }
}
