/*
 * Handles one undecoded message buffer and answers it through a BinaryCallback.
 */
package channel;

import java.nio.ByteBuffer;

public interface RawMessageHandler {
   void onMessage(ByteBuffer message, binary.BinaryCallback callback);
}
