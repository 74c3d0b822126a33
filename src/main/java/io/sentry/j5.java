/*
 * Declares an empty final class with no fields or methods.
 */
package io.sentry;

public final class j5 {
}
