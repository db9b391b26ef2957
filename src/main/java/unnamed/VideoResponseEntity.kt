/*
 * Pairs a phoneme string with the URL of its video.
 */
package unnamed

data class VideoResponseEntity(
    val phoneme: String,
    val url: String,
)
