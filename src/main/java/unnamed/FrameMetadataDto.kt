package unnamed

import kotlinx.serialization.Serializable

/**
 * Serializable metadata of one frame: its index and its original name.
 */
@Serializable
data class FrameMetadataDto(
    val frameIndex: Int,
    val originalName: String
)
