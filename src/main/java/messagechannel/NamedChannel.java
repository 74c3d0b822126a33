/*
 * Pairs a channel name with the codec used for its messages.
 */
package messagechannel;

public final class NamedChannel {
   public final String name;
   public final channel.Codec codec;

   public NamedChannel(String name, channel.Codec codec) {
      this.name = name;
      this.codec = codec;
   }
}
