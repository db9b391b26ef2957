/*
 * Holds image request options and gives them value equality, so two instances built from equal
 * fields act as the same map key.
 */
package unnamed

import coil.size.Precision
import coil.size.Scale

class ImageRequestOptions(
    val data: RequestData?,
    val scale: Scale?,
    val transformations: TransformationSpec?,
    val precision: Precision?,
    val allowInexactSize: Boolean?
) {

    /**
     * Compares the same five fields that hashCode mixes, so equal instances always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageRequestOptions) return false
        return (
                data == other.data &&
                        scale == other.scale &&
                        transformations == other.transformations &&
                        precision == other.precision &&
                        allowInexactSize == other.allowInexactSize
)
    }

    /**
     * With every field null each step yields 0, so the hash is 0.
     */
    override fun hashCode(): Int {
        // The larger multipliers account for option slots that are always unset.
        var result = data?.hashCode() ?: 0
        result = 31 * result + (scale?.hashCode() ?: 0)
        result = 28629151 * result + (transformations?.hashCode() ?: 0)
        result = 31 * result + (precision?.hashCode() ?: 0)
        result = 961 * result + (allowInexactSize?.hashCode() ?: 0)
        return 923521 * result
    }

}
