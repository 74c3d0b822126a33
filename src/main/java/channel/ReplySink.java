/*
 * Accepts a raw byte-buffer reply; BinaryCallback extends this interface.
 */
package channel;

import java.nio.ByteBuffer;

public interface ReplySink {
   void reply(ByteBuffer reply);
}
