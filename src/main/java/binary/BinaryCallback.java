package binary;

/**
 * The host's raw reply.
 */
public interface BinaryCallback extends channel.ReplySink {
}
