/*
 * Exposes one primitive class through getPrimitiveClass.
 */
package primitive;

public interface Wrapper {
   Class getPrimitiveClass();
}
