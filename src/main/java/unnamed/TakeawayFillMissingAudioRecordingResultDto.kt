package unnamed

import kotlinx.serialization.Serializable

/**
 * Result part of a fill-missing-words recording check: the verdict's text and colour as the card
 * shows them, and whether it earned a star; each may be missing.
 */
@Serializable
class TakeawayFillMissingAudioRecordingResultDto(
    val text: String? = null,
    val color: String? = null,
    val starred: Boolean? = null,
)
