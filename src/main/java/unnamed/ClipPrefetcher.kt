package unnamed

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Decodes clips into the [cache] off the render thread, [chunkSize] rows at a time so the first
 * frames are there early; at most [maxPending] clips wait at once, and a clip cached or already
 * waiting is not queued again.
 */
class ClipPrefetcher(
    private val maxPending: Int,
    private val chunkSize: Int,
    private val cache: FrameCache,
    private val decode: (latents: FloatArray, frames: Int) -> List<LatentChunk>,
) {
    private val pending = ConcurrentHashMap.newKeySet<Int>()
    // One decode thread, let go when idle, so a closed session leaves no thread behind.
    private val executor = ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, LinkedBlockingQueue()) { r ->
        Thread(r, "avatar-clip-prefetch").apply { isDaemon = true }
    }.apply { allowCoreThreadTimeOut(true) }

    fun prefetch(clipId: Int, clip: Clip, onPrefetched: () -> Unit) {
        if (cache.isCached(clipId) || pending.size >= maxPending || !pending.add(clipId)) return
        executor.execute {
            try {
                val dim = clip.latents.size / maxOf(1, clip.frameCount)
                var start = 0
                while (start < clip.frameCount) {
                    val end = minOf(start + chunkSize, clip.frameCount)
                    cache.append(clipId, decode(clip.latents.copyOfRange(start * dim, end * dim), end - start))
                    start = end
                }
                cache.complete(clipId)
                onPrefetched()
            } catch (t: Throwable) {
                AppLog.error(t, "avatar: prefetch of clip %d failed", clipId)
            } finally {
                pending.remove(clipId)
            }
        }
    }
}
