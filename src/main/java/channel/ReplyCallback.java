/*
 * Sends back a decoded reply object for one incoming message.
 */
package channel;

public interface ReplyCallback {
   void reply(Object reply);
}
