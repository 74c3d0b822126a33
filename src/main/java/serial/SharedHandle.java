/*
 * Declares an empty final class with no state or behaviour.
 */
package serial;

public final class SharedHandle {
}
