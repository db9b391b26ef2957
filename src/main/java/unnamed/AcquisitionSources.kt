/*
 * Serializable acquisition source with optional id, checked flag and title.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class AcquisitionSources(
    val acquisitionSourceId: String? = null,
    val isChecked: Boolean? = null,
    val title: String? = null
)
