package unnamed;

import android.util.Pair;

/**
 * A {@link SeekMap2} implementation that linearly interpolates between seek points.
 */
public final class InterpolatingSeekMap implements SeekMap2 {

  public final long[] durationsUs;
  public final long[] positionsBytes;
  public final long durationUs;

  /**
   * Both arrays must be parallel. positions must be non-empty when durationUs is unset.
   */
  public InterpolatingSeekMap(long[] sampleTimesUs, long[] positions, long durationUs) {
    this.durationsUs = sampleTimesUs;
    this.positionsBytes = positions;
    // -9223372036854775807L marks an unset duration; fall back to the last reference value.
    this.durationUs = durationUs == -9223372036854775807L ? Utils.msToUs(positions[positions.length - 1]) : durationUs;
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public SeekPoints getSeekPoints(long timeUs) {
    // Clamps the time to [0, durationUs] and converts it to milliseconds before the lookup.
    long timeMs = Utils.usToMs(Utils.constrainValue(timeUs, 0L, durationUs));
    Pair<Long, Long> positionUsTimeUsPair =
        interpolate(positionsBytes, durationsUs, timeMs);
    long timeUsAtStartPosition = Utils.msToUs(positionUsTimeUsPair.first);
    long endPosition = positionUsTimeUsPair.second;
    SeekPoint seekPoint = new SeekPoint(timeUsAtStartPosition, endPosition);
    // The same point is used on both sides, so no bracketing pair is offered.
    return new SeekPoints(seekPoint, seekPoint);
  }

  @Override
  public int getAverageBitrate() {
    return -2147483647;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public long getDataEndPosition() {
    return -1L;
  }

  @Override
  public long getTimeUs(long position) {
    return Utils.msToUs(interpolate(durationsUs, positionsBytes, position).second);
  }

  /**
   * Interpolates a value in {@code secondary} given a position in {@code primary}, where the two
   * are assumed to be parallel. Past the last entry, the last pair of values is returned.
   */
  public static Pair<Long, Long> interpolate(
      long[] primary, long[] secondary, long position) {
    int index = Utils.binarySearchFloor(primary, position, /* inclusive= */ true);

    long primaryAtStartPosition = primary[index];
    long secondaryAtStartPosition = secondary[index];
    int nextIndex = index + 1;
    if (nextIndex == primary.length) {
      // Past the last entry, the stored pair is returned rather than the query position.
      return Pair.create(primaryAtStartPosition, secondaryAtStartPosition);
    }
    long primaryAtEndPosition = primary[nextIndex];
    long secondaryAtEndPosition = secondary[nextIndex];
    // Equal neighbours give fraction 0, which avoids dividing by zero. Example: primary 0 and 100,
    // secondary 1000 and 3000, position 25 give fraction 0.25 and value 1500.
    double fractionAtStartPosition = primaryAtEndPosition == primaryAtStartPosition ? 0.0
        : ((double) position - primaryAtStartPosition) / (primaryAtEndPosition - primaryAtStartPosition);
    long secondaryDifference = secondaryAtEndPosition - secondaryAtStartPosition;
    long interpolatedSecondaryValue =
        (long) (fractionAtStartPosition * secondaryDifference) + secondaryAtStartPosition;
    // The first element of the pair is the query position itself.
    return Pair.create(position, interpolatedSecondaryValue);
  }
}
