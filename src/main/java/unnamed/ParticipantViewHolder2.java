/*
 * BaseViewHolder subtype that passes its participant straight to super.
 */
package unnamed;

public final class ParticipantViewHolder2 extends BaseViewHolder {
    public ParticipantViewHolder2(io.livekit.android.room.participant.b participant) {
        super(participant);
    }
}
