package backend

import java.time.LocalDate
import java.util.UUID
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Home (LearningApi.getHome, SupportApi's session and lesson calls, the streaks): the user's
 * day from the [Store], the lesson of the day being the first lesson of the data file that the user
 * has not completed or left; gems are the xp that completed lessons earned.
 */
fun Routes.home() {
    get("students/{user_id}/devices/{device_id}/home") {
        query["email"]?.takeIf { it.isNotEmpty() }?.let { user.email = it }
        homeOf(user)
    }
    put("students/{user_id}/session_focus") {
        user.settings["active_device"] = JsonPrimitive(query("device_id"))
        buildJsonObject { put("user_is_active", true) }
    }
    post("students/{user_id}/unlock_new_lesson") {
        // The lesson of the day is skipped, and the next one comes.
        lessonOf(user)?.let { user.progress[it.uuid()] = "skipped" }
        homeOf(user)
    }
    post("students/{user_id}/lessons/{lesson_uuid}/abort") {
        user.progress[path["lesson_uuid"]!!] = "aborted"
        homeOf(user)
    }
    delete("students/{user_id}/lessons/{lesson_uuid}/reset_lesson") { user.progress.remove(path["lesson_uuid"]!!) }
    put("students/{user_id}/lessons/{lesson_id}/share") { user.settings["shared_" + query("lesson_uuid")] = JsonPrimitive(true) }
    get("students/{user_id}/streaks") { streakOf(user) }
    put("students/{user_id}/streaks/goals") {
        user.settings["streak_goal_days"] = body?.jsonObject?.get("days") ?: throw Refused(422, "no days")
        user.settings["streak_goal_set_on"] = JsonPrimitive(LocalDate.now().toString())
        streakOf(user)
    }
    post("students/{user_id}/streaks/repair") {
        // A repair fills yesterday, joining today's streak to the days before it.
        user.activeDays += LocalDate.now().minusDays(1).toString()
        streakOf(user)
    }
    post("students/{user_id}/streaks/repair/dismiss") {
        // The home's repair offer stays closed for the day.
        user.settings["streak_repair_dismissed_on"] = JsonPrimitive(LocalDate.now().toString())
        streakOf(user)
    }
}

/** The rating request the home makes (its answer kept as the user's `rating_<id>` setting). */
const val RATING_ID = "lessons-rating"

fun JsonObject.uuid(): String = this["lesson_uuid"]!!.jsonPrimitive.content

/** The lesson of the day: the first of the data file not completed, skipped or left. */
fun lessonOf(user: User): JsonObject? = Data.list("lessons").map { it.jsonObject }.firstOrNull { user.progress[it.uuid()] in setOf(null, "started") }

fun homeOf(user: User): JsonObject {
    val lesson = lessonOf(user)
    return buildJsonObject {
        put("user_id", user.id)
        put("user_type", "free")
        put("is_first_day", user.joined == LocalDate.now().toString())
        put("is_first_lesson", user.completed() == 0)
        put("is_disabled", false)
        put("user_join_date", user.joined)
        // The passed lessons, each lesson's id in the UUID form the app reads; no subscription is
        // kept (purchases are answered unpaid), so none is sent.
        put("timeline", JsonArray(user.progress.filterValues { it == "completed" }.keys.map { JsonPrimitive(UUID.nameUUIDFromBytes(it.toByteArray()).toString()) }))
        put("email", user.email)
        put("fullname", user.name)
        user.settings["push_notifications_enabled"]?.let { put("push_notifications_enabled", it) }
        if (lesson != null) put("daily_lesson", JsonObject(lesson + mapOf(
            "was_completed" to JsonPrimitive(false),
            "progress" to JsonPrimitive(if (user.progress[lesson.uuid()] == "started") 50 else 0),
            "was_shared" to JsonPrimitive(false),
        ) + keyTakeawayOf(lesson)))
        put("total_gems", user.xp)
        put("total_stars", user.xp)
        put("day_streak", user.streak())
        put("completed_lessons", user.completed())
        put("next_lesson_gems", 10)
        put("practice_zone_enabled", true)
        user.string("selected_app_language")?.let { put("selected_app_language", language(it)) }
        // A broken streak offers its repair, until the offer is dismissed that day.
        val streak = streakStateOf(user)
        if (streak["status"]?.jsonPrimitive?.content == "broken" && user.string("streak_repair_dismissed_on") != LocalDate.now().toString()) {
            put("pop_ups", buildJsonObject { put("pop_up_type", "broken_streak"); put("pop_up_value", streak["current_streak"]!!) })
        } else if (user.completed() > 0 && user.settings["rating_$RATING_ID"] == null) {
            // Once a lesson is completed, the app's rating is asked for until it is given or dismissed.
            put("pop_ups", buildJsonObject { put("pop_up_type", "rating_request_id"); put("pop_up_value", RATING_ID) })
        }
    }
}

/** The lesson's key takeaway, the first of its takeaways in the data file: its id and what the home's card shows. */
private fun keyTakeawayOf(lesson: JsonObject): Map<String, JsonElement> {
    val takeaway = lesson["takeaways"]?.jsonArray?.firstOrNull()?.jsonObject ?: return emptyMap()
    return mapOf(
        "lesson_key_takeaway_id" to takeaway["takeaway_id"]!!,
        "lesson_key_takeaway_display_data" to buildJsonObject {
            put("type", takeaway["type"]!!)
            put("text", takeaway["description"]!!)
        },
    )
}

fun streakOf(user: User): JsonObject {
    // The runs of days in a row with a completed lesson, oldest first.
    val runs = mutableListOf<MutableList<LocalDate>>()
    user.activeDays.map { LocalDate.parse(it) }.sorted().forEach { day ->
        if (runs.lastOrNull()?.last() == day.minusDays(1)) runs.last() += day else runs += mutableListOf(day)
    }
    return buildJsonObject {
        put("user_id", user.id)
        put("current_streak", user.streak())
        put("longest_streak", runs.maxOfOrNull { it.size } ?: 0)
        user.settings["streak_goal_days"]?.let { put("next_goal_days", it) }
        put("history", JsonArray(runs.map { run ->
            buildJsonObject {
                put("start_date", run.first().toString())
                put("end_date", run.last().toString())
                put("repair_dates", JsonArray(emptyList()))
            }
        }))
        streakStateOf(user).forEach { (key, value) -> put(key, value) }
    }
}
