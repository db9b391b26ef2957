/*
 * Holds a named goal entry and its checked flag, with hand-written value equality and a hash over
 * all three fields.
 */
package unnamed

class UserGoalVerticals2(
    val name: String,
    val userGoalId: String,
    val isChecked: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserGoalVerticals2) return false
        // All three fields must match, the same set of fields that hashCode combines.
        if (isChecked != other.isChecked) return false
        if (name != other.name) return false
        if (userGoalId != other.userGoalId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = isChecked.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + userGoalId.hashCode()
        return result
    }

    override fun toString(): String =
        "UserGoalVerticals(isChecked=$isChecked, name=$name, userGoalId=$userGoalId)"
}
