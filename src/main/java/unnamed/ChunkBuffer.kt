package unnamed

/**
 * Holds audio chunks queued for the encoder, oldest first.
 */
class ChunkBuffer
