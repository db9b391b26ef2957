package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * The league (LeagueApi): the week's league of the data file's rows and the user's own row (their
 * xp as stars), highest first; last week's ended league as an event for a user active before this week;
 * ghost mode, shares and dismissed events kept on the user.
 */
fun Routes.league() {
    get("students/{user_id}/league") { leagueOf(user) }
    put("students/{user_id}/league/ghost_mode/{student_id}") {
        if (path["student_id"] != user.id) throw Refused(403, "only the user's own ghost mode can be set")
        user.settings["is_ghost"] = JsonPrimitive(query("is_ghost").toBoolean())
    }
    post("students/{user_id}/league/{league_id}/share") { user.settings["league_shared"] = JsonPrimitive(path["league_id"]) }
    post("students/{user_id}/league/start_weekly/{result_id}") { user.settings["league_started"] = JsonPrimitive(path["result_id"]) }
    post("students/{user_id}/league/events/{event_id}/dismiss") { user.settings["league_event_dismissed"] = JsonPrimitive(path["event_id"]) }
}

fun leagueOf(user: User): JsonObject {
    val ghost = user.settings["is_ghost"]?.jsonPrimitive?.content == "true"
    val rows = Data.list("league").map { row ->
        val r = row.jsonObject
        buildJsonObject {
            put("isUser", false)
            put("imageUrl", "")
            put("name", r["fullname"]!!)
            put("isActive", true)
            put("isGhost", false)
            put("stars", r["stars"]!!)
        }
    } + buildJsonObject {
        put("isUser", true)
        put("imageUrl", "")
        put("name", user.name)
        put("isActive", true)
        put("isGhost", ghost)
        put("stars", user.xp)
    }
    val lesson = lessonOf(user) ?: Data.list("lessons").last().jsonObject
    // Last week's league ended for a user active before this week; its event stays unseen until dismissed.
    val monday = java.time.LocalDate.now().with(java.time.DayOfWeek.MONDAY)
    val ended = user.activeDays.any { it < monday.toString() }
    val place = 1 + rows.count { it["stars"]!!.jsonPrimitive.int > user.xp }
    val eventId = "league-${monday.minusWeeks(1)}"
    return buildJsonObject {
        if (ended) put("event", buildJsonObject {
            put("league_id", eventId)
            put("league_name", "Bronze")
            put("ranking", place)
            put("outcome", when (place) { 1 -> "promoted"; rows.size -> "demoted"; else -> "stayed" })
            put("total_stars", user.xp)
            put("title", "Last week's league has ended")
            put("message", "You finished #$place of ${rows.size}")
            put("stars", user.xp)
            put("seen", user.settings["league_event_dismissed"]?.jsonPrimitive?.content == eventId)
            put("was_shared", user.settings["league_shared"]?.jsonPrimitive?.content == eventId)
        })
        put("daily_lesson", JsonObject(lesson + mapOf(
            "was_completed" to JsonPrimitive(user.progress[lesson.uuid()] == "completed"),
            "progress" to JsonPrimitive(0),
            "was_shared" to JsonPrimitive(false),
        )))
        put("is_disabled", false)
        put("is_ghost", ghost)
        put("league_state", "active")
        put("leagues_history", JsonArray(emptyList()))
        put("user_id", user.id)
        put("fullname", user.name)
        put("league_info", buildJsonObject {
            put("image_url", "")
            put("league_id", "league-1")
            put("name", "Bronze")
            put("num_of_demoted", 1)
            put("num_of_participants", rows.size)
            put("num_of_promoted", 1)
            put("participants", JsonArray(rows.sortedByDescending { it["stars"]!!.jsonPrimitive.int }))
        })
    }
}
