/*
 * Converts a SignedScoreTriple into offsets: each value becomes an Int and all three are negated
 * when the sign flag is exactly true, while null values stay null.
 */
package unnamed

class InvertedOffsetsMapper(override val source: DualProvider) : BaseMapper() {
    override val emptyConfig: PairLike
        get() = LazyHolders.emptyConfig

    override fun transform(v: PairLike): Any? {
        val triple = v as SignedScoreTriple
        // A set sign flag negates all three values
        val inverter = if (triple.sign == true) -1 else 1
        return OffsetsFactory.create(triple.first?.toInt()?.times(inverter), triple.second?.toInt()?.times(inverter), triple.third?.toInt()?.times(inverter))
    }
}
