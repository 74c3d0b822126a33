/*
 * Handles one decoded incoming message and answers it through a ReplyCallback.
 */
package channel;

public interface IncomingHandler {
   void onMessage(Object message, ReplyCallback reply);
}
