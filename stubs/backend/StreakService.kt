package backend

import java.time.LocalDate
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** The goals a streak may be given: days in a row, and the gems reached at the end. */
private val goalConfiguration = listOf(7 to 10, 14 to 20, 30 to 50)

/**
 * The streak's state for the streak calls ([streakOf]): the run of days with a completed lesson
 * that ends today or yesterday is active; one that ended the day before yesterday is broken and
 * may be repaired today (the repair fills yesterday); an older one has ended. The goal the user set
 * (`PUT streaks/goals`) is read back among the goals, completed once the streak reaches it. The
 * streak's first day is its start date.
 */
fun streakStateOf(user: User): Map<String, JsonElement> {
    val today = LocalDate.now()
    val days = user.activeDays.map { LocalDate.parse(it) }.toSet()
    val end = listOf(today, today.minusDays(1), today.minusDays(2)).firstOrNull { it in days }
    val run = end?.let { generateSequence(it) { day -> day.minusDays(1) }.takeWhile { day -> day in days }.count() } ?: 0
    val status = when (end) {
        null -> "ended"
        today.minusDays(2) -> "broken"
        else -> "active"
    }
    val goal = (user.settings["streak_goal_days"] as? JsonPrimitive)?.intOrNull
    return mapOf(
        "current_streak" to JsonPrimitive(run),
        "status" to JsonPrimitive(status),
        "streak_start_date" to JsonPrimitive(end?.minusDays(run - 1L)?.toString()),
        "repairs" to JsonArray(if (status == "broken") listOf(JsonPrimitive(today.toString())) else emptyList()),
        "goal_configuration" to JsonArray(goalConfiguration.map { (days, gems) -> buildJsonObject { put("days", days); put("gems", gems) } }),
        "goals" to JsonArray(listOfNotNull(goal?.let { days ->
            buildJsonObject {
                put("goalDays", days)
                put("gemsReward", goalConfiguration.firstOrNull { it.first == days }?.second ?: 0)
                put("status", if (run >= days) "completed" else "active")
                put("startedAt", user.settings["streak_goal_set_on"]?.jsonPrimitive?.content ?: today.toString())
                put("isRewarded", false)
            }
        })),
    )
}
