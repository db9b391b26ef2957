/*
 * Immutable value record for one trace entry of a gRPC channel: a description, a severity, a
 * timestamp in nanoseconds and a subchannel reference. equals, hashCode and toString all cover
 * these same fields, and they also cover a channel slot that is always null.
 */
package unnamed;

import io.grpc.InternalChannelz$ChannelTrace$Event$Severity;

import java.util.Objects;

public final class ChannelTraceEvent {
	public final String description;
	public final InternalChannelz$ChannelTrace$Event$Severity severity;
	public final long timestampNanos;
	public final TracedChannel subchannelRef;

	public ChannelTraceEvent(String description, InternalChannelz$ChannelTrace$Event$Severity severity, long timestampNanos, TracedSubchannel subchannelRef) {
		this.description = description;
		this.severity = severity;
		this.timestampNanos = timestampNanos;
		this.subchannelRef = subchannelRef;
	}

	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof ChannelTraceEvent)) {
			return false;
		}
		ChannelTraceEvent channelTraceEvent = (ChannelTraceEvent) obj;
		// severity is dereferenced directly, so equals expects it to be non-null on this side;
		// description and subchannelRef are compared null-safely.
		return Objects.equals(this.description, channelTraceEvent.description) && this.severity.equals(channelTraceEvent.severity) && this.timestampNanos == channelTraceEvent.timestampNanos && Objects.equals(this.subchannelRef, channelTraceEvent.subchannelRef);
	}

	@Override
	public final int hashCode() {
		// The constant null fills the fourth slot, matching the channelRef entry that toString
		// prints. It adds the same amount to every hash.
		return Objects.hash(this.description, this.severity, Long.valueOf(this.timestampNanos), null, this.subchannelRef);
	}

	@Override
	public final String toString() {
		ToStringBuilder toStringBuilderSimpleClassName = ComposeHelpers.simpleClassName(this);
		// Each call passes the value first and its label second; entries appear in this order.
		toStringBuilderSimpleClassName.addValue(this.description, "description");
		toStringBuilderSimpleClassName.addValue(this.severity, "severity");
		toStringBuilderSimpleClassName.addLong(this.timestampNanos, "timestampNanos");
		toStringBuilderSimpleClassName.addValue(null, "channelRef");
		toStringBuilderSimpleClassName.addValue(this.subchannelRef, "subchannelRef");
		return toStringBuilderSimpleClassName.toString();
	}
}
