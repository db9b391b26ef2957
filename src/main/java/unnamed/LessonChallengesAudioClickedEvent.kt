/*
 * Defines a UI event that carries a single text value; its toString label differs from the class
 * name.
 */
package unnamed

data class LessonChallengesAudioClickedEvent(
    val text: String,
) : UiEvent3 {

    override fun toString(): String = "LessonChallengesMessageAudioClicked(text=$text)"
}
