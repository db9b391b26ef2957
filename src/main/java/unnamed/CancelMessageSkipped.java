/*
 * Analytics event carrying a message id, reported under a fixed name with that id as its single
 * property; equality, hash and text depend only on the id.
 */
package unnamed;

import java.util.Map;

public final class CancelMessageSkipped implements AnalyticsEvent2
{
	public final int msgId;
	public final Map params;

	public CancelMessageSkipped(int msgId)
	{
		this.msgId = msgId;
		// The id is stored as a decimal string under msg_id, so 42 becomes {msg_id="42"}, and the
		// singleton map cannot be modified afterwards.
		this.params = java.util.Collections.singletonMap("msg_id", String.valueOf(msgId));
	}

	@Override
	public final String getName()
	{
		return "cancel_message_skipped";
	}

	@Override
	public final Map getProperties()
	{
		return this.params;
	}

	@Override
	public final boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		if (!(o instanceof CancelMessageSkipped)) {
			return false;
		}
		CancelMessageSkipped other = (CancelMessageSkipped) o;
		return msgId == other.msgId;
	}

	@Override
	public final int hashCode()
	{
		return Integer.hashCode(msgId);
	}

	@Override
	public final String toString()
	{
		return "CancelMessageSkipped(msgId=" + msgId + ")";
	}
}
