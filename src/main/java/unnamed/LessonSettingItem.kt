/*
 * Lesson setting option; only id, displayName and isSelected must be supplied.
 */
package unnamed

data class LessonSettingItem(
    val id: String,
    val displayName: String,
    val isDefault: Boolean = false,
    val exampleAudioUrl: String = "",
    val isSelected: Boolean,
    val iconRes: Int? = null
)
