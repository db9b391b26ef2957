/*
 * Serves as the base for a color space whose component 0 spans 0..1 and whose components 1 and 2
 * span -0.5..0.5. It converts through two 3x3 matrices with a cubic step between them. transformTo
 * goes forward (m1, cube root, m2) and packs the result with alpha for a target space. toXyPacked
 * and luminance go backward (clamp, inverseM2, cube, inverseM1) and keep the first two outputs or
 * the third output. Every matrix is read as output i = sum over j of input j times M[i + 3j].
 * Equality and hashing use name, model and id.
 */
package unnamed

abstract class ColorSpace4(
    val name: String,
    val model: Long,
    val id: Int,
) {
    /**
     * Rejects an empty name or an id outside -1..63 at construction, so an invalid subclass
     * instance never exists.
     */
    init {
        require(name.isNotEmpty()) {
            "The name of a color space cannot be null and must contain at least 1 character"
        }

        require(id in -1..63) {
            "The id must be between -1 and 63"
        }
    }

    /**
     * Index 0 is bounded to 0..1 and every other index to -0.5..0.5, matching the clamps in
     * toXyPacked and luminance.
     */
    public open fun minComponentValue(i: Int): Float = if (i == 0) 0.0f else -0.5f
    public open fun maxComponentValue(i: Int): Float = if (i == 0) 1.0f else 0.5f

    public open fun isWideGamut() = false

    public open fun toXyPacked(
        r: Float,
        g: Float,
        b: Float,
    ): Long {
        // Inputs are clamped to the component bounds before the inverse matrices are applied.
        val clampR = r.coerceIn(0.0f, 1.0f)
        val clampG = g.coerceIn(-0.5f, 0.5f)
        val clampB = b.coerceIn(-0.5f, 0.5f)

        val dr = clampR * ColorSpaces.LinearSrgb.inverseM2[0] + clampG * ColorSpaces.LinearSrgb.inverseM2[3] + clampB * ColorSpaces.LinearSrgb.inverseM2[6]
        val dg = clampR * ColorSpaces.LinearSrgb.inverseM2[1] + clampG * ColorSpaces.LinearSrgb.inverseM2[4] + clampB * ColorSpaces.LinearSrgb.inverseM2[7]
        val db = clampR * ColorSpaces.LinearSrgb.inverseM2[2] + clampG * ColorSpaces.LinearSrgb.inverseM2[5] + clampB * ColorSpaces.LinearSrgb.inverseM2[8]

        // Cubing undoes the cube root taken in transformTo.
        val dr3 = dr * dr * dr
        val dg3 = dg * dg * dg
        val db3 = db * db * db

        val cr = dr3 * ColorSpaces.LinearSrgb.inverseM1[0] + dg3 * ColorSpaces.LinearSrgb.inverseM1[3] + db3 * ColorSpaces.LinearSrgb.inverseM1[6]
        val cg = dr3 * ColorSpaces.LinearSrgb.inverseM1[1] + dg3 * ColorSpaces.LinearSrgb.inverseM1[4] + db3 * ColorSpaces.LinearSrgb.inverseM1[7]

        // cr's float bits go in the high 32 bits and cg's in the low; the mask stops sign
        // extension, e.g. -1f bits 0xBF800000 would otherwise widen to 0xFFFFFFFFBF800000 and
        // overwrite the high half.
        return (cr.toRawBits().toLong() shl 32) or (cg.toRawBits().toLong() and 0xffffffffL)
    }

    public open fun transformTo(
        x: Float,
        y: Float,
        z: Float,
        a: Float,
        colorSpace: ColorSpace4,
    ): Long {
        val cx = x * ColorSpaces.LinearSrgb.m1[0] + y * ColorSpaces.LinearSrgb.m1[3] + z * ColorSpaces.LinearSrgb.m1[6]
        val cy = x * ColorSpaces.LinearSrgb.m1[1] + y * ColorSpaces.LinearSrgb.m1[4] + z * ColorSpaces.LinearSrgb.m1[7]
        val cz = x * ColorSpaces.LinearSrgb.m1[2] + y * ColorSpaces.LinearSrgb.m1[5] + z * ColorSpaces.LinearSrgb.m1[8]

        val tx = cx.cubeRoot()
        val ty = cy.cubeRoot()
        val tz = cz.cubeRoot()

        val czX = tx * ColorSpaces.LinearSrgb.m2[0] + ty * ColorSpaces.LinearSrgb.m2[3] + tz * ColorSpaces.LinearSrgb.m2[6]
        val czY = tx * ColorSpaces.LinearSrgb.m2[1] + ty * ColorSpaces.LinearSrgb.m2[4] + tz * ColorSpaces.LinearSrgb.m2[7]
        val czZ = tx * ColorSpaces.LinearSrgb.m2[2] + ty * ColorSpaces.LinearSrgb.m2[5] + tz * ColorSpaces.LinearSrgb.m2[8]

        return UiUtils.packColor(czX, czY, czZ, a, colorSpace)
    }

    public open fun luminance(
        r: Float,
        g: Float,
        b: Float,
    ): Float {
        val clampR = r.coerceIn(0.0f, 1.0f)
        val clampG = g.coerceIn(-0.5f, 0.5f)
        val clampB = b.coerceIn(-0.5f, 0.5f)

        val dr = clampR * ColorSpaces.LinearSrgb.inverseM2[0] + clampG * ColorSpaces.LinearSrgb.inverseM2[3] + clampB * ColorSpaces.LinearSrgb.inverseM2[6]
        val dg = clampR * ColorSpaces.LinearSrgb.inverseM2[1] + clampG * ColorSpaces.LinearSrgb.inverseM2[4] + clampB * ColorSpaces.LinearSrgb.inverseM2[7]
        val db = clampR * ColorSpaces.LinearSrgb.inverseM2[2] + clampG * ColorSpaces.LinearSrgb.inverseM2[5] + clampB * ColorSpaces.LinearSrgb.inverseM2[8]

        val dr3 = dr * dr * dr
        val dg3 = dg * dg * dg
        val db3 = db * db * db

        // Repeats the steps of toXyPacked but keeps only the third output, from the third row of
        // inverseM1.
        return dr3 * ColorSpaces.LinearSrgb.inverseM1[2] + dg3 * ColorSpaces.LinearSrgb.inverseM1[5] + db3 * ColorSpaces.LinearSrgb.inverseM1[8]
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ColorSpace4

        if (id != other.id) return false
        if (name != other.name) return false
        if (!ModifierHelpers.modelEquals(model, other.model)) return false

        return true
    }

    /**
     * Combines the same three fields that equals compares: name, then model through
     * combineHashLong, then id.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result
        result = ArithmeticHelper.combineHashLong(model, result, 31)
        result += id
        return result
    }

    final override fun toString(): String = "$name (id=$id, model=${ModifierHelpers.modelToString(model)})"
}
