/*
 * An analytics event for a successful hold-to-record that carries the recording duration. The
 * constructor builds the parameter map once, with a fixed outcome of success and the duration as a
 * decimal string. Equality, hashing and toString depend only on durationMs.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;

public final class UserRecordingAudioSucceeded implements AnalyticsEvent {
    public final long durationMs;
    public final Map parameters;

    public UserRecordingAudioSucceeded(long durationMs) {
        this.durationMs = durationMs;
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair<>("user_mic_hold_outcome", "success");
        // The duration is sent as text; for example, 1500 becomes "1500".
        String duration = String.valueOf(durationMs);
        pairs[1] = new Pair<>("duration", duration);
        this.parameters = kotlin.collections.b.f(pairs);
    }

    @Override
    public String eventName() {
        return "hold_mic_to_record";
    }

    @Override
    public Map parameters() {
        return this.parameters;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserRecordingAudioSucceeded)) {
            return false;
        }
        return this.durationMs == ((UserRecordingAudioSucceeded) other).durationMs;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.durationMs);
    }

    @Override
    public String toString() {
        return StringUtils3.concat(this.durationMs, "UserRecordingAudioSucceeded(durationMs=", ")");
    }
}
