/*
 * Lists the key format variants; DEFAULT is the only value.
 */
package keyformat;

public enum Variant {
   DEFAULT
}
