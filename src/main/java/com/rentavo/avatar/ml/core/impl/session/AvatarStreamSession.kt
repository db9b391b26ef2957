/*
 * Renders speech windows and clip-switch bridges into playable frame sources. renderSpeechStreamed
 * gathers history from a previous snapshot (buildWindow) and turns it into a generation prefix
 * (buildPrefix) and smoothing anchors (buildContext). It runs the engine through a
 * SessionFrameCopier, plans how many segments to buffer before playback, and returns an
 * AvatarFrameStream. renderSwitchBridge generates or fetches bridge latents and pins their ends to
 * the history and to the target clip's head. mountClip and installSegment publish currentFrame and
 * frameSource and re-anchor playbackClock; fetchFrame reads whichever source is active, and close
 * clears these fields.
 */
package com.rentavo.avatar.ml.core.impl.session

import com.rentavo.avatar.ml.core.impl.diagnostics.PerfStage
import com.rentavo.avatar.ml.engine.api.PrefixMode
import com.rentavo.avatar.ml.engine.impl.DiffusionPipeline
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import unnamed.AvatarRenderState
import unnamed.BridgeSource
import unnamed.Clip
import unnamed.ClipPrefetcher
import unnamed.ClipProvider
import unnamed.DisplayClock
import unnamed.ExportMetadata
import unnamed.Frame
import unnamed.FrameCache
import unnamed.FrameRing
import unnamed.FrameSource
import unnamed.GenerationPrefix
import unnamed.HistoryWindow
import unnamed.LatentChunk
import unnamed.LatentRampState
import unnamed.LatentSegmentRef
import unnamed.MountHandle
import unnamed.MountResult
import unnamed.PixelBuffer
import unnamed.PlaybackSnapshot
import unnamed.RingBuffer
import unnamed.SavgolFilter
import unnamed.SavgolSmoother
import unnamed.SessionFrameCopier
import unnamed.SmoothingAnchors
import unnamed.StreamBuffers
import unnamed.StreamedSource
import unnamed.SwitchPlan
import unnamed.SwitchPlanner
import unnamed.SwitchRequest
import unnamed.ThresholdPair
import unnamed.WindowPerfTracker
import unnamed.calculateSpanCount

/**
 * Extends a batch inference system into a streaming system: renders speech
 * windows incrementally, bridges between clips and serves frames for playback.
 */
