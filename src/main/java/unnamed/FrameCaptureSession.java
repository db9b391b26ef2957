/*
 * Drives one avatar stream session. prefetchChunk decodes chunk latents into cached pixels,
 * prepareFrame and resumeFrom reset the session's clock, current window and frame source,
 * computeWindow and countReady report buffering, and captureSeam snapshots the current speech
 * window at the playhead. Most fields alias objects held by the context and host, so every method
 * here changes state that other holders of those objects can see. close shuts down the session,
 * then the whisper worker, then the engine, and counts closedLatch down only in that last step. If
 * the worker is still running, the rest of the close moves to a daemon thread.
 */
package unnamed;

import com.rentavo.avatar.ml.core.impl.session.AvatarFrameStream;
import com.rentavo.avatar.ml.core.impl.session.AvatarStreamSession;
import com.rentavo.avatar.ml.core.impl.session.StreamDecodeStep;
import com.rentavo.avatar.ml.engine.api.ProducerStillRunningException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

public final class FrameCaptureSession implements AutoCloseable {
    public final ModelRunnerLoader engine;
    public final LogEventDroppedBuilder context;
    public final WindowPerfTracker host;
    public final InferenceStages pipeline;
    /**
     * Starts at 1 and is counted down only after the engine close attempt in close; the
     * deferred-close path returns before reaching that point.
     */
    public final CountDownLatch closedLatch;
    public final AvatarStreamSession session;
    public final SslFeatureProducer whisperWorker;
    public final StateHolder frameWindow;
    public final FlowWrapper deadlines;
    public final ViewModelProvider frameSource;

    /**
     * The pipeline is always built here from host and modelConfig, while session, whisperWorker
     * and frameSource are cast from fields of context, so a context holding other types fails here
     * with ClassCastException.
     */
    public FrameCaptureSession(ModelRunnerLoader engine, LogEventDroppedBuilder context, WindowPerfTracker host, SessionRegistry modelConfig) {
        this.engine = engine;
        this.context = context;
        this.host = host;
        this.pipeline = new InferenceStages(host, modelConfig);
        this.closedLatch = new CountDownLatch(1);
        this.session = (AvatarStreamSession) context.session;
        this.whisperWorker = (SslFeatureProducer) context.whisperWorker;
        this.frameWindow = new StateHolder(session, (byte) 3);
        this.deadlines = host.stats;
        this.frameSource = (ViewModelProvider) context.frameSource;
    }

    /**
     * Decodes chunk n only when the cache reports that it needs filling and n has not been
     * scheduled yet, and returns true only when pixels were stored. For example, with chunkFrames
     * 8 and 5 available frames it decodes 5 frames, skips the timer because 5 is not 8, and passes
     * min(4, 5) = 4 to f0 along with the pixels.
     */
    public final boolean prefetchChunk(int n) {
        AvatarStreamSession domain = this.session;
        ConcurrentHashMap.KeySetView scheduledChunks = domain.chunkKeys;
        int endFrame = domain.chunkFrames;

        Renderer2 frameCache = domain.frameCache;
        if (frameCache.needsFill(n) && !scheduledChunks.contains(n)) {
            LatentClip frame = (LatentClip) domain.frameProvider.invoke(n);
            int availableFrames = frame.frameCount;
            int requested = Math.min(endFrame, availableFrames);
            // With no available frames nothing is decoded and n is left unscheduled, so a later
            // call can try again.
            if (requested <= 0) return false;

            long decodeStartedAt = System.nanoTime();
            ArrayList pixels = domain.engine.decodeChunk(frame.getFrameLatents(requested), requested, endFrame, true);
            
            // Only full-size chunks are reported to chunkTimer, with the frame count and the
            // elapsed nanoseconds.
            if (requested == endFrame) {
                domain.chunkTimer.invoke(Integer.valueOf(requested), Long.valueOf(System.nanoTime() - decodeStartedAt));
            }
            
            int effectiveTail = Math.min(4, availableFrames);
            frameCache.store(n, CollectionsKt.f0(pixels, effectiveTail));
            // Recording n after storing it makes later calls for the same chunk return false.
            scheduledChunks.add(n);
            return true;
        }
        return false;
    }

