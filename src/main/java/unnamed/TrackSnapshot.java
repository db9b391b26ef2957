/*
 * Immutable copy of a StreamBufferState's fields, together with toBuilder, which writes them back
 * into a new StreamBufferState. The two directions use the same fixed field pairing, so a round
 * trip keeps every value. The format is checked for null on the way in, while arrays and long
 * arrays are passed along by reference.
 */
package unnamed;

import com.google.common.primitives.ImmutableLongArray;

public final class TrackSnapshot {
    public final int trackType;
    public final int trackIndex;
    public final long startUs;
    public final long durationUs;
    public final long minTimeUs;
    public final long maxTimeUs;
    public final androidx.media3.common.b format;
    public final boolean isDefault;
    public final TrackSegment[] segments;
    public final int segmentCount;
    public final ImmutableLongArray sampleTimesUs;
    public final ImmutableLongArray sampleSizes;
    public final boolean hasGaps;
    public final int flags;

    public TrackSnapshot(StreamBufferState streamBufferState) {
        // Field names differ from the source, so go by this pairing: sequenceNumber to trackType,
        // endTimeUs to durationUs, durationUs to minTimeUs, bufferedUs to maxTimeUs, isLast to
        // isDefault, isKeyFrame to hasGaps, flagsCount to flags. The other fields keep matching
        // names.
        this.trackType = streamBufferState.sequenceNumber;
        this.trackIndex = streamBufferState.trackIndex;
        this.startUs = streamBufferState.startTimeUs;
        this.durationUs = streamBufferState.endTimeUs;
        this.minTimeUs = streamBufferState.durationUs;
        this.maxTimeUs = streamBufferState.bufferedUs;
        androidx.media3.common.b bVar = streamBufferState.format;
        // getClass throws NullPointerException on a null format, so a snapshot always holds one.
        bVar.getClass();
        this.format = bVar;
        this.isDefault = streamBufferState.isLast;
        // The segments array is shared with the source, so later writes to its elements show
        // through both. The ImmutableLongArray values cannot change.
        this.segments = streamBufferState.segments;
        this.segmentCount = streamBufferState.segmentCount;
        this.sampleTimesUs = streamBufferState.sampleOffsets;
        this.sampleSizes = streamBufferState.sampleSizes;
        this.hasGaps = streamBufferState.isKeyFrame;
        this.flags = streamBufferState.flagsCount;
    }

    /**
     * Returns a new StreamBufferState with each field written back to the one it was read from, as
     * listed at construction.
     */
    public final StreamBufferState toBuilder() {
        StreamBufferState streamBufferState = new StreamBufferState();
        streamBufferState.sequenceNumber = this.trackType;
        streamBufferState.trackIndex = this.trackIndex;
        streamBufferState.startTimeUs = this.startUs;
        streamBufferState.endTimeUs = this.durationUs;
        streamBufferState.durationUs = this.minTimeUs;
        streamBufferState.bufferedUs = this.maxTimeUs;
        streamBufferState.format = this.format;
        streamBufferState.isLast = this.isDefault;
        streamBufferState.segments = this.segments;
        streamBufferState.segmentCount = this.segmentCount;
        streamBufferState.sampleOffsets = this.sampleTimesUs;
        streamBufferState.sampleSizes = this.sampleSizes;
        streamBufferState.isKeyFrame = this.hasGaps;
        streamBufferState.flagsCount = this.flags;
        return streamBufferState;
    }
}
