/*
 * A challenge event that carries one challenge id; equality, hash and string form use only that
 * id, so events with equal ids compare equal.
 */
package unnamed

public class ChallengeShown(
    public val challengeId: String,
) : ChallengeEvent {
    public override fun equals(other: Any?): Boolean {
        this === other && return true
        return other is ChallengeShown && this.challengeId == other.challengeId
    }

    public override fun hashCode(): Int = this.challengeId.hashCode()

    public override fun toString(): String = "ChallengeShown(challengeId=" + this.challengeId + ")"
}
