/*
 * Gives every message a copy operation built on Object.clone, which a builder uses before changing
 * a message it has already handed out.
 */
package com.google.crypto.tink.shaded.protobuf;

/**
 * The base of messages. copy() gives a shallow copy for builders.
 */
public abstract class b_2 implements Cloneable {
   public b_2 copy() {
      try {
         // Object.clone copies field values, so the copy shares the arrays and objects the message
         // refers to rather than duplicating them.
         return (b_2) this.clone();
      } catch (CloneNotSupportedException e) {
         // Object.clone throws this only for classes that don't implement Cloneable, and b_2 does,
         // so this is reached only if a subclass's clone refuses.
         throw new AssertionError(e);
      }
   }
}
