/*
 * An immutable value holding one boolean. It equals another PlayoutActiveState with the same flag,
 * its hashCode follows that flag, and toString gives text such as PlayoutActive(active=true).
 */
package unnamed;

public final class PlayoutActiveState implements PlayoutStatus {
    public final boolean active;

    public PlayoutActiveState(boolean z) {
        this.active = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayoutActiveState)) {
            return false;
        }
        return this.active == ((PlayoutActiveState) obj).active;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.active);
    }

    public final String toString() {
        boolean z = this.active;
        StringBuilder sb = new StringBuilder("PlayoutActive(active=");
        sb.append(z);
        sb.append(")");
        return sb.toString();
    }
}
