package unnamed

/**
 * Describes the thickness of the font glyphs, a value in the range [1, 1000].
 */
class FontWeight(val weight: Int) : Comparable<FontWeight> {

    init {
        // Every instance holds a weight in 1..1000; 0 or 1001 throws IllegalArgumentException
        // here.
        require(weight in 1..1000) {
            "Font weight can be in range [1, 1000]. Current value: $weight"
        }
    }

    fun compareWeights(other: FontWeight) = weight.compareTo(other.weight)

    /**
     * Ordering is by weight alone, which agrees with equals.
     */
    override operator fun compareTo(other: FontWeight) = compareWeights(other)

    override fun equals(other: Any?): Boolean {
        return other is FontWeight && weight == other.weight
    }

    /**
     * Equal weights give equal hashes, since equals compares only weight.
     */
    override fun hashCode(): Int {
        return weight
    }

    override fun toString(): String {
        return "FontWeight(weight=$weight)"
    }

    /**
     * Normal, Medium and SemiBold are the same instances as W400, W500 and W600.
     */
    companion object {
        /** Light font weight */
        val W300 = FontWeight(300)

        /** Normal font weight */
        val W400 = FontWeight(400)

        /** Medium font weight - slightly heavier than normal */
        val W500 = FontWeight(500)

        /** Semi Bold font weight - between medium and bold */
        val W600 = FontWeight(600)

        /** Bold font weight - heavy weight */
        val W700 = FontWeight(700)

        /** Extra bold font weight - very heavy */
        val W800 = FontWeight(800)

        /** Black font weight */
        val W900 = FontWeight(900)

        /** Same as [W400]. */
        val Normal = W400

        /** Same as [W500]. */
        val Medium = W500

        /** Same as [W600]. */
        val SemiBold = W600

        /** The nine standard weights, from 100 to 900. */
        val AllWeights = listOf(FontWeight(100), FontWeight(200), W300, W400, W500, W600, W700, W800, W900)
    }
}
