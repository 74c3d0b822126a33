/*
 * Writes byte arrays one after another into a fixed buffer. The position h starts at 0 and moves
 * forward after each write, and a write that would pass the limit g is refused. h is the only
 * state that changes.
 */
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

/**
 * Output into a byte array: g is the limit and h the position.
 */
public final class p_2 {
   public final byte[] a;
   public final int g;
   public int h;

   public p_2(byte[] buffer, int length) {
      this.a = buffer;
      this.g = length;
   }

   public void write(byte[] bytes) throws IOException {
      // The space left is g - h. For example, with limit 4 and position 3 a 2-byte write fails
      // because 2 > 1, and on failure nothing is copied and h stays where it was.
      if (bytes.length > this.g - this.h) {
         throw new IOException("Out of space: position " + this.h + ", limit " + this.g + ", wanted " + bytes.length);
      }
      System.arraycopy(bytes, 0, this.a, this.h, bytes.length);
      // Moves the position past the copied bytes, so the next write appends after them and h
      // counts every byte written so far.
      this.h += bytes.length;
   }
}
