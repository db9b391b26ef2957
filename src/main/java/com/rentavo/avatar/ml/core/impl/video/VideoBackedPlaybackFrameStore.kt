/*
 * Serves latent frames per playback mode, decoding them from video when decoderFactory yields a
 * spec for the mode and otherwise passing each mode-keyed call to fallbackStore. At most one clip
 * is active, with a coroutine worker decoding ahead into its ring. At most one other clip is
 * pending: prepareMode opens it and beginMode promotes it. getFrame evicts ring slots behind
 * playback, blends canned frame lists over decoded frames and reports the remaining decoded window
 * to bufferMonitor. Mode and clip fields are volatile and written as pairs, and closing a clip
 * waits for its worker to finish.
 */
package com.rentavo.avatar.ml.core.impl.video

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.ColorFrameDecoder
import unnamed.FrameStore
import unnamed.LatentChunk
import unnamed.LatentOps
import unnamed.LogHolder
import unnamed.Renderer2
import unnamed.VideoDecoderFactory
import unnamed.VideoFrameDecoder
import unnamed.VideoModeSpec
import unnamed.VideoPlaybackClip
import unnamed.WindowPerfTracker

internal class VideoBackedPlaybackFrameStore(
    private val fallbackStore: FrameStore,
    videoDecoderFactory: VideoDecoderFactory,
    private val decoderFactory: (mode: Int) -> VideoModeSpec?,
    dispatcher: CoroutineDispatcher,
    private val bufferMonitor: WindowPerfTracker,
) : Renderer2 {
    /**
     * activeMode and activeClip are set and cleared together; findClip needs both to match before
     * it returns the clip.
     */
    @Volatile private var activeMode: Int? = null
    @Volatile private var activeClip: VideoPlaybackClip? = null
    @Volatile private var worker: Job? = null
    /**
     * Holds a clip opened ahead of time so that beginMode can promote it without opening its
     * decoders again.
     */
    @Volatile private var pendingMode: Int? = null
    @Volatile private var pendingClip: VideoPlaybackClip? = null
    /**
     * The SupervisorJob keeps one failed worker or close job from cancelling the scope and every
     * later launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    /**
     * Counts frames jumped over in getFrame when playback outruns decoding; takeSkippedFrames and
     * closeActiveVideo reset it.
     */
    private val skippedFrames = AtomicInteger(0)
    /**
     * Lists stored here outlive clip changes and are copied into new clips that have not yet
     * produced a frame; only clear empties the map.
     */
    private val frameListsByMode = java.util.concurrent.ConcurrentHashMap<Int, List<LatentChunk>>()
    /**
     * Caches whether decoderFactory returns a spec for a mode, so canDecode seldom calls it again.
     */
    private val decodableCache = java.util.concurrent.ConcurrentHashMap<Int, Boolean>()

    override fun isVideoBacked(mode: Int): Boolean = findClip(mode) != null

    override fun takeSkippedFrames(): Int = skippedFrames.getAndSet(0)

    /**
     * Returns false unless the active clip has this mode. An empty list clears the run. total is
     * the position after the run: 5 frames with total 40 cover positions 35 to 39.
     */
    override fun setPendingRun(frames: ArrayList<LatentChunk>, mode: Int, total: Int): Boolean {
        val clip = activeClip?.takeIf { activeMode == mode } ?: return false
        clip.pendingRun = if (frames.isEmpty()) null else (frames to total)
        return true
    }

    override fun clear() {
        // The pending clip is detached from the fields before it is closed, so findClip stops
        // returning it.
        val deferredClip = pendingClip
        pendingMode = null
        pendingClip = null
        deferredClip?.close()
        closeActiveVideo()
        frameListsByMode.clear()
        fallbackStore.clear()
    }

    override fun beginMode(mode: Int, count: Int) {
        if (mode == activeMode && activeClip != null) return
        pendingClip?.takeIf { pendingMode == mode }?.let { promoted ->
            pendingMode = null
            pendingClip = null
            closeActiveVideo()
            activeClip = promoted
            activeMode = mode
            worker = scope.launch { runDecodeWorker(promoted) }
            return
        }
        val deferredClip = pendingClip
        pendingMode = null
        pendingClip = null
        deferredClip?.close()
        closeActiveVideo()
        val clip = openClip(mode, prime = false)
        if (clip == null) {
            fallbackStore.beginMode(mode, count)
            return
        }
        activeClip = clip
        activeMode = mode
        // The stored list is applied only while held is null, so the chunk list never changes once
        // frames have been shown.
        frameListsByMode[mode]?.takeIf { clip.held == null }?.let { clip.chunks = it }
        worker = scope.launch { runDecodeWorker(clip) }
    }

    override fun endActiveMode() {
        if (activeClip == null) return
        closeActiveVideo()
    }

    override fun getFrame(mode: Int, index: Int): LatentChunk? {
        val clip = findClip(mode) ?: return fallbackStore.getFrame(mode, index)
        if (mode == activeMode) {
            synchronized(this) {
                // Relaunches the worker once it has exited, for example after it filled the ring.
                // The lock stops two callers from launching two workers. A pending clip gets no
                // worker here.
                if (worker?.isActive != true) worker = scope.launch { runDecodeWorker(clip) }
            }
        }
        // If playback runs too far past the newest decoded frame, fall back to that frame.
        val lagTarget = if (clip.exhausted || clip.frameCount - 1 < 0) null else clip.frameCount - 1
        // With frameCount 20, lagTarget is 19. Index 40 drifts by 21, which is more than 16, so
        // pos becomes 19 and 21 skipped frames are counted. Index 30 drifts by only 11 and is
        // kept.
        val behindDrift = lagTarget != null && index - lagTarget > 16
        val skipTo = if (behindDrift) lagTarget else null
        if (skipTo != null) skippedFrames.addAndGet(index - skipTo)
        val pos = (skipTo ?: index).coerceAtLeast(0)
        clip.position.value = pos
        // Keeps the 4 frames before pos in the ring and never evicts beyond the decoded count.
        val evictUpTo = (pos - 4).coerceAtMost(clip.frameCount)
        // Release ring slots that playback has already moved past.
        var next = clip.consumed.get()
        while (next < evictUpTo) {
            // A slot is cleared only while it still holds frame next. Once the decoder has lapped
            // it, the slot holds a newer frame and stays. The held frame is never released because
            // getFrame may return it again.
            if (clip.frameCount <= next + clip.ringSize) {
                val slot = next % clip.ringSize
                val old = clip.ring[slot]
                clip.ring[slot] = null
                if (old != null && old !== clip.held) clip.decoder.releaseBuffer(old)
            }
            next++
        }
        // Taking the maximum keeps consumed from moving backwards if the worker has advanced it
        // meanwhile.
        clip.consumed.getAndUpdate { prev -> maxOf(prev, next) }
        // When pos is not decoded yet or has been evicted, getFrame repeats the last frame it
        // returned, which is null before the first one.
        val decoded = if (pos < clip.frameCount && clip.consumed.get() <= pos) clip.ring[pos % clip.ringSize] else null
        val result = if (decoded == null) {
            clip.held
        } else {
            var frame: LatentChunk = decoded
            val chunks = clip.chunks
            if (chunks.isNotEmpty() && pos < chunks.size) {
                val canned = chunks[pos]
                if (LatentOps.sameShape(canned, frame)) {
                    // t rises from 0 at the first chunk to 1 at the last: with 5 chunks, pos 2
                    // gives t = 0.5. A single chunk gives t = 1.
                    val t = if (chunks.size <= 1) 1f else pos.toFloat() / (chunks.size - 1)
                    var scratch = clip.scratch
                    if (scratch == null || !LatentOps.sameShape(scratch, frame)) {
                        // The scratch buffer is reused and reallocated only when the frame shape
                        // changes. The returned frame is that buffer, so the next blend overwrites
                        // it.
                        scratch = LatentChunk(frame.channels, ByteArray(frame.data.size), frame.height, frame.width)
                        clip.scratch = scratch
                    }
                    LatentOps.blend(canned, frame, t, scratch.data)
                    frame = scratch
                }
            }
            clip.pendingRun?.let { (tailFrames, tailTotal) ->
                val start = tailTotal - tailFrames.size
                val idx = pos - start
                if (idx in tailFrames.indices) {
                    val canned = tailFrames[idx]
                    if (LatentOps.sameShape(canned, frame)) {
                        val t = if (tailFrames.size > 1) idx.toFloat() / (tailFrames.size - 1) else 1f
                        var scratch = clip.scratch
                        if (scratch == null || !LatentOps.sameShape(scratch, frame)) {
                            scratch = LatentChunk(frame.channels, ByteArray(frame.data.size), frame.height, frame.width)
                            clip.scratch = scratch
                        }
                        LatentOps.blend(frame, canned, t, scratch.data)
                        frame = scratch
                    }
                }
            }
            // This frame becomes the result whenever a later call finds no decoded frame.
            clip.held = frame
            frame
        }
        val windowSize = clip.frameCount - clip.position.value
        bufferMonitor.setWindowSize(if (windowSize < 0) 0 else windowSize)
        return result
    }

    /**
     * For non-video modes this delegates to fallbackStore.frameCount, not getFrameCount.
     */
    override fun getFrameCount(mode: Int): Int = findClip(mode)?.frameCount ?: fallbackStore.frameCount(mode)

    /**
     * Like beginMode but leaves the active clip alone, and a clip already pending for this mode is
     * kept. With prime true, openClip skips filling the ring.
     */
    override fun prepareMode(mode: Int, count: Int, prime: Boolean) {
        if (mode == activeMode && activeClip != null) return
        if (mode == pendingMode && pendingClip != null) return
        val deferredClip = pendingClip
        pendingMode = null
        pendingClip = null
        deferredClip?.close()
        val clip = openClip(mode, prime)
        if (clip == null) {
            fallbackStore.prepareMode(mode, count, prime)
            return
        }
        pendingClip = clip
        pendingMode = mode
        frameListsByMode[mode]?.takeIf { clip.held == null }?.let { clip.chunks = it }
    }

    override fun appendFrame(mode: Int, frame: LatentChunk) {
        if (findClip(mode) == null) {
            fallbackStore.appendFrame(mode, frame)
            return
        }
        // error throws IllegalStateException, so callers must not append frames to a video-backed
        // mode.
        error("mode $mode is video-backed; the decode worker appends via decodeNext, not append")
    }

    override fun clearActiveRun() {
        activeClip?.pendingRun = null
    }

    override fun primeWithFrame(mode: Int, frame: LatentChunk) {
        // Only a pending clip of this mode that has shown no frame gets six copies of frame as its
        // chunk list.
        pendingClip?.takeIf { pendingMode == mode }?.let { clip ->
            val filler = ArrayList<LatentChunk>(6).apply {
                repeat(6) { add(frame) }
            }
            if (clip.held == null) clip.chunks = filler
        }
    }

    override fun canDecode(mode: Int): Boolean {
        // A mode with a clip open reports true without using the cache.
        if (findClip(mode) != null) return true
        val cached = decodableCache.getOrPut(mode) { decoderFactory(mode) != null }
        return cached
    }

    override fun setFrameList(mode: Int, frames: List<LatentChunk>) {
        // An empty list is ignored, so any earlier list for the mode stays.
        if (frames.isEmpty()) return
        frameListsByMode[mode] = frames
        findClip(mode)?.takeIf { it.held == null }?.let { it.chunks = frames }
    }

    /**
     * The active clip wins when both fields hold the same mode.
     */
    private fun findClip(mode: Int): VideoPlaybackClip? =
        activeClip?.takeIf { mode == activeMode }
            ?: pendingClip?.takeIf { mode == pendingMode }

    private fun closeActiveVideo() {
        val finished = worker
        val clip = activeClip
        worker = null
        activeClip = null
        activeMode = null
        skippedFrames.set(0)
        finished?.cancel()
        // The clip is closed in a separate coroutine after join, so its decoder stays open until
        // the cancelled worker has stopped.
        scope.launch {
            finished?.join()
            clip?.close()
        }
    }

    private fun openClip(mode: Int, prime: Boolean): VideoPlaybackClip? {
        // A null spec makes the caller fall back to fallbackStore.
        val spec = decoderFactory(mode) ?: return null
        var reconDecoder: VideoFrameDecoder? = null
        var alphaDecoder: VideoFrameDecoder? = null
        val clip = try {
            val recon = VideoDecoderFactory.create(spec, spec.segments.map { it.recon })
            reconDecoder = recon
            // The alpha decoder is created only when the spec has alpha and every segment carries
            // an alpha stream.
            alphaDecoder = if (spec.hasAlpha && spec.segments.all { it.alpha != null }) {
                VideoDecoderFactory.create(spec, spec.segments.map { it.alpha!! })
            } else {
                null
            }
            ColorFrameDecoder(spec, recon, alphaDecoder)
        } catch (t: Throwable) {
            LogHolder.logger.warn(t, "VP9 alpha decoder unavailable; falling back to recon")
            // Any Throwable lands here; the decoders created so far are closed before returning
            // null.
            reconDecoder?.close()
            alphaDecoder?.close()
            null
        }
        if (clip == null) {
            LogHolder.logger.info("video decoder unavailable for mode %d; falling back to decode-fill", mode)
            return null
        }
        val playback = VideoPlaybackClip(clip, frameListsByMode[mode].orEmpty())
        // Decode ahead until the ring is full, unless the caller asked to skip it.
        while (playback.decodeAhead() && playback.hasRoom() && !prime) Unit
        return playback
    }

    internal suspend fun runDecodeWorker(clip: VideoPlaybackClip) {
        while (currentCoroutineContext().isActive) {
            // Skip whole ring lengths when playback has lapped the decoder.
            val wrapBy = (clip.position.value - clip.frameCount) / clip.ringSize
            if (wrapBy >= 1) {
                val jump = wrapBy * clip.ringSize
                clip.frameCount += jump
                clip.consumed.getAndUpdate { it + jump }
            }
            if (clip.decodeAhead()) {
                // The worker exits once the ring is full, and getFrame relaunches it on the next
                // call for the active mode.
                if (!clip.hasRoom()) break
                val windowSize = clip.frameCount - clip.position.value
                bufferMonitor.setWindowSize(if (windowSize < 0) 0 else windowSize)
            } else {
                // Suspends until there is demand for more decoding, instead of spinning when no
                // frame was decoded.
                clip.awaitDecodeDemand()
            }
        }
    }
}