class AvatarStreamSession(
    val engine: DiffusionPipeline,
    val config: ExportMetadata,
    val ringBuffer: RingBuffer,
    chunkSize: Int?,
    bufferCapacity: Int?,
    val stats: WindowPerfTracker,
    val frameCache: FrameCache,
    val clipProvider: ClipProvider,
    val maxClipFrames: Int,
    val bridgeSource: BridgeSource?,
    val onDecodeStep: Function2<*, *, *>,
    val scheduledSegmentRows: () -> Iterable<Number>,
    val onPrepare: Function0<*>,
    val frameDuration: () -> Number,
    val onRelease: Function0<*>,
    val maxStartupSegments: Int,
    val seed: Int?,
    val bridgeSeed: Int?,
    val onResult: Function1<*, *>,
) : AutoCloseable {
    /**
     * Holds two smoothing shapes: the speech path and its anchors use secondary, while bridges use
     * primary unless a clamped window picks secondary for its anchors.
     */
    val windowShape: ThresholdPair = ThresholdPair.DEFAULT
    val continuity = SavgolSmoother.Continuity.C1
    val frameRate: Byte = 24
    val latentDim: Int = config.latentDim
    /**
     * The !! makes construction throw NullPointerException when chunkSize or bufferCapacity is
     * null.
     */
    val chunkSize: Int = chunkSize!!
    val bufferCapacity: Int = bufferCapacity!!
    /**
     * Trimmed clip copies made by frameAt, one per clip index; close does not clear them.
     */
    val frameOverrides = ConcurrentHashMap<Int, Clip>()
    val pendingKeys: ConcurrentHashMap.KeySetView<Any, Boolean> = ConcurrentHashMap.newKeySet()
    /**
     * planSwitch on this planner supplies the start frame in refreshFrame and the bridge and
     * suffix row counts in renderSwitchBridge.
     */
    val segmentBuffer = SwitchPlanner(config, 1)

    /**
     * Integer division at 24 fps gives 41_666_666 ns per frame, which also sets the display
     * clock's interval.
     */
    val frameIntervalNanos = 1_000_000_000L / frameRate

    /**
     * Prefetch decoding calls engine.decodeLatents with this.chunkSize and true, and throws if it
     * returns null.
     */
    val prefetcher = ClipPrefetcher(8, this.chunkSize, frameCache) { rows, frames -> engine.decodeLatents(rows, frames, this.chunkSize, true)!! }

    @Volatile
    var currentFrame: Frame? = null

    /**
     * Published by renderSpeechStreamed; cleared by installSegment and close.
     */
    @Volatile
    var renderedWindow: Frame? = null

    /**
     * Read by callers of fetchFrame; installSegment replaces it with a LatentSegmentRef.
     */
    @Volatile
    var frameSource: FrameSource? = null

    /**
     * Only ever set to null in this class, by installSegment and close.
     */
    @Volatile
    var lastFrame: LatentChunk? = null

    /**
     * Reset field by field in close and re-anchored in installSegment at the install time.
     */
    val playbackClock = DisplayClock(frameIntervalNanos)

    /**
     * Smoothing context for the next window: the history rows that overlap it and the
     * anchor rows (last and second to last) its start has to meet.
     */
    fun buildContext(window: HistoryWindow?, buildProgress: Boolean): SmoothingAnchors {
        // With no window, the method skips to the end and returns empty anchors with
        // Continuity.OFF.
        var history: FloatArray? = null
        if (window != null) {
            val clamped = window.clamped
            val shape = windowShape
            var ownShape = shape.primary
            val secondary = shape.secondary
            // A clamped window filters its anchors with the secondary shape, an unclamped one with
            // the primary.
            val anchorShape = if (clamped) secondary else ownShape
            // The speech path passes true, so its history overlap is sized by the secondary shape
            // instead of the primary.
            if (buildProgress) {
                ownShape = secondary
            }
            val continuity = this.continuity
            val smoothed = window.smoothedLatents as FloatArray?
            val rows = window.rowCount
            val latents = window.latents as FloatArray
            val latentDim = this.latentDim
            val anchors: Pair<FloatArray, FloatArray?>
            // Previously smoothed rows are used as anchors directly, without filtering again.
            if (smoothed != null) {
                val last = FloatArray(latentDim)
                for (k in 0 until latentDim) {
                    last[k] = smoothed[(rows - 1) * latentDim + k]
                }
                val previous: FloatArray?
                if (rows >= 2) {
                    previous = FloatArray(latentDim)
                    for (k in 0 until latentDim) {
                        previous[k] = smoothed[(rows - 2) * latentDim + k]
                    }
                } else {
                    previous = null
                }
                anchors = Pair(last, previous)
            } else {
                // Without smoothed rows, the raw latents are filtered only when there are at least
                // as many rows as the filter window. With window 5 and 3 rows, the raw rows serve
                // as anchors.
                val savgolWindow = anchorShape.windowSize
                val anchorRow = rows - 1
                // Zero rows give anchorRow -1, which fails here with IllegalArgumentException.
                require(anchorRow in 0 until rows) { "anchorRow $anchorRow out of [0,$rows)" }
                val filtered = if (rows >= savgolWindow) {
                    SavgolFilter.smooth(rows, latentDim, savgolWindow.toInt(), latents)
                } else {
                    latents
                }
                val last = FloatArray(latentDim)
                for (k in 0 until latentDim) {
                    last[k] = filtered[anchorRow * latentDim + k]
                }
                val previous: FloatArray?
                if (anchorRow > 0) {
                    previous = FloatArray(latentDim)
                    for (k in 0 until latentDim) {
                        previous[k] = filtered[(rows - 2) * latentDim + k]
                    }
                } else {
                    previous = null
                }
                anchors = Pair(last, previous)
            }
            val anchor = anchors.first
            val tailAnchor = anchors.second
            // Overlap is half the window, capped by the row count. With window size 9 and 3 rows,
            // min(4, 3) = 3 raw rows are copied from the tail.
            val blend = Math.min((ownShape.windowSize - 1) / 2, rows)
            if (blend > 0) {
                val size = blend * latentDim
                history = FloatArray(size)
                // History always comes from the raw latents, even when smoothed anchors were used.
                System.arraycopy(latents, (rows - blend) * latentDim, history, 0, size)
            }
            return SmoothingAnchors(history, anchor, tailAnchor, continuity)
        }
        return SmoothingAnchors(null, null, null, SavgolSmoother.Continuity.OFF)
    }

    fun mountClip(
        clipId: Int,
        clip: Clip,
        plan: SwitchPlan,
        buffer: FrameRing?,
        onPrefetched: () -> Unit,
        rawBridge: FloatArray?,
        smoothedBridge: FloatArray?,
        install: Boolean,
        timeNanos: Long,
    ): MountHandle {
        // With install true, the result is applied at once and the handle carries no pending
        // result. Otherwise the caller gets it back to install later.
        val result = MountResult(clipId, buffer, plan.bridgeRows, clip, rawBridge, smoothedBridge)
        if (install) {
            installSegment(result, timeNanos)
        }
        // A clip that is not yet cached is prefetched, and onPrefetched goes to the prefetcher as
        // its callback.
        if (!frameCache.isCached(clipId)) {
            prefetcher.prefetch(clipId, clip, onPrefetched)
        }
        val bridgeRows = plan.bridgeRows
        val frameCount = clip.frameCount
        // An installed result needs no further hand-off.
        val pending = if (install) null else result
        return MountHandle(bridgeRows, frameCount, pending)
    }

    /**
     * Clears the frame cache and every published frame and source, then returns the clock to its
     * uninitialised state (state -1) so the next installSegment starts timing afresh.
     */
    override fun close() {
        frameCache.clear()
        currentFrame = null
        renderedWindow = null
        lastFrame = null
        frameSource = null
        val clock = playbackClock
        clock.initialized = false
        clock.anchor = 0L
        clock.lastUpdate = 0L
        clock.state = -1
        clock.cachedSecond = null
    }

    fun installSegment(
        request: MountResult,
        timeNanos: Long,
    ) {
        // Dropping the speech window and last chunk means that only the new segment stays
        // published.
        renderedWindow = null
        lastFrame = null
        val clip = request.clip
        val decoded = clip.latents
        // The clip's latents fill two slots; the bridge arrays and row count from the mount result
        // go with them.
        currentFrame = Frame(
            decoded,
            clip.frameCount,
            decoded,
            null,
            null,
            request.rawBridge,
            request.smoothedBridge,
            request.bridgeRows,
            false,
            request.clipId,
        )
        frameSource = LatentSegmentRef(request.clipId, request.buffer, request.bridgeRows, request.clip)
        // Playback time restarts at timeNanos, so frame indices count from the moment of install.
        playbackClock.reanchor(timeNanos)
    }

    fun refreshFrame(
        index: Int,
        isFastForward: Boolean,
    ) {
        // Plans a switch to this clip only to learn its start frame, then registers that start
        // frame and the fast-forward flag with the cache.
        val clip = clipProvider.invoke(index) as Clip
        val startFrame = segmentBuffer.planSwitch(index, clip).startFrame
        val frameCache = this.frameCache
        frameCache.register(index, startFrame, isFastForward)
        if (!frameCache.isCached(index)) {
            // frameAt may give a copy trimmed to maxClipFrames; the prefetch callback does
            // nothing.
            val prefetchClip = frameAt(index)
            prefetcher.prefetch(index, prefetchClip) {}
        }
    }

    fun renderSpeechStreamed(
        text: FloatArray,
        blendStrength: Int,
        progressFrames: Int,
        trackingMode: PrefixMode,
        progress: ((Int) -> Unit)?,
        previous: PlaybackSnapshot?,
        override: Int?,
        onWindowGenerated: (Int) -> Unit,
    ): AvatarFrameStream {
        // Without a previous snapshot this is null, which leads to PrefixMode.NONE and anchors
        // with continuity off.
        val state = buildWindow(previous, override, null)

        val (prefixMode, prefixFrames) = buildPrefix(state)

        val config = this.config
        // Each text row holds numSslLayers * audioDim floats.
        val windowRows = config.numSslLayers * config.audioDim
        // Generation is capped at windowSize rows and PixelBuffer holds the rest. With windowSize
        // 50 and blendStrength 80, 50 rows are generated now and 30 stay pending.
        val textRowCount = Math.min(config.windowSize, blendStrength)
        // The callback runs before generation with the row count, and PixelBuffer also receives
        // it.
        onWindowGenerated(textRowCount)
        // copyOfRange throws if text is shorter than textRowCount * windowRows floats.
        val resampledText = text.copyOfRange(0, textRowCount * windowRows)

        val padding = PixelBuffer(text, textRowCount, blendStrength - textRowCount, windowRows, onWindowGenerated)

        val dropLast = buildContext(state, true)
        val secondary = windowShape.secondary
        // No smoother for a non-positive blendStrength. Without a tail anchor, continuity is
        // turned off so the smoother has nothing to meet.
        val tempSmoother = if (blendStrength <= 0) {
            null
        } else {
            val anchors = dropLast.history
            val tailAnchor = dropLast.anchor
            val previousAnchor = dropLast.prevAnchor
            val continuity = if (tailAnchor == null) {
                SavgolSmoother.Continuity.OFF
            } else {
                this.continuity
            }
            SavgolSmoother(
                blendStrength,
                latentDim,
                secondary.windowSize.toInt(),
                anchors,
                tailAnchor,
                previousAnchor,
                continuity,
            )
        }

        val latentDim = this.latentDim
        // SessionFrameCopier fills decoded and snapshot with blendStrength rows and counts rows
        // into frameCounter during generation.
        val decoded = FloatArray(blendStrength * latentDim)
        val snapshot = StreamBuffers(blendStrength, latentDim, config.audioEmbedDim, config.condDim)
        val frameCounter = Ref.IntRef()
        val start = System.nanoTime()
        // The cancel check always returns false, so speech generation is never interrupted, and
        // the !! throws if generate returns null.
        val aligned = engine.generate(
            resampledText,
            textRowCount,
            progressFrames,
            prefixMode,
            prefixFrames,
            null,
            seed,
            { false },
            progress,
            SessionFrameCopier(snapshot, tempSmoother, this, decoded, frameCounter),
        )!!
        stats.recordStage(System.nanoTime() - start, PerfStage.WINDOW_GENERATION.label)

        // Only segments shorter than a full chunk are scheduled explicitly.
        val computeFrames = ArrayList<Number>()
        // Rows of a full chunk or more are dropped from the list.
        for (row in scheduledSegmentRows()) {
            if (row.toInt() < chunkSize) {
                computeFrames.add(row)
            }
        }

        var startingSegments = 1
        // With no partial segments, the start-up count comes from calculateSpanCount. Its second
        // argument is the chunk's duration in ms: a chunk of 12 rows at 24 fps gives 500.0.
        if (computeFrames.isEmpty()) {
            val segmentMs = frameDuration().toDouble()
            val chunk = chunkSize
            startingSegments = calculateSpanCount(
                segmentMs,
                chunk * 1000.0 / frameRate,
                blendStrength,
                chunk,
                maxStartupSegments,
            )
        } else {
            // skipped is 1 without an override. With an override it is 1 only while the previous
            // snapshot is still inside its intro, and 0 otherwise.
            val skipped = if (override != null) {
                if (previous != null) {
                    val introFrames = previous.introFrames
                    if (introFrames > 0 && previous.currentFrame < introFrames) 1 else 0
                } else {
                    0
                }
            } else {
                1
            }
            val chunk = chunkSize
            val segmentMs = frameDuration().toDouble()
            val targetFps = frameRate
            // A lead of 50 ms starts the simulated clock early only when skipped is 0.
            val leadMs = if (skipped != 0) 0.0 else 50.0
            val size = computeFrames.size
            // Smallest number of buffered segments after which playback never runs dry,
            // assuming each later segment renders in proportion to its row count.
            startingSegments = run planning@{
                // Example: chunk 10, segmentMs 400, segments [4, 6], skipped 1. With 1 segment, 4
                // rows are available and the next segment of 6 rows ends at 280 ms. That needs
                // 6.72 frames against 3, so the count becomes 2. With 2 segments, 10 rows are
                // available and a warm-up chunk ends at 400 ms, needing 9.6 frames against 9. The
                // count already equals the list size, so 2 is returned.
                if (1 <= size) {
                    search@ while (true) {
                        // Rows ready before playback are the sum of the first startingSegments
                        // segments.
                        var available = 0
                        for (rows in computeFrames.take(startingSegments)) {
                            available = rows.toInt() + available
                        }
                        val remaining = computeFrames.drop(startingSegments)
                        var currentFrameMs = -leadMs
                        // After the scheduled segments, three full chunks are also simulated.
                        val warmupCounts = ArrayList<Int>(3)
                        for (k in 0 until 3) {
                            warmupCounts.add(chunk)
                        }
                        val iterator = (remaining + warmupCounts).iterator()
                        while (true) {
                            if (!iterator.hasNext()) {
                                // Every simulated segment kept up, so the current count is the
                                // answer.
                                return@planning startingSegments
                            }
                            val currentSegmentRows = iterator.next().toInt()
                            // Simulated time adds (rows * 0.75 / chunk + 0.25) * segmentMs for
                            // each segment. A full chunk therefore costs exactly segmentMs.
                            currentFrameMs = (currentSegmentRows * 0.75 / chunk + 0.25) * segmentMs + currentFrameMs
                            // Playback has consumed targetFps * ms / 1000 frames by then; more
                            // than the available rows minus skipped means a stall.
                            if (targetFps * currentFrameMs / 1000.0 > available - skipped) {
                                if (startingSegments != size) {
                                    startingSegments++
                                    continue@search
                                }
                                // Even buffering every segment stalls, so the search stops and the
                                // list size is returned.
                                break@search
                            }
                            // A rendered segment adds its rows to what playback can consume.
                            available += currentSegmentRows
                        }
                    }
                }
                computeFrames.size
            }
        }

        var afterRows: Int
        if (computeFrames.isEmpty()) {
            // Example: with chunk 10 and 3 starting segments, 30 rows are buffered before
            // playback.
            afterRows = chunkSize * startingSegments
        } else {
            afterRows = 0
            for (rows in computeFrames.take(startingSegments)) {
                afterRows += rows.toInt()
            }
        }

        // Ramp capacity is at least 32 rows.
        val bufferCap = Math.max(32, afterRows)
        val totalDecoderRows = frameCounter.element
        // With windowSize 50 and a secondary window of 9, keepRows is min(blendStrength, 46).
        val keepRows = Math.min(blendStrength, config.windowSize - (windowShape.secondary.windowSize - 1) / 2)

        val overlapBuffer = LatentRampState(
            decoded,
            blendStrength,
            latentDim,
            chunkSize,
            bufferCap,
            totalDecoderRows,
            keepRows,
            computeFrames,
        )

        // Empty side or aux channels are published as null.
        val side = snapshot.sideChannel
        val partialFirstChunk = if (side.size == 0) null else side
        val aux = snapshot.auxChannel
        val partialLastChunk = if (aux.size == 0) null else aux
        // The speech window is published with the flag set to true and progressFrames where
        // installSegment puts the clip id.
        renderedWindow = Frame(
            snapshot.latents,
            blendStrength,
            decoded,
            partialFirstChunk,
            partialLastChunk,
            null,
            null,
            0,
            true,
            progressFrames,
        )

        // The smoother's drain time and each decoded chunk's time go to the stats.
        val hook = { nanos: Long -> stats.recordStage(nanos, "materialize") }
        // The first argument is ignored and only the duration is recorded.
        val releaseAction = { _: Int, nanos: Long -> stats.recordStage(nanos, "decode") }
        // The stream receives the ramp state, the decoded buffer, the pending text rows with their
        // fill function, the generation prefix, the smoother and the stats hooks.
        return AvatarFrameStream(
            startingSegments,
            overlapBuffer,
            decoded,
            snapshot,
            latentDim,
            engine,
            chunkSize,
            scheduledSegmentRows,
            padding.source,
            padding.remainingRows,
            progressFrames,
            padding::fillUpTo,
            aligned.prefix,
            tempSmoother,
            hook,
            releaseAction,
            stats::publishStats,
            stats::setWindowSize,
        )
    }

    fun renderSwitchBridge(
        frameIndex: Int,
        progress: PlaybackSnapshot?,
        requestedLength: Int?,
        switchRequest: SwitchRequest?,
        ownerToken: (() -> Boolean)?,
    ): AvatarRenderState? {
        // The planner gives the bridge length and the number of target rows (suffix) the bridge
        // must lead into. The suffix is the head of the untrimmed clip.
        val clip = clipProvider.invoke(frameIndex) as Clip
        val windowBuffer = segmentBuffer.planSwitch(frameIndex, clip)
        val bridgeLength = windowBuffer.bridgeRows
        val suffixRows = windowBuffer.suffixRows
        val latentDim = this.latentDim
        val suffix = clip.latents.copyOfRange(0, suffixRows * latentDim)
        // History comes from the progress snapshot, so the bridge starts where playback stands.
        val state = buildWindow(progress, requestedLength, null)

        val window: FloatArray
        // Without a switch request the bridge is generated; with one, only a precomputed bridge is
        // used, and otherwise the method returns null.
        if (switchRequest == null) {
            val (prefixMode, prefixFrames) = buildPrefix(state)
            val config = this.config
            val textSeqLen = config.windowSize
            val windowRows = config.numSslLayers * config.audioDim
            // The text holds windowSize rows but only freshRows are filled from the ring; the rest
            // stay zero.
            val text = FloatArray(textSeqLen * windowRows)
            // Example: windowSize 50 and 8 suffix rows leave 42 fresh rows to drain.
            val freshRows = textSeqLen - suffixRows
            val ring = ringBuffer
            val capacity = ring.capacity
            val slotCols = ring.slotCols
            val slotRows = ring.slotRows
            val drained = FloatArray(slotRows * slotCols * freshRows)
            var slot = 0
            var head = ring.head
            // Take the next freshRows slots from the ring, wrapping around its capacity.
            while (true) {
                head = ring.head
                if (slot >= freshRows) {
                    break
                }
                // Example: capacity 16, head 14, slot 3 gives (14 + 3) % 16 = 1, so slot 1 of the
                // ring is read.
                val offset = (head + slot) % capacity * (slotRows * slotCols)
                System.arraycopy(ring.data, offset, drained, slotRows * slotCols * slot, slotRows * slotCols)
                slot++
            }
            // The head moves past the drained slots, so the next drain reads the ones after them.
            ring.head = (head + freshRows) % capacity
            System.arraycopy(drained, 0, text, 0, freshRows * windowRows)
            // The suffix conditions generation on the target clip's head; ownerToken serves as the
            // cancel check and defaults to never cancelling. The !! throws if generate returns
            // null.
            window = engine.generate(
                text,
                config.windowSize,
                frameIndex,
                prefixMode,
                prefixFrames,
                suffix,
                bridgeSeed,
                ownerToken ?: { false },
                null,
                null,
            )!!.latents
        } else {
            val nextFrame = switchRequest.targetClip
            val source = bridgeSource
            var decodedPrompt: FloatArray? = null
            if (source != null) {
                // The target frame count comes from frameAt, so it reflects any trim to
                // maxClipFrames.
                val targetFrames = frameAt(nextFrame).frameCount
                var preserved = source.bridge(nextFrame, frameIndex, switchRequest.transition, targetFrames)
                if (preserved != null) {
                    // A precomputed bridge is only usable if it has exactly the bridge length.
                    if ((preserved.latents as FloatArray).size != bridgeLength * latentDim) {
                        preserved = null
                    }
                    if (preserved != null) {
                        decodedPrompt = preserved.latents as FloatArray
                    }
                }
            }
            // Returns null when there is no bridge source, it gives nothing, or its size is wrong.
            window = decodedPrompt ?: return null
        }

        // Passing false sizes the history overlap with the primary shape.
        val frameProgress = buildContext(state, false)
        val smoothWindow = windowShape.primary
        val pred = frameProgress.history
        val forwardAnchor = frameProgress.anchor
        val newNeutral = frameProgress.prevAnchor
        val blend = smoothWindow.windowSize
        val keep = continuity
        // The seam correction below reads suffix row 0, so at least one suffix row is required.
        require(suffixRows > 0) { "suffixRows must be > 0 (use filterInterp for a plain clip)" }

        // Example: window 9 gives halfBlend 4. With 8 suffix rows, 3 history rows and a bridge of
        // 20, keepRows = 3 + 20 + 4 = 27, which is at least 9, so the filter runs.
        val halfBlend = (blend - 1) / 2
        val bOv = Math.min(suffixRows, halfBlend)
        val historyOverlap = if (pred != null && pred.size != 0) {
            Math.min(pred.size / latentDim, halfBlend)
        } else {
            0
        }
        val totalActive = historyOverlap + bridgeLength
        val keepRows = totalActive + bOv
        val mergedWindow: FloatArray
        if (keepRows < blend) {
            // Too few rows for the filter window, so the bridge goes on unfiltered.
            mergedWindow = window.copyOf(window.size)
        } else {
            // Smooth history + bridge + suffix head together, then keep only the bridge rows.
            val buf = FloatArray(keepRows * latentDim)
            if (historyOverlap > 0) {
                System.arraycopy(pred!!, (pred.size / latentDim - historyOverlap) * latentDim, buf, 0, historyOverlap * latentDim)
            }
            val bridgeOffset = historyOverlap * latentDim
            val bridgeSize = bridgeLength * latentDim
            System.arraycopy(window, 0, buf, bridgeOffset, bridgeSize)
            System.arraycopy(suffix, 0, buf, totalActive * latentDim, bOv * latentDim)
            val padded = SavgolFilter.smooth(keepRows, latentDim, blend.toInt(), buf)
            mergedWindow = FloatArray(bridgeSize)
            System.arraycopy(padded, bridgeOffset, mergedWindow, 0, bridgeSize)
        }

        val blendParts = Math.max(1, bridgeLength / 2)
        val savgolWindow = Math.max(1, blend.toInt())
        // Pull the bridge start onto the previous anchor and fade the correction out.
        if (forwardAnchor != null && keep != SavgolSmoother.Continuity.OFF && bridgeLength > 0) {
            // Example: window 9 and a bridge of 20 give min(9, 10) = 9 rows in the seam.
            val seamOverlap = Math.min(savgolWindow, blendParts)
            val leftResidual = FloatArray(latentDim)
            for (k in 0 until latentDim) {
                // Adding this residual makes bridge row 0 equal the last history anchor exactly.
                leftResidual[k] = forwardAnchor[k] - mergedWindow[k]
            }
            val leftSlopeResidual = FloatArray(latentDim)
            // For C1, the slope residual compares the history's last step (anchor minus previous)
            // with the bridge's first step. Row 1 gets both residuals at weight 1, so it becomes 2
            // * anchor - previous and keeps the history's slope across the seam.
            if (keep == SavgolSmoother.Continuity.C1 && newNeutral != null && bridgeLength >= 2) {
                for (k in 0 until latentDim) {
                    leftSlopeResidual[k] = forwardAnchor[k] - newNeutral[k] - (mergedWindow[latentDim + k] - mergedWindow[k])
                }
            }
            for (k in 0 until latentDim) {
                mergedWindow[k] += leftResidual[k]
            }
            val leftSmoothRows = Math.min(seamOverlap, bridgeLength)
            if (leftSmoothRows >= 2 && seamOverlap >= 2) {
                for (r in 1 until leftSmoothRows) {
                    // Cosine fade: weight 1 at r = 1, falling to 0 at r = seamOverlap. With
                    // seamOverlap 9, r = 5 gets 0.5.
                    val weight = (Math.cos((r - 1.0) * Math.PI / (seamOverlap - 1.0)) + 1.0) * 0.5
                    val off = r * latentDim
                    for (k in 0 until latentDim) {
                        mergedWindow[off + k] += ((leftResidual[k] + leftSlopeResidual[k]) * weight).toFloat()
                    }
                }
            }
        }
        // Pull the bridge end onto the first suffix row and fade the correction backwards.
        if (keep != SavgolSmoother.Continuity.OFF && bridgeLength > 0) {
            val seamOverlap = Math.min(savgolWindow, blendParts)
            val lastIdx = bridgeLength - 1
            val lastOff = lastIdx * latentDim
            val rightResidual = FloatArray(latentDim)
            for (k in 0 until latentDim) {
                // The last bridge row is moved to equal suffix row 0.
                rightResidual[k] = suffix[k] - mergedWindow[lastOff + k]
            }
            val rightSlopeResidual = FloatArray(latentDim)
            if (keep == SavgolSmoother.Continuity.C1 && suffixRows >= 2 && bridgeLength >= 2) {
                val prevOff = (bridgeLength - 2) * latentDim
                for (k in 0 until latentDim) {
                    // Row lastIdx - 1 becomes 2 * suffix[0] - suffix[1], so the bridge's last step
                    // matches the suffix's first step.
                    rightSlopeResidual[k] = mergedWindow[lastOff + k] - mergedWindow[prevOff + k] - (suffix[latentDim + k] - suffix[k])
                }
            }
            for (k in 0 until latentDim) {
                mergedWindow[lastOff + k] += rightResidual[k]
            }
            val rightSmoothRows = Math.min(seamOverlap, bridgeLength)
            if (rightSmoothRows >= 2 && seamOverlap >= 2) {
                for (r in 1 until rightSmoothRows) {
                    val weight = (Math.cos((r - 1.0) * Math.PI / (seamOverlap - 1.0)) + 1.0) * 0.5
                    val off = (lastIdx - r) * latentDim
                    for (k in 0 until latentDim) {
                        mergedWindow[off + k] += ((rightResidual[k] + rightSlopeResidual[k]) * weight).toFloat()
                    }
                }
            }
        }

        // Each bridge gets its own FrameRing of bufferCapacity frames; the bridge's
        // StreamDecodeStep receives it along with the merged rows and the chunk size.
        val frameBuffer = FrameRing(bufferCapacity)
        val bridgeDecode = StreamDecodeStep(
            mergedWindow,
            windowBuffer.bridgeRows,
            this.latentDim,
            chunkSize,
            frameBuffer,
            engine,
            stats::setWindowSize,
        )
        // Both the raw window and the seam-corrected merged window are returned.
        return AvatarRenderState(frameIndex, windowBuffer, frameBuffer, bridgeDecode, window, mergedWindow)
    }

    fun buildPrefix(state: HistoryWindow?): Pair<PrefixMode, GenerationPrefix?> {
        // No history means generating without motion-frame conditioning.
        if (state == null) {
            val mode = PrefixMode.NONE
            return Pair(mode, null)
        }
        val mode = PrefixMode.MOTION_FRAMES
        // copyOf keeps exactly rowCount rows, trimming longer arrays and zero-padding shorter
        // ones.
        val prefixFrames = GenerationPrefix(
            (state.latents as FloatArray).copyOf(state.rowCount * latentDim),
            state.sideChannel as FloatArray?,
            state.auxChannel as FloatArray?,
        )
        return Pair(mode, prefixFrames)
    }

    fun fetchFrame(source: FrameSource, globalFrame: Int): LatentChunk? {
        // As an expression, this when must be exhaustive, so these two branches cover every
        // FrameSource subtype.
        return when (source) {
            is StreamedSource -> {
                val ramp = source.stream.clip
                // Clamps to the clip's range; a clip with zero frames makes coerceIn throw
                // IllegalArgumentException.
                var index = globalFrame.coerceIn(0, ramp.frameCount - 1)
                ramp.consumed.value = index
                val readyFrames = ramp.position
                val ready = ramp.chunks[index]
                // A hit updates lastChunk and clears the stall flag. A miss at or past the
                // produced position counts one stall per run of misses.
                if (ready != null) {
                    ramp.lastChunk = ready
                    ramp.stalled = false
                } else if (!ramp.stalled && index >= readyFrames) {
                    ramp.stalled = true
                    ramp.stallCount += 1L
                }
                // Release frames that are well behind the playhead.
                index -= 4
                var evicted = ramp.readyCount
                // Example: index 20 becomes 16, so slots from readyCount up to 15 are cleared and
                // readyCount ends at 16.
                while (evicted < index) {
                    ramp.chunks[evicted] = null
                    evicted++
                }
                ramp.readyCount = evicted
                // On a miss the last ready chunk is repeated; it is null if nothing has arrived
                // yet.
                if (ready == null) {
                    ramp.lastChunk
                } else {
                    ready
                }
            }
            is LatentSegmentRef -> {
                val frameCache = this.frameCache
                val prefixFrames = source.prefixFrames
                // Frames before prefixFrames come from the bridge buffer; outside the retained
                // range the result is null.
                if (globalFrame < prefixFrames) {
                    val buffer = source.buffer
                    if (buffer != null) {
                        var result: LatentChunk? = null
                        synchronized(buffer.lock) {
                            val end = buffer.producedCount
                            val frames = buffer.frames
                            // The ring holds the latest frames.size frames: with 40 produced and
                            // size 16, frames 24 through 39 can be read.
                            val first = end - frames.size
                            if (globalFrame >= first && globalFrame < end) {
                                buffer.consumedIndex = globalFrame
                                result = frames[globalFrame - first]
                            }
                        }
                        result
                    } else {
                        null
                    }
                } else {
                    var offset = globalFrame - prefixFrames
                    if (!frameCache.isCached(source.clipId)) {
                        // Uncached clips wrap: with 100 frames, offset 130 reads frame 30. A clip
                        // with zero frames would throw ArithmeticException.
                        offset %= source.clip.frameCount
                    }
                    frameCache.getFrame(source.clipId, offset)
                }
            }
        }
    }

    /** The clip for [index], trimmed to [maxClipFrames] unless the cache already holds it. */
    fun frameAt(index: Int): Clip {
        val clip = clipProvider.invoke(index) as Clip
        val frameCount = clip.frameCount
        // A cached clip is always returned whole. Otherwise computeIfAbsent stores the trimmed
        // copy once per index: a 120-frame clip with maxClipFrames 48 gives a 48-row copy.
        if (!frameCache.isCached(index)) {
            val limit = Math.min(frameCount, maxClipFrames)
            if (limit != frameCount) {
                return frameOverrides.computeIfAbsent(index) { Clip(clip.latents.copyOf(limit * latentDim), limit) }
            }
        }
        return clip
    }

    /**
     * Collects the rows that led up to the playback position of [previous]: looping or
     * clamping past the end and reading intro rows from their own arrays.
     */
    fun buildWindow(previous: PlaybackSnapshot?, resumeFrame: Int?, historyRows: Int?): HistoryWindow? {
        val config = this.config
        val sideDim = config.audioEmbedDim
        val auxDim = config.condDim
        // History length defaults to motionFramesK; a non-null historyRows replaces it.
        var rows = config.motionFramesK
        if (previous != null) {
            val current = resumeFrame ?: previous.currentFrame
            val latents = previous.latents
            val latentRows = previous.latentRows
            val introLatents = previous.introLatents
            val introFrames = previous.introFrames
            val totalFrames = previous.totalFrames
            val clampToEnd = previous.clampToEnd
            if (historyRows != null) {
                rows = historyRows
            }
            val smoothed = previous.smoothedLatents
            val introSmoothed = previous.introSmoothed
            val side = previous.sideChannel
            val aux = previous.auxChannel
            // Returns null when the snapshot has no rows or frames, or when latentDim, rows or the
            // position are not positive (position 0 is allowed).
            if (latentRows > 0 && totalFrames > 0) {
                val latentDim = this.latentDim
                if (latentDim > 0 && rows > 0 && current >= 0) {
                    val introRows = if (introLatents != null) introLatents.size / latentDim else 0
                    // Example: rows 8 and current 3 give count 4, covering frames 0 through 3.
                    val count = Math.min(rows, current + 1)
                    val size = count * latentDim
                    val window = FloatArray(size)
                    // Smoothed history is copied only when the smoothed arrays match the raw ones
                    // in size, for the main part and for any intro.
                    val smoothedWindow = if (smoothed != null &&
                        (smoothed.size == latents.size &&
                            (introLatents == null || introSmoothed != null && introSmoothed.size == introLatents.size))
                    ) {
                        FloatArray(size)
                    } else {
                        null
                    }
                    val sideWindow = if (side != null && sideDim > 0) FloatArray(count * sideDim) else null
                    val auxWindow = if (aux != null && auxDim > 0) FloatArray(count * auxDim) else null
                    for (row in 0 until count) {
                        var frame = current - (count - 1) + row
                        if (frame < 0) {
                            frame = 0
                        }
                        val lastIndex = totalFrames - 1
                        val loopStart = introFrames.coerceIn(0, Math.max(0, lastIndex))
                        if (clampToEnd) {
                            frame = frame.coerceIn(0, Math.max(0, lastIndex))
                        } else if (frame >= loopStart) {
                            // Example: 100 frames, intro 10, frame 105 gives (95 % 90) + 10 = 15;
                            // with clampToEnd the same frame reads 99.
                            frame = (frame - loopStart) % (totalFrames - loopStart) + loopStart
                        }
                        // Intro rows come from their own array while they exist. Other frames
                        // index the main latents shifted by introFrames and clamped, so frame 15
                        // with intro 10 reads row 5.
                        val inIntro = frame < introFrames && frame < introRows
                        if (!inIntro) {
                            frame = (frame - introFrames).coerceIn(0, latentRows - 1)
                        }
                        val source = if (inIntro) introLatents!! else latents
                        val sourceOffset = frame * latentDim
                        val targetOffset = row * latentDim
                        System.arraycopy(source, sourceOffset, window, targetOffset, latentDim)
                        if (smoothedWindow != null) {
                            val smoothedSource = if (inIntro) introSmoothed!! else smoothed!!
                            System.arraycopy(smoothedSource, sourceOffset, smoothedWindow, targetOffset, latentDim)
                        }
                        // Intro rows and rows past the end of the side or aux arrays are left
                        // zero.
                        if (sideWindow != null && !inIntro) {
                            val offset = frame * sideDim
                            if (offset < side!!.size) {
                                System.arraycopy(side, offset, sideWindow, row * sideDim, sideDim)
                            }
                        }
                        if (auxWindow != null && !inIntro) {
                            val offset = frame * auxDim
                            if (offset < aux!!.size) {
                                System.arraycopy(aux, offset, auxWindow, row * auxDim, auxDim)
                            }
                        }
                    }
                    return HistoryWindow(window, count, clampToEnd, smoothedWindow, sideWindow, auxWindow)
                }
            }
        }
        return null
    }
}
