package backend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * The settings (EnglishDialectApi, and SupportApi's settings calls): the device's settings read
 * back from what the user set (UserSettingsInfoResponse), the voices of the data file with the
 * chosen one selected, and each setting, rating and support message kept on the user; a
 * subscription can't be verified with a store here and is answered unpaid.
 */
fun Routes.settings() {
    get("students/{user_id}/devices/{device_id}/settings") {
        query["email"]?.takeIf { it.isNotEmpty() }?.let { user.email = it }
        val voice = user.string("selected_voice")
        buildJsonObject {
            put("userId", user.id)
            put("userType", "free")
            put("email", user.email)
            put("fullName", user.name)
            user.settings["native_language"]?.let { put("nativeLanguage", it) }
            user.photo?.let { (name, _) -> put("picture", buildJsonObject { put("filename", name); put("image_path", photoAddress()) }) }
            user.string("selected_app_language")?.let { put("selectedAppLanguage", language(it)) }
            user.settings["push_notifications_enabled"]?.let { put("pushNotificationsEnabled", it) }
            put("userGoalVerticals", catalog("goals", "user_goal_id", user.goals))
            put("userInterests", buildJsonArray {
                catalog("interests", "user_interest_id", user.interests).forEach { entry ->
                    val e = entry.jsonObject
                    add(buildJsonObject {
                        put("userInterestId", e["user_interest_id"]!!)
                        put("name", e["name"]!!)
                        e["image_url"]?.let { put("imageUrl", it) }
                        put("isChecked", e["is_checked"]!!)
                    })
                }
            })
            put("voices", buildJsonArray {
                Data.list("voices").forEachIndexed { index, entry ->
                    val id = entry.jsonObject["voice_id"]!!.jsonPrimitive.content
                    add(JsonObject(entry.jsonObject + mapOf(
                        "is_default" to JsonPrimitive(index == 0),
                        "selected" to JsonPrimitive(if (voice == null) index == 0 else id == voice),
                    )))
                }
            })
            for ((key, name) in listOf("daily_practice_time" to "dailyPracticeTime", "english_dialect" to "englishDialect",
                "voice_speed" to "voiceSpeed", "selected_voice" to "selectedVoice", "marketing_consent" to "marketingConsent",
                "self_eval_level" to "selfEvalLevel", "feedback_frequency" to "feedbackFrequency")) {
                user.settings[key]?.let { put(name, it) }
            }
            user.settings["support_message"]?.let { put("supportMessageInfo", it) }
        }
    }
    get("students/{user_id}/app_text") { buildJsonObject { put("appText", Data.json["app_text"] ?: JsonObject(emptyMap())) } }
    put("students/{user_id}/english_dialect") { user.settings["english_dialect"] = JsonPrimitive(query("dialect")) }
    put("students/{user_id}/voice_speed") { user.settings["voice_speed"] = JsonPrimitive(query("voice_speed")) }
    put("students/{user_id}/voices/{voice_id}") {
        if (Data.find("voices", "voice_id", path["voice_id"]!!) == null) throw Refused(404, "no voice ${path["voice_id"]}")
        user.settings["selected_voice"] = JsonPrimitive(path["voice_id"])
    }
    put("students/{user_id}/selected_app_language") { user.settings["selected_app_language"] = JsonPrimitive(query("language_code")) }
    put("students/{user_id}/marketing_notifications_consent") { user.settings["marketing_consent"] = JsonPrimitive(query("consent").toBoolean()) }
    put("students/{user_id}/daily_practice_time") { user.settings["daily_practice_time"] = JsonPrimitive(query("time")) }
    put("students/{user_id}/devices/{device_id}/notification_status") {
        user.settings["push_notifications_enabled"] = JsonPrimitive(query("is_enabled").toBoolean())
        user.settings["push_token"] = JsonPrimitive(query["token"].orEmpty())
    }
    post("students/{user_id}/support_message") {
        val message = body?.jsonObject ?: throw Refused(422, "no message")
        System.err.println("BackendStandIn: support message from ${user.id}: ${message["subject"]?.jsonPrimitive?.content}")
        user.settings["support_message"] = buildJsonObject {
            put("email", message["supportEmail"]?.jsonPrimitive?.content.orEmpty())
            put("sentAt", java.time.OffsetDateTime.now().toString())
        }
    }
    put("user_dl/{user_id}/{device_id}") { user.settings["deep_link"] = JsonPrimitive(query("dl_string")) }
    put("ratings/{rating_id}/rate") {
        val rating = body?.jsonObject?.get("rating")?.jsonPrimitive?.content?.toIntOrNull() ?: throw Refused(422, "no rating")
        if (rating !in 1..5) throw Refused(422, "a rating is 1 to 5")
        user.settings["rating_" + path["rating_id"]] = JsonPrimitive(rating)
    }
    put("ratings/{rating_id}/dismiss") { user.settings["rating_" + path["rating_id"]] = JsonPrimitive("dismissed") }
    // The purchase can't be verified with a store here: every subscription is answered unpaid.
    post("students/{user_id}/subscribe") { user; buildJsonObject { put("isSuccess", false) } }
}
