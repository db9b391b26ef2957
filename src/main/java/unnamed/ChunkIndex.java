package unnamed;

import java.util.Arrays;

/**
 * Seek map over a run of chunks. The arrays are parallel, and timesUs must be ascending for the
 * binary search.
 */
public final class ChunkIndex implements SeekMap {

  /** The number of chunks in the index. */
  public final int length;

  /**
   * An array of chunk sizes in bytes. Elements {@code sizes[i]} for {@code 0 <= i < length} are the
   * sizes of each chunk.
   */
  public final int[] sizes;

  /**
   * An array of byte offsets. Elements {@code offsets[i]} for {@code 0 <= i < length} are the byte
   * offsets of each chunk.
   */
  public final long[] offsets;

  /**
   * An array of chunk durations in microseconds. Elements {@code durationsUs[i]} for {@code 0 <= i
   * < length} are the durations of each chunk.
   */
  public final long[] durationsUs;

  /**
   * An array of chunk timestamps in microseconds. Elements {@code timesUs[i]} for {@code 0 <= i <
   * length} are the timestamps of each chunk.
   */
  public final long[] timesUs;

  public final long durationUs;

  /**
   * Creates a new instance.
   *
   * @param sizes An array of chunk sizes in bytes.
   * @param offsets An array of byte offsets.
   * @param durationsUs An array of chunk durations in microseconds.
   * @param timesUs An array of chunk timestamps in microseconds.
   */
  public ChunkIndex(
      int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
    this.sizes = sizes;
    this.offsets = offsets;
    this.durationsUs = durationsUs;
    this.timesUs = timesUs;
    // length comes from sizes alone, so the other three arrays need at least that many entries.
    this.length = sizes.length;
    if (length > 0) {
      // Total duration is the last chunk's start plus its duration: 9_000_000 + 1_000_000 =
      // 10_000_000 us.
      int largestSizeIndex = length - 1;
      durationUs = durationsUs[largestSizeIndex] + timesUs[largestSizeIndex];
    } else {
      // An empty index reports zero duration.
      durationUs = 0L;
    }
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public SeekPoints getSeekPoints(long timeUs) {
    // Picks the chunk whose start time is at or before timeUs.
    int chunkIndex = Util.binarySearchFloor(timesUs, timeUs, true);
    SeekPoint a = new SeekPoint(timesUs[chunkIndex], offsets[chunkIndex]);
    // An exact hit or the last chunk gives a single point. Otherwise timeUs is bracketed by the
    // next chunk's start: with times {0, 2_000_000} and timeUs 1_000_000, the points are 0 and
    // 2_000_000.
    if (timesUs[chunkIndex] >= timeUs || chunkIndex == length - 1) {
      return new SeekPoints(a, a);
    } else {
      SeekPoint b = new SeekPoint(timesUs[chunkIndex + 1], offsets[chunkIndex + 1]);
      return new SeekPoints(a, b);
    }
  }

  @Override
  public String toString() {
    return "ChunkIndex(length="
        + length
        + ", sizes="
        + Arrays.toString(sizes)
        + ", offsets="
        + Arrays.toString(offsets)
        + ", timeUs="
        + Arrays.toString(timesUs)
        + ", durationsUs="
        + Arrays.toString(durationsUs)
        + ")";
  }
}
