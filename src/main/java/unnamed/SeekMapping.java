/*
 * A seek map that always reports itself seekable and answers each time with a single seek point,
 * after converting the time with timeMapper and interpolating it against the stored offsets.
 */
package unnamed;

public final class SeekMapping implements SeekMap {
    public final LongToLongFunction timeMapper;
    public final long durationUs;
    public final long startOffset;
    public final long endOffset;
    public final long firstFrameOffset;
    public final long lastFrameOffset;

    public SeekMapping(final LongToLongFunction timeMapper, final long durationUs, final long startOffset, final long endOffset, final long firstFrameOffset, final long lastFrameOffset) {
        super();
        this.timeMapper = timeMapper;
        this.durationUs = durationUs;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.firstFrameOffset = firstFrameOffset;
        this.lastFrameOffset = lastFrameOffset;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPoints getSeekPoints(final long timeUs) {
        final long convert = this.timeMapper.convert(timeUs);
        final long firstFrameOffset = this.firstFrameOffset;
        final long lastFrameOffset = this.lastFrameOffset;
        // The converted time is interpolated against the start and end offsets and the first and
        // last frame offsets; the point keeps the original timeUs.
        final long interpolate = ScrollInterpolator.interpolate(convert, 0L, this.startOffset, this.endOffset, firstFrameOffset, lastFrameOffset);
        SeekPoint point;
        // The same point fills both entries, so no pair brackets the requested time.
        return new SeekPoints(point = new SeekPoint(timeUs, interpolate), point);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
