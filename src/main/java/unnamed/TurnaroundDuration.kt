/*
 * Start and end times, each kept in Ux and Network variants, all nullable and defaulting to null.
 */
package unnamed

data class TurnaroundDuration(
    val startTimeUx: Long? = null,
    val startTimeNetwork: Long? = null,
    val endTimeUx: Long? = null,
    val endTimeNetwork: Long? = null,
)
