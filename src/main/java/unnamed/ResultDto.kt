/*
 * Serializable data holding text, a color string and an optional starred flag.
 */
package unnamed

import kotlinx.serialization.Serializable as Serializable2

@Serializable2
internal data class ResultDto(
    val text: String,
    val color: String,
    val starred: Boolean?,
) {
    companion object;
}
