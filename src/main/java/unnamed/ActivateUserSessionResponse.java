/*
 * Immutable serializable response that carries a single flag, isUserActive. The generated
 * serializer builds it through the bitmask constructor. Equality, the hash code and the text form
 * all come from that one field.
 */
package unnamed;

@kotlinx.serialization.Serializable
public final class ActivateUserSessionResponse {
    public static final ActivateUserSessionResponseCompanion Companion = new ActivateUserSessionResponseCompanion();

    public final boolean isUserActive;

    /**
     * The deserializer calls this with i as a bitmask of the fields it actually read. Bit 0 must
     * be set because isUserActive is required; a mask of 0, for example, raises a missing-field
     * exception against the serializer's descriptor.
     */
    public ActivateUserSessionResponse(int i, boolean isUserActive) {
        if (1 != (i & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 1, ActivateUserSessionResponseSerializer.INSTANCE.getDescriptor());
            // Unreachable after the throwing call; it only tells the compiler that this branch
            // ends.
            throw null;
        }
        this.isUserActive = isUserActive;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivateUserSessionResponse)) {
            return false;
        }
        return this.isUserActive == ((ActivateUserSessionResponse) obj).isUserActive;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isUserActive);
    }

    @Override
    public final String toString() {
        return "ActivateUserSessionResponse(isUserActive=" + this.isUserActive + ")";
    }
}
