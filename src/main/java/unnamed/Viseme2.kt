/*
 * Serializable viseme: a type string spanning start to end seconds.
 */
package unnamed

@kotlinx.serialization.Serializable
data class Viseme2(
    val startTimeSec: Double,
    val endTimeSec: Double,
    val type: String
) {
    /**
     * Output labeled Viseme, not Viseme2.
     */
    override fun toString(): String =
        "Viseme(startTimeSec=$startTimeSec, endTimeSec=$endTimeSec, type=$type)"

    companion object
}
