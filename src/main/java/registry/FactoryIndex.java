/*
 * Identifies a registered factory by its key class and primitive class, with value equality, so
 * two indexes built from the same pair find the same map entry.
 */
package registry;

import java.util.Objects;

/**
 * The map key of a factory: its key class with its primitive class.
 */
public final class FactoryIndex {
   public final Class keyClass;
   public final Class primitiveClass;

   public FactoryIndex(Class keyClass, Class primitiveClass) {
      this.keyClass = keyClass;
      this.primitiveClass = primitiveClass;
   }

   @Override
   public boolean equals(Object o) {
      // Compares both classes with equals, so a null keyClass here throws NullPointerException;
      // both fields are expected to be non-null.
      return o instanceof FactoryIndex && this.keyClass.equals(((FactoryIndex) o).keyClass)
              && this.primitiveClass.equals(((FactoryIndex) o).primitiveClass);
   }

   @Override
   public int hashCode() {
      return Objects.hash(this.keyClass, this.primitiveClass);
   }

   @Override
   public String toString() {
      // Gives readable text such as "String with primitive type Integer" for a String and Integer
      // pair.
      return this.keyClass.getSimpleName() + " with primitive type " + this.primitiveClass.getSimpleName();
   }
}
