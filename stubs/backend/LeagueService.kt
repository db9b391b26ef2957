package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * The weekly league (LeagueApi): one league of the data file's rows and the user (its stars are
 * the user's xp), ranked by stars; the ghost mode kept on the user; shares and dismissed events
 * taken.
 */
fun Routes.league() {
    get("students/{user_id}/league") {
        val ghost = user.settings["league_ghost"]?.jsonPrimitive?.boolean ?: false
        val others = Data.list("league").map { it.jsonObject }.map { row ->
            Triple(false, row["fullname"]!!.jsonPrimitive.content, row["stars"]!!.jsonPrimitive.int)
        }
        val ranked = (others + Triple(true, user.name, user.xp)).sortedByDescending { it.third }
        buildJsonObject {
            put("daily_lesson", buildJsonObject { put("text", ""); put("was_completed", false); put("was_shared", false); put("progress", 0) })
            put("is_disabled", false)
            put("is_ghost", ghost)
            put("league_state", "active")
            put("leagues_history", JsonArray(emptyList()))
            put("user_id", user.id)
            put("fullname", user.name)
            put("league_info", buildJsonObject {
                put("image_url", "")
                put("league_id", "weekly")
                put("name", "Bronze")
                put("num_of_demoted", 1)
                put("num_of_participants", ranked.size)
                put("num_of_promoted", 1)
                put("participants", JsonArray(ranked.map { (isUser, name, stars) ->
                    buildJsonObject {
                        put("isUser", isUser)
                        put("imageUrl", "")
                        put("name", name)
                        put("isActive", true)
                        put("isGhost", isUser && ghost)
                        put("stars", stars)
                    }
                }))
            })
        }
    }
    put("students/{user_id}/league/ghost_mode/{student_id}") {
        if (path["student_id"] != user.id) throw Refused(403, "only the user's own ghost mode")
        user.settings["league_ghost"] = JsonPrimitive(query("is_ghost").toBoolean())
    }
    post("students/{user_id}/league/{league_id}/share") { }
    post("students/{user_id}/league/start_weekly/{result_id}") { }
    post("students/{user_id}/league/events/{event_id}/dismiss") { }
}
