/*
 * Writes JSON text to a Writer and tracks nesting on an int stack of scope codes, so it can place
 * commas, colons and brackets and reject calls made out of order. An object member's name waits in
 * deferredName and is written only once a value follows, so writeDeferredName must run before
 * beforeValue. Closing pops the top scope; once no scope is left, peek reports the writer closed.
 */
package io.sentry.vendor.gson.stream;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;

/**
 * Streaming JSON writer. Scope codes on the stack: 1 empty array, 2 non-empty array, 3 empty
 * object, 4 an object whose name waits for its value, 5 non-empty object, 6 empty document, 7
 * non-empty document. An empty stack means closed. IOExceptions are rethrown unchecked.
 */
public final class JsonWriter {
   public final Writer out;
   public boolean lenient;
   /**
    * The name for the next object member, not yet written; while it is non-null a value must come
    * before the object can close.
    */
   public String deferredName;
   public int[] stack = new int[32];
   public int stackSize;

   public JsonWriter(Writer out) {
      this.out = out;
      // Starts with the empty-document scope, so the first value marks the document non-empty.
      this.stack[this.stackSize++] = 6;
   }

   private int peek() {
      // Every write path checks the top scope through here, so any call made after the last scope
      // is popped fails.
      if (this.stackSize == 0) {
         throw new IllegalStateException("JsonWriter is closed.");
      }
      return this.stack[this.stackSize - 1];
   }

   private void write(String text) {
      try {
         this.out.write(text);
      } catch (IOException e) {
         // Wraps the Writer's checked IOException, so the public methods need no throws clause.
         throw new UncheckedIOException(e);
      }
   }

   public void writeDeferredName() {
      if (this.deferredName != null) {
         int scope = this.peek();
         // A member that follows an earlier member needs a separating comma; only an empty or a
         // non-empty object may take a name.
         if (scope == 5) {
            this.write(",");
         } else if (scope != 3) {
            throw new IllegalStateException("Nesting problem.");
         }
         // Marks the object as holding a name that waits for its value; beforeValue then writes
         // the colon.
         this.stack[this.stackSize - 1] = 4;
         this.string(this.deferredName);
         this.deferredName = null;
      }
   }

   public void beforeValue() {
      switch (this.peek()) {
         case 7:
            // In lenient mode a second top-level value is allowed: it falls through to the case
            // below and leaves the document marked non-empty.
            if (!this.lenient) {
               throw new IllegalStateException("JSON must have only one top-level value.");
            }
         case 6:
            this.stack[this.stackSize - 1] = 7;
            break;
         case 1:
            // The first element of an array gets no comma; the array is now code 2, so later
            // elements get one.
            this.stack[this.stackSize - 1] = 2;
            break;
         case 2:
            this.write(",");
            break;
         case 4:
            // Example: in {"a" after writeDeferredName the scope is 4, so this writes the colon
            // and moves the object to code 5, which puts a comma before the next name.
            this.write(":");
            this.stack[this.stackSize - 1] = 5;
            break;
         default:
            throw new IllegalStateException("Nesting problem.");
      }
   }

   public void nullValue() {
      this.writeDeferredName();
      this.beforeValue();
      this.write("null");
   }

   public void close(int empty, int nonempty, char bracket) {
      int scope = this.peek();
      if (scope != empty && scope != nonempty) {
         throw new IllegalStateException("Nesting problem.");
      }
      if (this.deferredName != null) {
         // A name with no value would leave invalid JSON, so closing is refused while a name is
         // pending.
         throw new IllegalStateException("Dangling name: " + this.deferredName);
      }
      // Pops the scope; the caller passes the matching empty and non-empty codes and bracket, such
      // as 1, 2 and ']' for an array.
      this.stackSize--;
      this.write(String.valueOf(bracket));
   }

   public void string(String value) {
      StringBuilder builder = new StringBuilder("\"");
      for (char ch : value.toCharArray()) {
         // Quotes and backslashes get a leading backslash so they can't end the string early; a"b
         // becomes a\"b.
         if (ch == '"' || ch == '\\') {
            builder.append('\\').append(ch);
         } else if (ch == '\n') {
            builder.append("\\n");
         } else if (ch < 0x20) {
            builder.append(String.format("\\u%04x", (int) ch));
         } else {
            builder.append(ch);
         }
      }
      this.write(builder.append('"').toString());
   }
}