    /**
     * Clears the seam target and the clock state, promotes any rendered window to current, empties
     * the frame cache, and makes the seam the frame source. The clock is reanchored at nowMs only
     * after all of this reset is done.
     */
    public final void resumeFrom(CloseableResource seam, long nowMs) {
        AvatarStreamSession domain = this.session;
        
        DisplayClock timing = domain.playbackClock;
        timing.cachedSecond = null;
        timing.lastUpdate = 0L;
        timing.state = -1;

        domain.lastFrame = null;

        SpeechWindow pendingWindow = domain.renderedWindow;
        if (pendingWindow != null) {
            domain.currentFrame = pendingWindow;
        }
        domain.renderedWindow = null;

        domain.frameCache.clear();
        domain.frameSource = new SourceFrameState(seam);

        DisplayClock backgroundTiming = domain.playbackClock;
        backgroundTiming.reanchor(nowMs);
    }

    /**
     * Counts decoded offsets in the range 0 up to, but not including, endFrame; a negative
     * endFrame is treated as 0 and gives 0.
     */
    public final int countReady(AvatarRenderState frameWindow, int endFrame) {
        StreamDecodeStep decode = frameWindow.session;
        int targetLimit = endFrame >= 0 ? endFrame : 0;
        int readyFrames = 0;
        for (int offset = 0; offset < targetLimit; ++offset) {
            if (decode.isDecoded(offset)) readyFrames += 1;
        }
        return readyFrames;
    }

    /**
     * Chunk length in ms is chunkFrames * 1000 / fps, for example 25 * 1000 / 25 = 1000. The
     * playhead provider is read twice, so spanCount and bufferMs may use slightly different times.
     */
    public final PlaybackPosition computeWindow(int endFrame) {
        AvatarStreamSession window = this.session;
        
        int startFrame = window.windowPlanner.planWindow(endFrame, (LatentClip) window.frameProvider.invoke(endFrame)).startFrame;
        
        double playheadMs = ((Number) window.playheadProvider.invoke()).doubleValue();
        int chunkFrames = window.chunkFrames;
        int spanCount = UiHelpers.calculateSpanCount(playheadMs, chunkFrames * 1000.0 / window.fps, startFrame, chunkFrames, Integer.MAX_VALUE);

        int chunkStart = window.chunkFrames;
        // (startFrame + chunkFrames - 1) / chunkFrames is a ceiling division: startFrame 60 with
        // chunkFrames 25 gives 84 / 25 = 3 chunks, minus spanCount.
        int remainingChunks = (startFrame + chunkStart - 1) / chunkStart - spanCount;

        double nowMs = ((Number) window.playheadProvider.invoke()).doubleValue();
        // For example, nowMs 1500, a 1000 ms chunk and 2 remaining chunks give (1500 - 1000) * 2 =
        // 1000; negative results are clamped to 0.
        double bufferMs = Math.max(0.0, (nowMs - window.chunkFrames * 1000.0 / window.fps) * remainingChunks);

        SessionConfig config = window.config;
        // The last flag is true while a seam target is pending on the playback clock.
        return new PlaybackPosition(spanCount, bufferMs, config.motionFramesK, config.bidirectional, window.playbackClock.cachedSecond != null);
    }

    /**
     * Clears the seam target only when it equals clipId, so a seam set for another clip is left in
     * place.
     */
    public final void clearSeamIfAt(int clipId) {
        DisplayClock timing = this.session.playbackClock;
        Integer seamClipId = timing.cachedSecond;
        if (seamClipId != null && seamClipId.intValue() == clipId) {
            timing.cachedSecond = null;
        }
    }

    public final List getFrames() {
        return this.engine.diagnostics.frames;
    }

    public final void clearSeamTarget() {
        this.session.playbackClock.cachedSecond = null;
    }

