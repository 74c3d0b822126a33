/*
 * Holds a factory's key class and primitive class, both set at construction.
 */
package registry;

public final class PrimitiveFactory {
   public final Class keyClass;
   public final Class primitiveClass;

   public PrimitiveFactory(Class keyClass, Class primitiveClass) {
      this.keyClass = keyClass;
      this.primitiveClass = primitiveClass;
   }
}
