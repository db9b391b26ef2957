/*
 * Decodes a clip's latent rows into frames one range at a time through a DiffusionPipeline,
 * writing them into the shared LatentRampState that tracks position, ready count, consumption and
 * limit. fetch suspends until a range can be decoded, hasError then decodes the clip's next range,
 * stores the frames and advances the cursor, and copyDecodedLatents drains smoothed latents into
 * latentBuffer and raises the clip's limit. close sets a volatile flag and the clip's stopped
 * flow, after which hasError and fetch return at once.
 */
package com.rentavo.avatar.ml.core.impl.session;

import java.util.ArrayList;
import java.util.Iterator;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

import com.rentavo.avatar.ml.engine.impl.DiffusionPipeline;

import unnamed.CloseableResource;
import unnamed.GenerationPrefix;
import unnamed.LatentChunk;
import unnamed.LatentRampState;
import unnamed.LatentRampWaits;
import unnamed.LatentSlice;
import unnamed.SavgolSmoother;
import unnamed.StreamBuffers;

public final class AvatarFrameStream implements CloseableResource {
    public final Function0 chunkSizes;
    public final DiffusionPipeline engine;
    public final int frameBudget;
    /**
     * Shared decode state: its position, chunks, rampIndex and limit are changed here and read by
     * the waits in fetch and awaitFullyDecoded.
     */
    public final LatentRampState clip;
    public final int defaultSteps;
    public final int latentDim;
    public final int minRows;
    public final int maxRows;
    /**
     * Destination of copyDecodedLatents, laid out as rows of latentDim floats.
     */
    public final float[] latentBuffer;
    public final float[] prefixLatents;
    public final Function1 onBatch;
    public final GenerationPrefix prefixFrames;
    /**
     * May be null, in which case copyDecodedLatents does nothing.
     */
    public final SavgolSmoother ringBuffer;
    public final Function1 onTiming;
    public final Function2 onChunkDecoded;
    public final Function1 onStatus;
    public final Function1 onCursorMoved;
    public final StreamBuffers pacer;
    public volatile boolean closed;

    /**
     * Only the pipeline and the chunk-size supplier are null-checked; every other argument is
     * stored as given.
     */
    public AvatarFrameStream(int frameBudget, LatentRampState clip, float[] latentBuffer, StreamBuffers pacer, int latentDim, DiffusionPipeline diffusionPipeline, int defaultSteps, Function0 chunkSizes, float[] prefixLatents, int minRows, int maxRows, Function1 onBatch, GenerationPrefix prefixFrames, SavgolSmoother ringBuffer, Function1 onTiming, Function2 onChunkDecoded, Function1 onStatus, Function1 onCursorMoved) {
        diffusionPipeline.getClass();
        chunkSizes.getClass();
        this.frameBudget = frameBudget;
        this.clip = clip;
        this.latentBuffer = latentBuffer;
        this.pacer = pacer;
        this.latentDim = latentDim;
        this.engine = diffusionPipeline;
        this.defaultSteps = defaultSteps;
        this.chunkSizes = chunkSizes;
        this.prefixLatents = prefixLatents;
        this.minRows = minRows;
        this.maxRows = maxRows;
        this.onBatch = onBatch;
        this.prefixFrames = prefixFrames;
        this.ringBuffer = ringBuffer;
        this.onTiming = onTiming;
        this.onChunkDecoded = onChunkDecoded;
        this.onStatus = onStatus;
        this.onCursorMoved = onCursorMoved;
    }

    @Override
    public final boolean isReady() {
        // Ready once the cursor has reached the clip's frame count, e.g. position 120 of 120.
        LatentRampState state = this.clip;
        return state.position >= state.frameCount;
    }

