/*
 * Holds two nullable values, readable as JVM fields or through the ObjectPairView getters.
 */
package unnamed

class ObjectPair(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : ObjectPairView {
    override fun getFirst(): Any? {
        return this.first
    }

    override fun getSecond(): Any? {
        return this.second
    }
    override fun equals(other: Any?): Boolean {
        // Any ObjectPairView with equal parts matches, not only another ObjectPair; == lets a null
        // part match a null part.
        if (other is ObjectPairView) {
            val otherPair = other as ObjectPairView
            val fisrtObj = otherPair.getFirst()
            return this.first == fisrtObj && this.second == otherPair.getSecond()
        }
        return false
    }
    override fun hashCode(): Int {
        // A null part hashes as 0.
        return (this.first?.hashCode() ?: 0) * 31 + (this.second?.hashCode() ?: 0)
    }
}
