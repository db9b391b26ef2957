/*
 * A ViewTransition that keeps only the published track; the room argument is checked for null
 * through getClass, and the track info and participant arguments are not stored.
 */
package unnamed;

public final class TrackPublishedEvent extends ViewTransition {
    public final io.livekit.android.room.track.d track;

    public TrackPublishedEvent(io.livekit.android.room.f room, io.livekit.android.room.track.d track,
            io.livekit.android.room.track.c trackInfo, io.livekit.android.room.participant.c participant) {
        super();
        room.getClass();
        this.track = track;
    }
}
