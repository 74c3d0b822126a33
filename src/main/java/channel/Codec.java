/*
 * Converts messages between objects and byte buffers, in both directions.
 */
package channel;

import java.nio.ByteBuffer;

public interface Codec {
   ByteBuffer encode(Object message);

   Object decode(ByteBuffer message);
}
