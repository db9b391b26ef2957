/*
 * Mutable record of per-track buffer fields, including a segment array, a format, start, end and
 * duration values, and sample offsets and sizes held in ImmutableLongArray. It declares no
 * methods.
 */
package unnamed;

import com.google.common.primitives.ImmutableLongArray;

public final class StreamBufferState {
   public int sequenceNumber;
   public int trackIndex;
   public SegmentInfo[] segments;
   public androidx.media3.common.b format;
   public int segmentCount;
   public boolean isKeyFrame;
   public long durationUs;
   public int flagsCount;
   public boolean isLast;
   public long startTimeUs;
   public ImmutableLongArray sampleOffsets;
   public ImmutableLongArray sampleSizes;
   public long endTimeUs;
   public long bufferedUs;
}
