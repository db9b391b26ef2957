/*
 * Keeps frames for two modes: a resident mode in current use and a pending mode filled ahead of
 * time, each with its own fixed-capacity atomic array and fill counter. preparePending allocates a
 * pending buffer for a mode found in neither slot. addFrame appends to pending only when the mode
 * is pending and not resident, and otherwise to resident. makeResident either promotes a matching
 * pending buffer or starts an empty resident one. Reads return null for an unknown mode or an
 * out-of-range index.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class FrameStore implements Renderer2 {
    /**
     * Buffers are replaced rather than resized, so capacity is fixed when a buffer is allocated.
     */
    public volatile AtomicReferenceArray residentFrames;
    public final AtomicInteger residentCount;
    /**
     * Null means no mode is resident. The boxed type keeps "no mode" distinct from mode 0.
     */
    public volatile Integer residentMode;
    public volatile AtomicReferenceArray pendingFrames;
    public final AtomicInteger pendingCount;
    public volatile Integer pendingMode;

    public FrameStore() {
        this.residentFrames = new AtomicReferenceArray<>(0);
        this.residentCount = new AtomicInteger(0);
        this.pendingFrames = new AtomicReferenceArray<>(0);
        this.pendingCount = new AtomicInteger(0);
    }

    /**
     * Example: with resident mode 2 holding 5 frames and pending mode 3 holding 1, frameCount(2)
     * is 5, frameCount(3) is 1 and frameCount(4) is 0.
     */
    public final int frameCount(int mode) {
        Integer residentMode = this.residentMode;
        if (residentMode == null || mode != residentMode.intValue()) {
            Integer pendingMode = this.pendingMode;
            if (pendingMode == null || mode != pendingMode.intValue()) {
                return 0;
            }
            return this.pendingCount.get();
        }
        return this.residentCount.get();
    }

    public static void appendFrame(int mode, LatentChunk chunk, AtomicReferenceArray buffer, AtomicInteger counter) {
        // getAndIncrement hands each caller its own index, even when appends run concurrently. On
        // overflow the counter has already moved past capacity by the time the exception is
        // thrown.
        int index = counter.getAndIncrement();
        // Example: with capacity 3, indices 0 to 2 fill, and the fourth append gets index 3 and
        // throws.
        if (index >= buffer.length()) {
            String message = CodeHelpers.messageBuilder("playback store overflow: appending frame ", index,
                    " beyond capacity ", buffer.length(), " for mode ").append(mode).toString();
            throw new IllegalStateException(message.toString());
        }
        buffer.set(index, chunk);
    }

    public final void resetPending() {
        this.pendingMode = null;
        this.pendingFrames = new AtomicReferenceArray<>(0);
        this.pendingCount.set(0);
    }

    @Override
    public final void preparePending(int mode, int targetFrameCount, boolean reverse) {
        // Does nothing if the mode is already resident or already pending, so repeated calls keep
        // frames that were already added. Otherwise any other pending buffer is discarded.
        Integer residentMode = this.residentMode;
        if (residentMode == null || mode != residentMode.intValue()) {
            Integer pendingMode = this.pendingMode;
            if (pendingMode == null || mode != pendingMode.intValue()) {
                this.resetPending();
                this.pendingFrames = new AtomicReferenceArray<>(targetFrameCount);
                this.pendingCount.set(0);
                this.pendingMode = mode;
            }
        }
    }

    @Override
    public final void addFrame(int mode, LatentChunk frame) {
        Integer pendingMode = this.pendingMode;
        if (pendingMode != null && mode == pendingMode.intValue()) {
            Integer residentMode = this.residentMode;
            if (residentMode == null || mode != residentMode.intValue()) {
                appendFrame(mode, frame, this.pendingFrames, this.pendingCount);
                return;
            }
        }
        // Reached when the mode is not pending, or is also resident. A mode in neither slot is
        // rejected with an exception rather than dropped.
        Integer residentMode = this.residentMode;
        if (residentMode == null || mode != residentMode.intValue()) {
            String message = "mode " + mode + " is not resident (resident: " + this.residentMode + ")";
            throw new IllegalStateException(message.toString());
        }
        appendFrame(mode, frame, this.residentFrames, this.residentCount);
    }

    @Override
    public final void makeResident(int mode, int sourceFrameCount) {
        // If the mode is already resident, nothing changes. sourceFrameCount sizes only a freshly
        // allocated buffer, and a promoted pending buffer keeps its own capacity.
        Integer residentMode = this.residentMode;
        if (residentMode == null || mode != residentMode.intValue()) {
            Integer pendingMode = this.pendingMode;
            if (pendingMode == null || mode != pendingMode.intValue()) {
                this.resetPending();
                this.residentFrames = new AtomicReferenceArray<>(sourceFrameCount);
                this.residentCount.set(0);
                this.residentMode = mode;
                return;
            }
            // The pending buffer already holds this mode, so it is promoted instead of reallocated.
            this.residentFrames = this.pendingFrames;
            // The count is copied before resetPending replaces and zeroes the pending state.
            // Reversing the order would promote an empty buffer with a count of 0.
            this.residentCount.set(this.pendingCount.get());
            this.residentMode = mode;
            this.resetPending();
        }
    }

    @Override
    public final LatentChunk getFrame(int mode, int index) {
        Integer pendingMode = this.pendingMode;
        if (pendingMode != null && mode == pendingMode.intValue()) {
            Integer residentMode = this.residentMode;
            if (residentMode == null || mode != residentMode.intValue()) {
                AtomicReferenceArray it = this.pendingFrames;
                // Bounds are checked against array length, not the fill count, so an index that is
                // allocated but not yet filled returns null.
                if (index < 0 || index >= it.length()) {
                    it = null;
                }
                if (it != null) {
                    return (LatentChunk) it.get(index);
                }
                return null;
            }
        }
        Integer residentMode = this.residentMode;
        if (residentMode != null && mode == residentMode.intValue()) {
            AtomicReferenceArray it = this.residentFrames;
            if (index >= 0 && index < it.length()) {
                return (LatentChunk) it.get(index);
            }
        }
        return null;
    }

    @Override
    public final int getFrameCount(int mode) {
        return this.frameCount(mode);
    }

    @Override
    public final void clear() {
        // After clear, addFrame throws for every mode until makeResident or preparePending assigns
        // one again.
        this.residentMode = null;
        this.residentFrames = new AtomicReferenceArray<>(0);
        this.residentCount.set(0);
        this.resetPending();
    }
}