    @Override
    public final boolean hasError() {
        // After close no further range is decoded and the clip is left untouched.
        if (this.closed) {
            return false;
        }
        IntRange nextRange = this.clip.nextRange();
        if (nextRange == null) {
            return false;
        }
        // Timing starts before chunk selection and copying, so onChunkDecoded sees the whole cost.
        long startNanos = System.nanoTime();
        int rangeFrames = CollectionsKt.count(nextRange);
        // first configured chunk size that covers the range, else the default
        Iterator it = ((Iterable) this.chunkSizes.invoke()).iterator();
        Object chosen = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((Number) next).intValue() >= rangeFrames) {
                chosen = next;
                break;
            }
        }
        Integer chunkSize = (Integer) chosen;
        // With sizes [8, 16, 32] a 12-frame range picks 16 and a 40-frame range falls back to
        // defaultSteps; the pick goes to decodeLatents as its steps argument.
        int steps = chunkSize != null ? chunkSize.intValue() : this.defaultSteps;
        DiffusionPipeline avatarEngine = this.engine;
        LatentRampState source = this.clip;
        float[] latents = source.latents;
        int dim = source.latentDim;
        // Copies rows first..last inclusive; for range 4..7 and latentDim 64 that is floats 256 up
        // to 512 exclusive.
        float[] copyOfRangeFloats = Arrays.copyOfRange(latents, nextRange.getFirst() * dim, (nextRange.getLast() + 1) * dim);
        ArrayList decodedFrames = avatarEngine.decodeLatents(copyOfRangeFloats, rangeFrames, steps, true);

        // Only ranges exactly defaultSteps long report their nanosecond decode time.
        if (rangeFrames == this.defaultSteps) {
            long elapsed = System.nanoTime() - startNanos;
            this.onChunkDecoded.invoke(rangeFrames, elapsed);
        }
        LatentRampState state = this.clip;
        // Both checks run after decoding; if either throws, the decoded frames are dropped and the
        // cursor stays where it was.
        if (nextRange.getFirst() != state.position) {
            throw new IllegalArgumentException("chunk " + nextRange.getFirst() + " != cursor " + state.position);
        }
        if (decodedFrames.size() != CollectionsKt.count(nextRange)) {
            throw new IllegalArgumentException((decodedFrames.size() + " frames != " + CollectionsKt.count(nextRange)).toString());
        }
        int readyCount = state.readyCount;
        Iterator frames = decodedFrames.iterator();
        int offset = 0;
        while (frames.hasNext()) {
            int nextOffset = offset + 1;
            LatentChunk chunk = (LatentChunk) frames.next();
            // slots before the ready count are left empty
            if (nextRange.getFirst() + offset < readyCount) {
                // With readyCount 5 and range 3..7, slots 3 and 4 become null and frames go into
                // slots 5, 6 and 7.
                state.chunks[nextRange.getFirst() + offset] = null;
            } else {
                state.chunks[nextRange.getFirst() + offset] = chunk;
            }
            offset = nextOffset;
        }
        // rampIndex counts decoded ranges; the cursor moves past the range and is published
        // through requestedCount.
        state.rampIndex++;
        state.position = nextRange.getLast() + 1;
        state.requestedCount.setValue(state.position);
        // How far decoding is ahead of consumption, never negative: position 8 with 10 consumed
        // reports 0.
        int ahead = this.clip.position - ((Number) this.clip.consumed.getValue()).intValue();
        Integer aheadCount = ahead >= 0 ? ahead : 0;
        this.onCursorMoved.invoke(aheadCount);
        // true means a range was decoded; false means closed or nothing left to decode.
        return true;
    }

    @Override
    public final void close() {
        // Volatile, so a decode running on another thread sees the flag at its next call.
        this.closed = true;
        this.clip.stopped.setValue(Boolean.TRUE);
    }

    @Override
    public final Object fetch(Continuation<? super Unit> continuation) {
        // Once closed this returns immediately instead of suspending.
        if (this.closed) {
            return Unit.INSTANCE;
        }
        // Suspends on the consumed and limit flows until a range can be decoded.
        return LatentRampWaits.awaitDecodeDemand(this.clip, continuation);
    }

    public final Object awaitFullyDecoded(Continuation<? super Unit> continuation) {
        // Unlike fetch, this waits even after close.
        return LatentRampWaits.awaitFullyDecoded(this.clip, continuation);
    }

    public final void copyDecodedLatents() {
        SavgolSmoother buffer = this.ringBuffer;
        if (buffer == null) {
            return;
        }
        long startNanos = System.nanoTime();
        // Drains only while fewer rows have been emitted than are available, asking for all
        // available rows; otherwise slice is null.
        LatentSlice slice = buffer.getEmittedCount() >= buffer.getAvailableCount() ? null : buffer.drain(buffer.getAvailableCount(), true);
        Long drainNanos = System.nanoTime() - startNanos;
        // Reported even when nothing was drained.
        this.onTiming.invoke(drainNanos);
        if (slice == null) {
            return;
        }
        float[] data = slice.getData();
        int start = slice.getStart();
        int length = this.latentDim;
        int end = slice.getEnd();
        // Rows start..end go to matching row offsets: start 2, end 5 and latentDim 64 copy 192
        // floats to index 128.
        System.arraycopy(data, 0, this.latentBuffer, start * length, (end - start) * length);
        // Raising the limit to end is what the decode wait in fetch watches on the limit flow.
        this.clip.setLimit(end);
    }
}
