/*
 * Holds a list of challenge integers together with a background resource id.
 */
package unnamed

data class ChallengesData(
    val challenges: List<Int>,
    val backgroundResId: Int,
)