    /**
     * Clears the pipeline's session store and its registry entries, holding the entries object's
     * lock while clearing; the host is reset only when there is no pipeline.
     */
    public final void clearCaches() {
        InferenceStages pipeline = this.pipeline;
        if (pipeline != null) {
            pipeline.session.clear();
            SessionRegistry modelConfig = pipeline.modelConfig;
            Object lockObject = modelConfig.entries;
            synchronized (lockObject) {
                modelConfig.entries.clear();
            }
        } else {
            this.host.reset();
        }
    }

    /**
     * Plans the window for nowMs, refreshes the session, and evicts cached frames relative to the
     * last frame if there is one. It then reserves as many cache slots as the planned window has
     * frames and replaces the current window and frame source with fresh ones built from the
     * active frame.
     */
    public final void prepareFrame(int nowMs) {
        AvatarStreamSession domain = this.session;
        LatentClip localDomain = (LatentClip) domain.frameProvider.invoke(nowMs);
        AvatarModel2 plannedWindow = domain.windowPlanner.planWindow(nowMs, localDomain);
        domain.refreshFrame(nowMs, true);
        FrameSnapshot lastFrame = domain.lastFrame;
        if (lastFrame != null) {
            domain.frameCache.evict(nowMs, lastFrame);
        }
        
        domain.frameCache.reserve(nowMs, plannedWindow.frameCount);
        LatentClip activeFrame = domain.frameAt(nowMs);
        // Wall time is read before the reset so the clock is reanchored at the moment this frame
        // was prepared.
        long frameNow = ((Number) domain.nowMs.invoke()).longValue();
        
        // Clearing the rendered window keeps a later resumeFrom from promoting a stale window over
        // the one built below.
        domain.renderedWindow = null;
        domain.lastFrame = null;

        // The active frame's latents fill two slots and its frame count is passed along; the
        // remaining slots are null, 0 and false, with nowMs last.
        domain.currentFrame = new SpeechWindow(
            activeFrame.latents,
            activeFrame.frameCount,
            activeFrame.latents, 
            null, 
            null, 
            null, 
            null, 
            0, 
            false, 
            nowMs 
        );

        domain.frameSource = new LatentFrameState(nowMs, null, 0, activeFrame);
        domain.playbackClock.reanchor(frameNow);
    }

