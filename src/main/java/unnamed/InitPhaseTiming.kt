/*
 * Records how long one named init phase took, in milliseconds.
 */
package unnamed

data class InitPhaseTiming(val name: String, val durationMs: Double) {
    override fun toString(): String = "InitPhase(name=$name, ms=$durationMs)"
}
