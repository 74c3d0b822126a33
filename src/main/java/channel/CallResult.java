/*
 * Receives the outcome of a host method call: one success value or an error.
 */
package channel;

/**
 * The host's method result.
 */
public interface CallResult {
   void success(Object result);

   void error(String code, String message, Object details);
}
