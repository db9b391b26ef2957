/*
 * Value key pairing a count with an enabled flag, with equality and hashing over both fields, so
 * it can serve as a map or remember key.
 */
package unnamed;

public final class CountEnabledKey {
    public final int count;
    public final boolean enabled;

    public CountEnabledKey(int count, boolean enabled) {
        this.count = count;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || CountEnabledKey.class != obj.getClass()) {
                return false;
            }
            CountEnabledKey countEnabledKey = (CountEnabledKey) obj;
            if (this.count != countEnabledKey.count || this.enabled != countEnabledKey.enabled) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is count times 31, plus 1 when enabled. For example, count 3 gives 94 when
        // enabled and 93 when disabled.
        return (this.count * 31) + (this.enabled ? 1 : 0);
    }
}
