/*
 * Wraps a mutable ArrayList of StorySlide; equality compares list contents.
 */
package unnamed

data class SlideInfo(
    val slides: ArrayList<StorySlide>,
)
