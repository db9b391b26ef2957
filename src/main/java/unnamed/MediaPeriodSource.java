/*
 * Declares the operations of a loadable media period: preparing with a callback and start
 * position, reading track groups, selecting tracks into sample streams, seeking, discarding buffer
 * and releasing.
 */
package unnamed;

public interface MediaPeriodSource extends LoadingSource {

    long selectTracks(AudioTrackSelection[] selections, boolean[] retainFlags, SampleStream[] streams, boolean[] resetFlags, long positionUs);

    void maybeThrowPrepareError();

    long getAdjustedSeekPositionUs(long positionUs, OffsetLength offsetLength);

    void discardBuffer(long positionUs);

    void prepare(MediaPeriodCallback callback, long positionUs);

    void release();

    long readDiscontinuity();

    TrackGroupArray getTrackGroups();

    long seekToUs(long positionUs);
}
