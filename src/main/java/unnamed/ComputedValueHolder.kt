/*
 * Wraps a function that is run on the given CompositionLocalMap at each read.
 */
package unnamed

data class ComputedValueHolder(@JvmField val compute: (CompositionLocalMap) -> Any?) : LocalValueHolder {
    override fun readValue(map: CompositionLocalMap): Any? = compute(map)
}
