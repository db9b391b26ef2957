/*
 * A mutable record of start, duration, end and current position values, plus a state code, a
 * prepared flag, the last seek value and its own TextLayout. UNSET fills all four time values with
 * -9223372036854775807L and sets state 0. lastSeekUs starts at that same value in every instance.
 */
package unnamed;

public final class PlaybackPosition {
    public static final PlaybackPosition UNSET;
    public final long durationUs;
    public final long endTimeUs;
    public boolean isPrepared;
    public long lastSeekUs;
    public final TextLayout buffer;
    public int state;
    public final long startTimeUs;
    public long positionUs;

    static  {
        UNSET = new PlaybackPosition(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, 0);
    }

    public PlaybackPosition(final long startTimeUs, final long durationUs, final long endTimeUs, final long positionUs, final int state) {
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        this.endTimeUs = endTimeUs;
        this.positionUs = positionUs;
        this.state = state;
        this.buffer = new TextLayout((byte)2);
        this.lastSeekUs = -9223372036854775807L;
    }
}
