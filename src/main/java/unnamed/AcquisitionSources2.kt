/*
 * Holds one serializable acquisition source with an optional id, checked flag and title, each
 * defaulting to null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class AcquisitionSources2(
    val sourceId: String? = null,
    val isChecked: Boolean? = null,
    val title: String? = null
) {
    override fun toString(): String {
        return "AcquisitionSources(sourceId=" + this.sourceId + ", isChecked=" + this.isChecked + ", title=" + this.title + ")"
    }
}
