package unnamed

/** One decoded frame: [height] rows of [width] pixels, [channels] bytes each. */
class LatentChunk(val channels: Int, val data: ByteArray, val height: Int, val width: Int)
