/*
 * Subclass of l_2 that holds serialized bytes and adds no behaviour.
 */
package com.google.crypto.tink.shaded.protobuf;

public final class k_2 extends l_2 {
   public k_2(byte[] bytes) {
      super(bytes);
   }
}
