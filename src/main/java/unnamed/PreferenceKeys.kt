package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** The lesson goals a learner completed, as a JSON list of CompletedLessonGoalsEntry. */
val completedLessonGoalsKey: Preferences.Key<String> = stringPreferencesKey("completed_lesson_goals")

/** The daily word's reward state, as JSON of DailyWordState. */
val dailyWordKey: Preferences.Key<String> = stringPreferencesKey("daily_word")

/** The day an event was last recorded; one key per event, e.g. "app_open_event_day". */
fun eventDayKey(eventName: String): Preferences.Key<String> = stringPreferencesKey("${eventName}_event_day")

/** How often a permission was asked for; one key per permission. */
fun permissionCounterKey(permission: String): Preferences.Key<Int> = intPreferencesKey("${permission}_permission_counter")
