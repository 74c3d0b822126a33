/*
 * Holds a serializer listener and a thread-safe queue of ConfigEntry items that several callers
 * share.
 */
package holder;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class QueueHolder {
   public serial.ObjectSerializer listener;
   public final ConcurrentLinkedQueue<settings.ConfigEntry> queue = new ConcurrentLinkedQueue<>();
}
