/*
 * Holds a key spec's boxed key size together with its variant.
 */
package keyspec;

public final class SizedParameters {
   public final Integer keySize;
   public final Variant variant;

   public SizedParameters(Integer keySize, Variant variant) {
      this.keySize = keySize;
      this.variant = variant;
   }
}
