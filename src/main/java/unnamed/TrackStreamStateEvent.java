/*
 * Carries a track reference and its stream state together as one ComposeHelpers subtype; both
 * fields are final.
 */
package unnamed;

import io.livekit.android.room.track.Track$StreamState;

public final class TrackStreamStateEvent extends ComposeHelpers {
    public final io.livekit.android.room.track.d track;
    public final Track$StreamState streamState;

    public TrackStreamStateEvent(io.livekit.android.room.track.d track, Track$StreamState streamState) {
        this.track = track;
        this.streamState = streamState;
    }
}
