/*
 * Holds eight shape values, each read from the matching ShapeTokenKeys entry when an instance is
 * built. Equality, hashing and a readable string are written by hand over those fields.
 */
package unnamed

class Shapes {
    /**
     * Every field comes from the ShapeTokenKeys entry of the same size, except that
     * extralargeIncreased reads extraLargeIncreased.
     */
    val extraSmall: ShapeUtils = ShapeTokenKeys.extraSmall
    val small: ShapeUtils = ShapeTokenKeys.small
    val medium: ShapeUtils = ShapeTokenKeys.medium
    val large: ShapeUtils = ShapeTokenKeys.large
    val extraLarge: ShapeUtils = ShapeTokenKeys.extraLarge
    val largeIncreased: ShapeUtils = ShapeTokenKeys.largeIncreased
    val extralargeIncreased: ShapeUtils = ShapeTokenKeys.extraLargeIncreased
    val extraExtraLarge: ShapeUtils = ShapeTokenKeys.extraExtraLarge

    /**
     * Compares the fields in declaration order and returns false at the first mismatch.
     * extraExtraLarge decides the result only when all seven before it match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Shapes) return false
        if (this.extraSmall != other.extraSmall) {
            return false
        } else {
            if (this.small != other.small) {
                return false
            } else {
                if (this.medium != other.medium) {
                    return false
                } else {
                    if (this.large != other.large) {
                        return false
                    } else {
                        if (this.extraLarge != other.extraLarge) {
                            return false
                        } else {
                            if (this.largeIncreased != other.largeIncreased) {
                                return false
                            } else {
                                if (this.extralargeIncreased != other.extralargeIncreased) {
                                    return false
                                } else {
                                    return this.extraExtraLarge == other.extraExtraLarge
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Folds the eight field hashes in declaration order with multiplier 31, using the same fields
     * as equals. Example: if extraSmall hashes to 1 and small hashes to 2, the first two steps
     * give 31*1+2 = 33.
     */
    override fun hashCode(): Int {
        var result: Int = this.extraSmall.hashCode()
        result = 31 * result + this.small.hashCode()
        result = 31 * result + this.medium.hashCode()
        result = 31 * result + this.large.hashCode()
        result = 31 * result + this.extraLarge.hashCode()
        result = 31 * result + this.largeIncreased.hashCode()
        result = 31 * result + this.extralargeIncreased.hashCode()
        result = 31 * result + this.extraExtraLarge.hashCode()
        return result
    }

    override fun toString(): String {
        // The string lists largeIncreased before extraLarge, which differs from the declaration
        // order.
        return "Shapes(extraSmall=${this.extraSmall}, small=${this.small}, medium=${this.medium}, large=${this.large}, largeIncreased=${this.largeIncreased}, extraLarge=${this.extraLarge}, extralargeIncreased=${this.extralargeIncreased}, extraExtraLarge=${this.extraExtraLarge})"
    }
}
