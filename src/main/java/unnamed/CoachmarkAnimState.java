/*
 * Immutable value that pairs a message index with a ChatCoachmarkType. Its y position is fixed at
 * 0.0 and is not stored; equals, hashCode and toString use that constant alongside the two fields.
 */
package unnamed;

import com.rentavo.chat.model.ChatCoachmarkType;

public final class CoachmarkAnimState {

    public final int messageIndex;
    public final ChatCoachmarkType coachmarkType;

    public CoachmarkAnimState(int messageIndex, ChatCoachmarkType coachmarkType) {
        // Throws NullPointerException for a null type, so coachmarkType is never null and hashCode
        // can call it without a check.
        coachmarkType.getClass();
        this.messageIndex = messageIndex;
        this.coachmarkType = coachmarkType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CoachmarkAnimState)) {
            return false;
        }
        CoachmarkAnimState casted = (CoachmarkAnimState)other;
        if (this.messageIndex != casted.messageIndex) {
            return false;
        }
        // Types are compared by reference, not with equals().
        if (this.coachmarkType != casted.coachmarkType) {
            return false;
        }
        // Both sides are the constant 0.0, so once the index and type match, the objects are
        // equal.
        if (Float.compare(0.0f, 0.0f) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Float.hashCode(0.0f) is 0, so the result is (index hash * 31 + type hash) * 31; e.g.
        // index 2 with type hash 5 gives (62 + 5) * 31 = 2077.
        return Float.hashCode(0.0f) + (((Integer.hashCode(this.messageIndex) * 31) + this.coachmarkType.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "CoachmarkAnim(messageIndex=" + this.messageIndex + ", coachmarkType=" + this.coachmarkType + ", yPosition=0.0)";
    }
}
