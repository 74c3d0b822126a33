/*
 * Signals bytes that can't be parsed, as a checked IOException subtype.
 */
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

/**
 * A format that can't be parsed.
 */
public class g0_2 extends IOException {
   public g0_2(String message) {
      super(message);
   }
}
