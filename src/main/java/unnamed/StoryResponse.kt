/*
 * A serializable list of nullable slides, each decoded by StorySlideSerializer.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class StoryResponse(
    public val slides: List<@Serializable(with = StorySlideSerializer::class) StorySlide?>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoryResponse) return false

        // List equality compares the slides element by element, in order.
        if (slides != other.slides) return false

        return true
    }

    override fun hashCode(): Int {
        return slides.hashCode()
    }

    override fun toString(): String {
        return "StoryResponse(slides=$slides)"
    }
}
