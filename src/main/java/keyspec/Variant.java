/*
 * Lists the key spec variants; DEFAULT is the only constant.
 */
package keyspec;

public enum Variant {
   DEFAULT
}
