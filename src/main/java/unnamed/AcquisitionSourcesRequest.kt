/*
 * Serializable request that wraps one list of source strings; its equality, hash and text form all
 * come from that list alone.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable()
public class AcquisitionSourcesRequest(public val acquisitionSources: List<String>) {
    override fun hashCode(): Int = acquisitionSources.hashCode()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AcquisitionSourcesRequest) return false
        // The lists are compared element by element, in order.
        if (acquisitionSources != other.acquisitionSources) return false
        return true
    }

    override fun toString(): String = "AcquisitionSourcesRequest(acquisitionSources=$acquisitionSources)"
}
