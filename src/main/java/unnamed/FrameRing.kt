package unnamed

/**
 * The decoded frames of a bridge, bounded to [capacity]: the decoder appends under [lock] and drops
 * the oldest beyond capacity, counting every frame it ever added in [producedCount] (so frame
 * indices stay absolute); the player records the last frame it took in [consumedIndex] (-1 before
 * the first).
 */
class FrameRing(val capacity: Int) {
    val lock = Any()
    val frames = ArrayDeque<LatentChunk>()

    @Volatile
    var producedCount = 0

    @Volatile
    var consumedIndex = -1
}
