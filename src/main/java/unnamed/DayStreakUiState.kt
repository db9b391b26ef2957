/*
 * UI state that pairs a name with a day streak value.
 */
package unnamed

public data class DayStreakUiState(
    val name: String,
    val value: StoryDayData,
) : UiState
