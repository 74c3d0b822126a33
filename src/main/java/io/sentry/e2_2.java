/*
 * Declares a chainable JSON writer: each value and structure call returns the writer, so a whole
 * document can be written as one call chain, and a writes any object.
 */
package io.sentry;

/**
 * A JSON writer: r/q open and close an object, k/f an array, i names the next value, and the rest
 * write one value each. s sets lenient mode.
 */
public interface e2_2 {
   e2_2 a(ILogger logger, Object value);

   e2_2 c(Boolean value);

   e2_2 d(long value);

   e2_2 e();

   e2_2 f();

   e2_2 g(Number value);

   e2_2 h(double value);

   e2_2 i(String name);

   e2_2 j(boolean value);

   e2_2 k();

   e2_2 l();

   e2_2 m(String value);

   e2_2 q();

   e2_2 r();

   void s(boolean lenient);
}
