/*
 * Drives a talking avatar's mouth frames: it loads frame metadata, turns incoming visemes into
 * tagged frames and feeds them, with their bitmaps preloaded into an image pool, to a frame flow.
 * Two loops share a single-parallelism dispatcher. The preloading loop fills free pool capacity
 * with queued audio frames or idle frames, and the first non-empty preload releases the frames
 * loop through loopJob. The frames loop emits pending audio frames to frameFlow. audioMutex keeps
 * queue swaps in setAudioVisemes and clearAudioVisemes apart from preload passes, and frameMutex
 * serialises frame initialisation.
 */
package com.rentavo.avatar.visemes.core.impl

import android.content.Context
import android.graphics.Bitmap
import com.rentavo.avatar.visemes.core.impl.cache.VisemesImagePool
import com.rentavo.avatar.visemes.core.impl.feature.VisemesFeatureLoaderImpl
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.VisemeFrameConverter
import unnamed.ChatConfig
import kotlin.time.TimeSource
import unnamed.FrameInitState
import java.util.concurrent.ConcurrentLinkedQueue
import unnamed.FramesProvider
import unnamed.Logger
import unnamed.VisemeFrameLookup
import unnamed.SignedTag
import unnamed.Viseme

internal class VisemesSynchronizerImpl @Inject constructor(
    private val context: Context,
    private val framesProvider: FramesProvider,
    private val audioVisemeConverter: VisemeFrameConverter,
    private val frameSequencer: FramesPointer,
    private val visemeLookup: VisemeFrameLookup,
    private val cache: VisemesImagePool,
    private val featureLoader: VisemesFeatureLoaderImpl,
    chatConfig: ChatConfig
) {
    /**
     * Index read one past the last audio frame in readNextAudioFrames. Preloading resumes from it
     * while the audio queue is frozen or pending frames remain, so idle frames continue the
     * sequence after the speech.
     */
    private var lastFrameIndex = 0

    /**
     * limitedParallelism(1) runs both loops one at a time, so they interleave only at suspension
     * points.
     */
    private val loopDispatcher = Dispatchers.IO.limitedParallelism(1)
    private val startDispatcher = Dispatchers.IO.limitedParallelism(1)

    private val _frameFlow = MutableStateFlow<SignedTag?>(null)
    val frameFlow: StateFlow<SignedTag?> = _frameFlow.asStateFlow()

    /** The bitmap of each frame shown, taken from the image pool. */
    val bitmapFlow: Flow<Bitmap?> = frameFlow.map { frame -> frame?.let { cache.getVisemeBitmap(it)?.bitmap } }
    /**
     * framesLoop suspends on this until a preload pass loads bitmaps, so no frame is emitted
     * before its bitmap is in the pool.
     */
    internal var loopJob = CompletableDeferred<Unit>()
    /**
     * True between new audio visemes arriving and their first preload. While set, pendingFrames is
     * not yet swapped to the new visemes.
     */
    private val audioQueueFrozen = AtomicBoolean(false)
    private var pendingFrames = ConcurrentLinkedQueue<SignedTag>()
    private var visemeBuffer = ConcurrentLinkedQueue<SignedTag>()
    private var audioFramesQueue = ConcurrentLinkedQueue<SignedTag>()
    private val preloadedFrames = ConcurrentLinkedQueue<SignedTag>()

    private val audioMutex = Mutex()
    private val frameMutex = Mutex()

    private var frameInitState: FrameInitState = FrameInitState.NotInitialized

    @Volatile
    private var playbackSpeed: Float = 1f
    private val preloadingGate = PauseGate()

    /**
     * compareAndSet installs a fresh resume signal only on the running-to-paused transition, so
     * repeated pauses share one signal.
     */
    fun pausePreloading() {
        if (preloadingGate.paused.compareAndSet(false, true)) {
            preloadingGate.resumeSignal.set(CompletableDeferred())
        }
    }

    /**
     * Completes the signal only on the paused-to-running transition, waking a preloadingLoop
     * blocked in awaitIfPaused.
     */
    fun resumePreloading() {
        if (preloadingGate.paused.compareAndSet(true, false)) {
            preloadingGate.resumeSignal.get().complete(Unit)
        }
    }

    /**
     * withContext waits for its children, so this suspends for as long as both loops run.
     */
    suspend fun start() {
        withContext(startDispatcher) {
            launch(loopDispatcher) { framesLoop() }
            launch(loopDispatcher) { preloadingLoop() }
        }
    }

    /**
     * If the feature is not ready, a partial set loads now and a collector in the given scope
     * upgrades to the full set on each ready emission. Repeated upgrades return early once fully
     * initialised.
     */
    suspend fun initialize(scope: CoroutineScope) {
        val ready = featureLoader.isReady()
        initialiseFrames(partial = !ready)

        if (!ready) {
            // Once the feature becomes ready, load the full frame set
            featureLoader.stateFlow
                .map { featureLoader.isReady() }
                .filter { it }
                .onEach { initialiseFrames(partial = false) }
                .launchIn(scope)
        }
    }

    suspend fun initialiseFrames(partial: Boolean) {
        frameMutex.withLock {
            // Only these transitions load anything: NotInitialized to Partially or Fully, and
            // Partially to Fully. A null frameIds is what the full path passes to the provider.
            val (frameIds, state) = when (frameInitState) {
                FrameInitState.FullyInitialized -> {
                    Logger.warn("Frames already fully initialized, skipping reinitialization")
                    return
                }

                FrameInitState.PartiallyInitialized -> {
                    if (partial) {
                        Logger.info("Frames already partially initialized, skipping partial reinitialization")
                        return
                    } else {
                        Logger.warn("Frames already partially initialized, ful reinitializing")
                        null to FrameInitState.FullyInitialized
                    }
                }

                FrameInitState.NotInitialized -> {
                    if (partial) {
                        Logger.info("Frames not initialized, initializing partially")
                        (1..84) to FrameInitState.PartiallyInitialized
                    } else {
                        Logger.info("Frames not initialized, initializing fully")
                        null to FrameInitState.FullyInitialized
                    }
                }
            }


            val frames = framesProvider.getFrames(
                context = context,
                frameIds = frameIds
            )

            frameInitState = state

            Logger.info("Frames successfully initialized: $state")

            visemeLookup.framesByLabel = frames.associateBy { it.label }

            // The range runs from 1 to the last frame's minor value. For example, a last minor of
            // 84 gives indices 1..84, and the sequencer restarts at 1.
            val range = 1..frames.last().minor
            frameSequencer.apply {
                require(!range.isEmpty()) { "Frame range must not be empty" }
                indexRange = range
                currentIndex = range.first
            }
        }
    }

    /**
     * Empty input leaves every queue and the freeze flag untouched.
     */
    suspend fun setAudioVisemes(visemes: List<Viseme>): Unit =
        when {
            visemes.isEmpty() -> Unit
            else -> audioMutex.withLock {
                audioVisemeConverter.convert(
                    playbackSpeed = playbackSpeed,
                    shapes = visemes
                )
                    .map {
                        // Viseme types are normalised from hyphens to underscores before frame
                        // lookup, so "a-b" becomes "a_b".
                        it.copy(type = it.type.replace('-', '_'))
                    }
                    .let {
                        readNextAudioFrames(list = it)
                    }
                    .also {
                        // Both queues get the same frames: audioFramesQueue is drained by
                        // preloading, and visemeBuffer later becomes pendingFrames for playback.
                        audioFramesQueue = ConcurrentLinkedQueue(it)
                        visemeBuffer = ConcurrentLinkedQueue(it)
                        cache.dropOldestThird()
                        // Earlier preloaded frames are dropped, so the next preload pass draws
                        // from the new audio frames.
                        preloadedFrames.clear()
                        audioQueueFrozen.set(true)
                    }
            }
        }

    suspend fun clearAudioVisemes() {
        audioMutex.withLock {
            Logger.info("Clearing audio visemes")
            audioFramesQueue.clear()
            visemeBuffer.clear()
            pendingFrames.clear()
            preloadedFrames.clear()
            audioQueueFrozen.set(false)
            cache.dropOldestThird()
        }
    }

    suspend fun framesLoop() {
        // Blocks until the first successful preload.
        loopJob.join()
        val framePacer = FramePacer(TimeSource.Monotonic)
        val preloadingGate: PauseGate = this.preloadingGate

        runFramesLoop(
            pacer = framePacer,
            gate = preloadingGate,
            onFrame = {
                pendingFrames.takeIf { preloadedFrames.isNotEmpty() }?.poll()
            },
            onResult = { frame -> _frameFlow.value = frame },
            produce = { resumePreloading(); null }
        )
    }

    suspend fun preloadingLoop() {
        val gate: PauseGate = preloadingGate
        val seq: FramesPointer = frameSequencer

        while (
            coroutineContext.isActive
        ) {
            gate.awaitIfPaused()

            audioMutex.withLock {
                // Free pool slots, clamped to zero when the pool holds more than its capacity.
                val cacheCapacity: Int = cache.cacheCapacity - cache.getCache().size
                val count: Int = cacheCapacity.takeIf { it >= 0 } ?: 0
                nextFramesToPreload(count = count)
                    .takeIf { it.isNotEmpty() }
                    ?.let { cache.preloadBitmaps(it) }
                    ?.also {
                        // Runs only when preloadBitmaps was reached. That completes loopJob and,
                        // after new audio, swaps pendingFrames to the buffered visemes before
                        // anything is added back.
                        loopJob.complete(Unit)
                        unfreezeAudioQueueIfNeeded()
                    }
                    ?.takeIf { it.isNotEmpty() }
                    ?.let(preloadedFrames::addAll)
            }

            // Paces the loop to one pass per sequencer frame.
            seq.awaitNextFrame()
        }
    }

    /**
     * Each requested index takes a leftover preloaded frame first, then the next queued audio
     * frame, and otherwise an idle frame looked up by the fixed viseme name at that index.
     */
    suspend fun nextFramesToPreload(count: Int): List<SignedTag> =
        frameSequencer.readNextIndices(
            amount = count,
            startIndex = lastFrameIndex.takeIf { audioQueueFrozen.get() || !pendingFrames.isEmpty() }
        )
            .map {
                preloadedFrames.poll() ?: audioFramesQueue.poll() ?: SignedTag.create(
                    frame = visemeLookup.getFrame(
                        frameIndex = it.index,
                        visemeName = "00_realsil"
                    ),
                    presetReturned = false,
                    direction = it.direction
                )
            }

    /**
     * Copies visemeBuffer into pendingFrames and drops non-audio bitmaps from the pool, so
     * playback switches to the new speech.
     */
    suspend fun unfreezeAudioQueueIfNeeded() {
        if (audioQueueFrozen.get()) {
            Logger.info("Unfreezing audio queue...")
            pendingFrames = ConcurrentLinkedQueue(visemeBuffer)
            cache.dropNonAudio()
            audioQueueFrozen.set(false)
            Logger.info("Audio frames preloaded and queue unfrozen")
        }
    }

    /**
     * Reads one index more than there are visemes and keeps that extra index as lastFrameIndex.
     * For example, three visemes read four indices, the fourth index is stored, and three tagged
     * frames are returned.
     */
    suspend fun readNextAudioFrames(
        list: List<Viseme>
    ): List<SignedTag> = list.size.plus(1)
        .run { frameSequencer.readNextIndices(amount = this, startIndex = null) }
        .also { lastFrameIndex = it.last().index }
        .take(list.size)
        .mapIndexed { index, frame ->
            val visemeName = list[index].type
            SignedTag.create(
                frame = visemeLookup.getFrame(
                    frameIndex = frame.index,
                    visemeName = visemeName
                ),
                presetReturned = true,
                direction = frame.direction
            )
        }

    suspend fun releaseResources() {
        Logger.warn("Release")
        preloadedFrames.clear()
        audioFramesQueue.clear()
        visemeBuffer.clear()
        pendingFrames.clear()
        cache.clear()

        // A fresh deferred makes a later framesLoop call wait again for the next preload.
        loopJob = CompletableDeferred()
    }
}
