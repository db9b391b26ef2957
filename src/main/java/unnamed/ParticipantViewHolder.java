/*
 * Adds nothing to BaseViewHolder; the constructor passes its argument straight through.
 */
package unnamed;

public final class ParticipantViewHolder extends BaseViewHolder
{
	public ParticipantViewHolder(io.livekit.android.room.participant.b paramsModifier)
	{
		super(paramsModifier);
	}
}
