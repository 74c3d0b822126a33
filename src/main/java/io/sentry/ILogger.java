/*
 * Declares an empty logger interface, passed to serialization methods as a parameter.
 */
package io.sentry;

public interface ILogger {
}
