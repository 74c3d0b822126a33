/*
 * Wraps a byte array, kept by reference and exposed as a.
 */
package com.google.crypto.tink.shaded.protobuf;

/**
 * Serialized bytes.
 */
public class l_2 {
   public final byte[] a;

   public l_2(byte[] bytes) {
      this.a = bytes;
   }
}
