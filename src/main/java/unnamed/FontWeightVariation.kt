/*
 * A font weight setting on the fixed 'wght' axis, giving its integer weight as a float.
 */
package unnamed

internal data class FontWeightVariation(
    private val weight: Int,
) {
    fun getAxisName(): String = "wght"

    fun getWeight(): Float = weight.toFloat()

    override fun hashCode(): Int = 31 * "wght".hashCode() + weight

    override fun toString(): String = "FontVariation.Setting(axisName='wght', value=$weight)"
}
