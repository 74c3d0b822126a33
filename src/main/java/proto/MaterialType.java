/*
 * Lists the kinds of key material a key manager can report.
 */
package proto;

public enum MaterialType {
   SYMMETRIC,
   ASYMMETRIC_PRIVATE,
   ASYMMETRIC_PUBLIC,
   REMOTE
}
