/*
 * Value object pairing an id with a text id, with equality and hash based on both fields.
 */
package unnamed;

public final class OnboardingChallengeData {
    public final byte id;
    public final int textId;

    public OnboardingChallengeData(int id, int textId) {
        // The id is truncated to a byte, so 300 becomes 44.
        this.id = (byte) id;
        this.textId = textId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OnboardingChallengeData) && this.id == ((OnboardingChallengeData) obj).id && this.textId == ((OnboardingChallengeData) obj).textId;
    }

    public final int hashCode() {
        // Computes 31 × id + textId; for example, id 2 and textId 10 give 72.
        return Integer.hashCode(this.textId) + (Integer.hashCode(this.id) * 31);
    }

    public final String toString() {
        return "OnboardingChallengeData(id=" + this.id + ", textId=" + this.textId + ")";
    }
}
