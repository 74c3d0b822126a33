/*
 * Writes an object graph to an e2_2 JSON writer by recursive descent, passing the current depth
 * down each call so that containers past the limit in b are flattened to strings. Scalars are
 * checked first, so null, booleans and numbers keep their JSON form at any depth.
 */
package serial;

import io.sentry.ILogger;
import io.sentry.e2_2;
import io.sentry.u3_2;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Like u3_2, a picks the role and b holds its state. Kind 18 serializes values, b holding the
 * maximum depth; kind 23 is the listener bound to the u3_2 in b.
 */
public final class ObjectSerializer {
   public final int a;
   public final Object b;

   /**
    * Boxes the maximum depth into b; write reads it back as an Integer.
    */
   public ObjectSerializer(int maxDepth, int kind) {
      this.a = kind;
      this.b = maxDepth;
   }

   public ObjectSerializer(u3_2 owner) {
      this.a = 23;
      this.b = owner;
   }

   /**
    * Maps become objects and collections and arrays become arrays, one level deeper each; one met
    * at the maximum depth, and any other value, is written as its string.
    */
   public void serialize(e2_2 writer, ILogger logger, Object value) {
      this.write(writer, value, 0);
   }

   private void write(e2_2 writer, Object value, int depth) {
      if (value == null) {
         writer.e();
      } else if (value instanceof Boolean) {
         writer.c((Boolean) value);
      } else if (value instanceof Number) {
         writer.g((Number) value);
      } else if (!(value instanceof Map || value instanceof Collection || value.getClass().isArray())
              || depth >= (Integer) this.b) {
         writer.m(value.toString());
      } else if (value instanceof Map) {
         writer.r();
         for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            // String.valueOf turns every key into a name, so a null key becomes "null" and other
            // non-string keys use their toString.
            writer.i(String.valueOf(entry.getKey()));
            this.write(writer, entry.getValue(), depth + 1);
         }
         writer.q();
      } else {
         writer.k();
         if (value instanceof Collection) {
            for (Object item : (Collection<?>) value) {
               this.write(writer, item, depth + 1);
            }
         } else {
            // Reflection also covers primitive arrays, which can't be cast to Object[].
            for (int i = 0; i < Array.getLength(value); i++) {
               this.write(writer, Array.get(value, i), depth + 1);
            }
         }
         writer.f();
      }
   }
}
