/*
 * Immutable settings holding a maximum attempt count, a delay in nanoseconds and a set of
 * non-fatal status codes. All three fields take part in equals, hashCode and toString.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.util.Objects;
import java.util.Set;

public final class HedgingPolicy {
    public final int maxAttempts;
    public final long hedgingDelayNanos;
    public final ImmutableSet nonFatalStatusCodes;

    public HedgingPolicy(int maxAttempts, long hedgingDelayNanos, Set nonFatalStatusCodes) {
        this.maxAttempts = maxAttempts;
        this.hedgingDelayNanos = hedgingDelayNanos;
        this.nonFatalStatusCodes = ImmutableSet.l(nonFatalStatusCodes);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            HedgingPolicy hedgingPolicy = (HedgingPolicy) o;
            // Every field must match; the sets are compared with Objects.equals, which also
            // handles null.
            if (this.maxAttempts != hedgingPolicy.maxAttempts || this.hedgingDelayNanos != hedgingPolicy.hedgingDelayNanos || !Objects.equals(this.nonFatalStatusCodes, hedgingPolicy.nonFatalStatusCodes)) {
                return false;
            }
            return true;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal policies get equal hashes;
        // Objects.hash boxes the int and the long.
        return Objects.hash(this.maxAttempts, Long.valueOf(this.hedgingDelayNanos), this.nonFatalStatusCodes);
    }

    @Override
    public final String toString() {
        // Adds each field by name, in declaration order, to the helper from
        // ComposeHelpers.simpleClassName and returns its text.
        MultiRoleHolder2 helper = ComposeHelpers.simpleClassName(this);
        helper.addProperty("maxAttempts", String.valueOf(this.maxAttempts));
        helper.addLong(this.hedgingDelayNanos, "hedgingDelayNanos");
        helper.addValue(this.nonFatalStatusCodes, "nonFatalStatusCodes");
        return helper.toString();
    }
}
