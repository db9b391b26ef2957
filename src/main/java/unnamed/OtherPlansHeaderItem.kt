package unnamed

import kotlinx.serialization.Serializable

/**
 * A header line of the trial plans screen's stored texts (OtherPlansVersionDto.header): its text
 * and image name. The serializable `HeaderItem` of the same shape shares its name with another
 * built class, so it stays out and this one is read instead.
 */
@Serializable
internal data class OtherPlansHeaderItem(
    val text: String? = null,
    val imageName: String? = null,
)
