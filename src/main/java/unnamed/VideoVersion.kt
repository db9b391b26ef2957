/*
 * A serializable video variant holding a header, content, texts and buttons, each of which may be
 * null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
internal data class VideoVersion(
    val header: ScreenHeader?,
    val content: List<ByteWrapper>?,
    val texts: PaywallTexts?,
    val buttons: ButtonsDto?,
)
