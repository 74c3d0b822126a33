/*
 * Keeps a message under construction and makes it copy-on-write once built: b() hands out the
 * current message and flags it, and the next e() swaps in a copy, so later writes leave the
 * handed-out one alone.
 */
package com.google.crypto.tink.shaded.protobuf;

/**
 * A message builder: call e() before each write to e; b() returns the message, and a later e()
 * copies it first so the returned one stays as it was.
 */
public class y_2 {
   /**
    * The message being built. It is public, so a writer must call e() first, or it changes a
    * message that b() already returned.
    */
   public b_2 e;
   /**
    * True from a b() call until the next e(); it starts false, so the first writes go straight to
    * the original message.
    */
   private boolean built;

   public y_2(b_2 message) {
      this.e = message;
   }

   public void e() {
      if (this.built) {
         // Example: after b() returns m, e() replaces e with a copy of m and clears the flag, so
         // repeated e() calls make only one copy per build.
         this.e = this.e.copy();
         this.built = false;
      }
   }

   public b_2 b() {
      this.built = true;
      return this.e;
   }
}
