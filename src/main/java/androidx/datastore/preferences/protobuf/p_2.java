/*
 * Holds a destination byte array and the length to use from it, both fixed at construction.
 */
package androidx.datastore.preferences.protobuf;

/**
 * Output into a byte array of the given length.
 */
public final class p_2 {
   public final byte[] a;
   public final int b;

   public p_2(byte[] buffer, int length) {
      this.a = buffer;
      this.b = length;
   }
}
