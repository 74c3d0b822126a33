/*
 * Immutable pair of an enabled flag and a d5, with a shared disabled default.
 */
package io.sentry;

public final class u4 {
   public final boolean a;
   public final d5 b;
   public static final u4 c = new u4(false, null);

   public u4(boolean enabled, d5 payload) {
      this.a = enabled;
      this.b = payload;
   }
}
