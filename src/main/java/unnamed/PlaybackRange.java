/*
 * A value type holding start and end as longs, compared through DurationFormatter.isEqual and
 * printed through DurationFormatter.format.
 */
package unnamed;

public final class PlaybackRange {
  public final long end;
  public final long start;

  public PlaybackRange(long start, long end) {
    this.start = start;
    this.end = end;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof PlaybackRange)) {
      return false;
    }
    PlaybackRange playbackRange = (PlaybackRange) obj;
    // Two ranges are equal only when isEqual accepts both the starts and the ends.
    return DurationFormatter.isEqual(this.start, playbackRange.start) && DurationFormatter.isEqual(this.end, playbackRange.end);
  }

  @Override
  public final int hashCode() {
    DurationFormats formats = DurationFormatter.formats;
    // The hash is end's hash plus 31 times start's, so swapping start and end usually changes it.
    return Long.hashCode(this.end) + (Long.hashCode(this.start) * 31);
  }

  @Override
  public final String toString() {
    // Produces text of the form PlaybackRange(start=…, end=…), with each bound formatted by
    // DurationFormatter.
    return TextUtil.concat("PlaybackRange(start=", DurationFormatter.format(this.start), ", end=", DurationFormatter.format(this.end), ")");
  }
}
