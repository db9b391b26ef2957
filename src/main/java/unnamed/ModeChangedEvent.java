/*
 * Event carrying an AvatarMode. Two events are equal when their modes are the same reference, the
 * hash is the mode's own hash, and toString prints ModeChanged(mode=…).
 */
package unnamed;

import com.rentavo.avatar.ml.core.api.AvatarMode;

public final class ModeChangedEvent implements AvatarEvent {
    public final AvatarMode mode;

    public ModeChangedEvent(AvatarMode mode) {
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof ModeChangedEvent && this.mode == ((ModeChangedEvent)other).mode;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // A null mode makes hashCode throw NullPointerException, though equals and toString accept
        // it.
        return this.mode.hashCode();
    }

    @Override
    public final String toString() {
        return "ModeChanged(mode=" + this.mode + ")";
    }
}
