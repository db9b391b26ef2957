/*
 * Holds the participant and the track involved in a failed track publication. The participant also
 * goes to BaseViewHolder's constructor, while the PublishException argument is not stored.
 */
package unnamed;

import io.livekit.android.room.track.TrackException;

public final class TrackPublishFailure extends BaseViewHolder {
    public final io.livekit.android.room.participant.a participant;
    public final io.livekit.android.room.track.d track;

    public TrackPublishFailure(io.livekit.android.room.participant.a participant, io.livekit.android.room.track.d track, TrackException.PublishException publishException) {
        super(participant);
        this.participant = participant;
        this.track = track;
    }
}