    @Override
    public final void close() {
        CountDownLatch latch = this.closedLatch;
        AvatarStreamSession executor = this.session;

        // For an ExecutorService that is not the common pool, this shuts it down and waits in
        // one-day steps until it terminates. On the first interrupt it calls shutdownNow, and it
        // restores the thread's interrupt flag once waiting ends.
        if (executor instanceof AutoCloseable) {
            executor.close();
        } else {
            if (!((Object) executor instanceof ExecutorService)) {
                // If the session is neither closeable nor an executor, close returns here: the
                // worker and engine are not closed and the latch is not counted down.
                Dispatcher2.unsupported();
                return;
            }
            ExecutorService service = (ExecutorService) (Object) executor;
            if (service != ForkJoinPool.commonPool()) {
                boolean didAwait = service.isTerminated();
                if (!didAwait) {
                    service.shutdown();
                    boolean interrupted = false;
                    while (!didAwait) {
                        try {
                            didAwait = service.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException interruption) {
                            if (!interrupted) {
                                service.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }

        try {
            this.whisperWorker.close();
        } catch (ProducerStillRunningException e) {
            // A worker that is still running stops the close at this point. The remaining steps
            // are handed to a daemon thread built around this object, so that thread does not keep
            // the JVM alive.
            LogHolder.logger.warn(e, "avatar-engine: whisper chunk worker still running, deferring loader close");
            // Finish closing on a daemon thread once the worker has stopped.
            TaskDispatcher5 task = new TaskDispatcher5(this, (byte) 13);
            Thread thread = new DeferredCloseThread(task, (byte) 2);
            thread.setDaemon(true);
            thread.setName("avatar-deferred-close");
            thread.start();
            return;
        }

        try {
            // The finally block counts the latch down even if closing the engine throws.
            StringUtils2.closeQuietly(this.engine);
        } finally {
            latch.countDown();
        }
    }

    /**
     * Returns null unless the playback clock is anchored and the current window has speech frames.
     * The index is the number of whole frames since the anchor: for example, now 10400, anchor
     * 10000 and 40 ms frames give 10.
     */
    public final SeamCapture captureSeam() {
        AvatarStreamSession domain = this.session;
        if (!domain.playbackClock.anchored) return null;
        
        SpeechWindow window = domain.currentFrame;
        if (window == null || window.speechFrames <= 0) return null;

        ConfigProvider modelConfig = domain.frameSource;
        SourceFrameState cacheState = modelConfig instanceof SourceFrameState ? (SourceFrameState) modelConfig : null;
        CloseableResource seamSource = cacheState != null ? cacheState.source : null;
        
        long seamWallMs = ((Number) domain.nowMs.invoke()).longValue();
        int elapsedFrames = (int) ((seamWallMs - domain.playbackClock.anchorMs) / domain.frameDurationMs);

        int safeIndex = elapsedFrames;
        // A wall clock earlier than the anchor gives a negative count, which is clamped to 0.
        if (elapsedFrames < 0) safeIndex = 0;
        
        Integer seamTarget = domain.playbackClock.cachedSecond;
        if (seamTarget != null) {
            int activeClipWindowSize = seamTarget.intValue();
            // A non-negative seam target lower than the index caps it: a target of 7 turns index
            // 10 into 7.
            if (activeClipWindowSize >= 0 && activeClipWindowSize < safeIndex) safeIndex = activeClipWindowSize;
        }

        // When the window ends speech, clamp to the last frame of the source clip.
        int chunkStart = window.endsSpeech && seamSource != null ? 1 : 0;
        if (chunkStart != 0) {
            // The last valid frame index of the source clip, never below 0: a clip of 8 frames
            // caps the index at 7.
            int clipLengthFrames = ((AvatarFrameStream) seamSource).clip.totalFrames - 1;
            if (clipLengthFrames < 0) {
                clipLengthFrames = 0;
            }
            if (safeIndex > clipLengthFrames) {
                safeIndex = clipLengthFrames;
            }
        }

        // A window that ends speech and whose index has reached its speech frames is logged here
        // and produces null below.
        boolean endFrame = window.endsSpeech && safeIndex >= window.speechFrames;
        if (endFrame) {
            LogHolder.logger.debug("seam capture: local %d past speech frames %d, dropping", Integer.valueOf(safeIndex), Integer.valueOf(window.speechFrames));
        }

        boolean endsSpeech = window.endsSpeech;
        int duration = window.speechFrames;
        // Counts only speech frames when the window ends speech, and prefix plus speech frames
        // otherwise: prefix 4 and speech 20 give 24.
        int minimumSpeechFrames = endsSpeech ? duration : window.prefixFrames + duration;
        if (minimumSpeechFrames <= 0 || endFrame) return null;

        float[] latents = window.audioLatents;
        float[] refLatents = window.maskLatents;
        
        float[] ref2Latents = window.poseLatents;
        float[] ref2PixelsModified = window.refLatents;
        float[] ref2LatentsModified = window.shapeLatents;
        float[] ref2PixelsFinal = window.extraLatents;
        
        int prefixFrames = window.prefixFrames;
        long captureSourceWallMs = domain.playbackClock.anchorMs;
        int captureStartWallMs = window.startFrame;
        
        Integer clipId;
        // The clip id comes only from a seam source, and it is kept in the result only when the
        // end-of-speech clamp applied.
        if (seamSource != null) {
            clipId = Integer.valueOf(((AvatarFrameStream) seamSource).clip.getClipId());
        } else {
            clipId = null;
        }

        // Snapshot of the window's latent arrays, its frame counts, the clamped index, the anchor
        // time, the window's start frame and the capture wall time.
        return new SeamCapture(
            latents, 
            duration, 
            refLatents, 
            ref2Latents, 
            ref2PixelsModified, 
            ref2LatentsModified, 
            ref2PixelsFinal, 
            prefixFrames, 
            endsSpeech, 
            minimumSpeechFrames, 
            safeIndex, 
            captureSourceWallMs, 
            captureStartWallMs, 
            chunkStart != 0 ? clipId : null, 
            seamWallMs
        );
    }
}
