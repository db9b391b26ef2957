package unnamed

import kotlinx.serialization.Serializable

/**
 * A header line of the trial plans screen's stored texts (OtherPlansVersionDto.header): its text
 * and image name.
 */
@Serializable
internal data class OtherPlansHeaderItem(
    val text: String? = null,
    val imageName: String? = null,
)
