/*
 * Serializable record whose JSON key image_path maps to the imageUrl property.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PictureDto(
    @SerialName("filename")
    val filename: String,

    @SerialName("image_path")
    val imageUrl: String
)
