/*
 * Declares the abstract size and write operations of a serializable message, and builds the error
 * text used when a write fails.
 */
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

/**
 * A message that a key factory makes: b gives its serialized size, f writes it.
 */
public abstract class a0_2 extends b_2 {
   public abstract int b(Object schema);

   public abstract void f(p_2 output) throws IOException;

   /**
    * Names the runtime class and the target in the text; for example, a target of "byte array"
    * gives "Serializing <class> to a byte array threw an IOException."
    */
   public String c(String target) {
      return "Serializing " + this.getClass().getName() + " to a " + target + " threw an IOException.";
   }
}
