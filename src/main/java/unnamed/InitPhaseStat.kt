/*
 * Holds a name string and a Double ms value, with data-class equality and copy.
 */
package unnamed

data class InitPhaseStat(
    val name: String,
    val ms: Double
)
