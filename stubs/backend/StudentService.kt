package backend

import java.time.LocalDate
import java.util.Locale
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import okio.Buffer

/**
 * The student's own calls (StudentApi2): the login that makes the user on first sight, the device
 * registration, the profile, the practice zone, the remote configs, and the onboarding answers and
 * settings that each PUT keeps on the user (read back by the onboarding and settings calls), and the
 * translation of a message.
 */
fun Routes.student() {
    post("login") {
        val request = body?.jsonObject ?: throw Refused(422, "no login body")
        val id = store.userIdOf(token) ?: throw Refused(401, "no valid x-token")
        if (request["userId"]?.jsonPrimitive?.content != id) throw Refused(403, "the token is not the user's")
        val user = store.user(id)
        request["email"]?.jsonPrimitive?.takeIf { it.isString }?.let { user.email = it.content }
        val first = user.firstLogin
        user.firstLogin = false
        buildJsonObject {
            put("isSuccess", true)
            put("userConfig", JsonObject(emptyMap()))
            put("isFirstLoginEver", first)
        }
    }
    get("students/{user_id}/devices/{device_id}/me") {
        query["email"]?.takeIf { it.isNotEmpty() }?.let { user.email = it }
        user.settings["device_id"] = JsonPrimitive(path["device_id"])
        JsonObject(emptyMap())
    }
    get("students/{user_id}/profile") {
        buildJsonObject {
            put("name", user.name)
            put("xp", user.xp)
            put("level", 1 + user.xp / 100)
            put("xpNext", 100 * (1 + user.xp / 100))
            put("currentStreak", user.streak())
            if (user.photo != null) put("picture3", buildJsonObject { put("url", photoAddress()) })
            // The words the user saved are owned; the achievements are counted from what the user
            // did (lessons completed, the streak, daily words owned), a reached one is shown.
            val owned = user.savedWords.filter { Data.find("daily_words", "text", it) != null }
            val achievements = mapOf("Daily lessons" to user.progress.values.count { it == "completed" }, "Day streak" to user.streak(), "Daily words" to owned.size)
            put("stats", buildJsonObject {
                // The gems and stars the home counts.
                put("totalGems", user.xp)
                put("totalStars", user.xp)
                put("ownedWords", buildJsonArray { user.savedWords.forEach { add(buildJsonObject { put("text", it) }) } })
                put("ownedBadges", buildJsonArray { achievements.filterValues { it > 0 }.keys.forEach { add(JsonPrimitive(it)) } })
            })
            put("achievements", buildJsonArray {
                achievements.forEach { (title, count) -> add(buildJsonObject { put("title", title); put("count", count); put("isDisplayed", count > 0) }) }
            })
        }
    }
    get("students/{user_id}/devices/{device_id}/practice_zone") {
        buildJsonObject {
            put("practiceZoneEnabled", true)
            put("practiceZoneUuid", "practice-${user.id}")
            put("savedWords", JsonArray(user.savedWords.map { word -> Data.find("daily_words", "text", word) ?: wordOf(word) }))
            // The lessons' takeaways the user saved, by their type, each with the day it was saved.
            val saved = Data.list("lessons").flatMap { lesson -> lesson.jsonObject["takeaways"]?.jsonArray.orEmpty().map { lesson.jsonObject to it.jsonObject } }
                .mapNotNull { (lesson, takeaway) ->
                    val at = user.settings["takeaway_saved_" + takeaway["takeaway_id"]!!.jsonPrimitive.content] ?: return@mapNotNull null
                    takeaway["type"]!!.jsonPrimitive.content to buildJsonObject {
                        put("lessonUuid", lesson["lesson_uuid"]!!); put("takeawayId", takeaway["takeaway_id"]!!); put("title", takeaway["title"]!!)
                        put("date", LocalDate.ofEpochDay(at.jsonPrimitive.long / 86400).toString())
                    }
                }
            put("savedTakeaways", JsonObject(saved.groupBy({ it.first }, { it.second }).mapValues { JsonArray(it.value) }))
        }
    }
    // The app's defaults, with the parental consent step on (the onboarding asks it of the youngest ranges),
    // the lessons' key takeaways shown (the home's card, the practice tab's saved ones), the lesson
    // reset and the post-lesson personalization on (the home's reset and banner), the practice zone's talk
    // reset as often as the learner likes; a user kept as a tester (`is_tester`) is one.
    get("students/{user_id}/remote_configs") {
        buildJsonObject {
            put("userId", user.id)
            put("userConfig", buildJsonObject {
                put("enableParentalConsent", true)
                put("keyTakeawaysConfiguration", "visible")
                put("enableLessonReset", true)
                put("postLessonPersonalizationEnabled", true)
                put("enableUnlimitedLessonReset", true)
                user.settings["is_tester"]?.let { put("isTester", it) }
                // The lessons' challenges, where the run turns them on (LearningService's lessonChallengesOn).
                if (lessonChallengesOn()) put("lessonGoals", "LESSON_CHALLENGES")
            })
        }
    }
    // The reset link goes to an account that a login has kept; another email is refused.
    post("reset-password") {
        val email = body?.jsonObject?.get("email")?.jsonPrimitive?.content.orEmpty()
        if (store.withEmail(email) == null) throw Refused(404, "no account for this email")
        JsonObject(emptyMap())
    }
    // Translated word by word through the data file's glossary of the target language; a word it
    // lacks stays as sent.
    post("translate_message") {
        val request = body?.jsonObject ?: throw Refused(422, "no text")
        val words = request["targetLanguage"]?.jsonPrimitive?.content?.let { Data.json["glossary"]?.jsonObject?.get(it) }?.jsonObject
        val text = request["text"]?.jsonPrimitive?.content.orEmpty()
        val translation = Regex("[\\p{L}']+").replace(text) { word -> words?.get(word.value.lowercase())?.jsonPrimitive?.content ?: word.value }
        buildJsonObject { put("data", buildJsonObject { put("translation", translation) }) }
    }
    // Speech synthesis is not rebuilt: the text's clip is silence as long as saying it takes (60 ms a
    // letter), a WAV in base64.
    post("students/{user_id}/text_audio") {
        val letters = body?.jsonObject?.get("text")?.jsonPrimitive?.content.orEmpty().count { it.isLetter() }
        buildJsonObject { put("audioBlob", java.util.Base64.getEncoder().encodeToString(silentWav(letters * 60))) }
    }
    post("students/{user_id}/get_pronunciation_feedback") { unscored(body?.jsonObject) }
    post("students/{user_id}/lessons/{lesson_uuid}/messages/{message_index}/practice_pronunciation") {
        buildJsonObject { put("feedback", unscored(body?.jsonObject)) }
    }
    get("avatars") { buildJsonObject { put("avatars", Data.list("avatars")) } }
    put("students/{user_id}/avatars/{avatar_id}") { user.settings["avatar_id"] = JsonPrimitive(path["avatar_id"]) }
    delete("students/{user_id}") { store.remove(user.id) }
    // The photo's part is kept; the settings and the profile give its address, where it is served.
    post("students/{user_id}/profile_image") {
        val boundary = raw.decodeToString().substringBefore("\r\n").removePrefix("--")
        MultipartReader(Buffer().write(raw), boundary).use { parts ->
            val part = parts.nextPart() ?: throw Refused(422, "no image")
            val name = Regex("filename=\"([^\"]*)\"").find(part.headers["Content-Disposition"].orEmpty())?.groupValues?.get(1)
            user.photo = (name ?: "photo.jpg") to part.body.readByteArray()
        }
        JsonObject(emptyMap())
    }
    get("profile_images/{user_id}") {
        val photo = path["user_id"]!!.takeIf { store.has(it) }?.let { store.user(it).photo } ?: throw Refused(404, "no photo")
        MockResponse().setHeader("Content-Type", "image/jpeg").setBody(Buffer().write(photo.second))
    }

    // Each answer is kept under the onboarding's own key, as GET onboarding reads it back.
    put("students/{user_id}/student_name") { user.name = query("name") }
    put("students/{user_id}/age_range") { user.settings["age_range"] = JsonPrimitive(query("age_range")) }
    put("students/{user_id}/main_challenge") { user.settings["main_challenge_id"] = JsonPrimitive(query("main_challenge_id").toInt()) }
    put("students/{user_id}/native_language") { user.settings["native_language"] = language(query("language_code")) }
    put("students/{user_id}/daily_speaking_goal") { user.settings["daily_speaking_goal_minutes"] = JsonPrimitive(query("time").toInt()) }
    put("students/{user_id}/level_evaluation") { user.settings["self_eval_level"] = JsonPrimitive(query("level")) }
    put("students/{user_id}/feedback_frequency") { user.settings["feedback_frequency"] = JsonPrimitive(query("feedback_frequency")) }
    put("students/{user_id}/user_goal_verticals") { user.goals.setAll(strings("goals")) }
    put("students/{user_id}/interests") { user.interests.setAll(strings("interests")) }
    put("students/{user_id}/acquisition_sources") { user.sources.setAll(strings("acquisitionSources")) }
    put("students/{user_id}/parental_consent") { user.settings["parental_consent"] = body ?: JsonNull }
}

/** The strings of a list in the call's body. */
fun Call.strings(name: String): List<String> =
    body?.jsonObject?.get(name)?.jsonArray?.map { it.jsonPrimitive.content } ?: throw Refused(422, "missing $name")

fun <T> MutableCollection<T>.setAll(values: Collection<T>) {
    clear()
    addAll(values)
}

/** A language by its code, named in English. */
fun language(code: String): JsonObject = buildJsonObject {
    put("code", code)
    put("name", Locale.forLanguageTag(code).getDisplayLanguage(Locale.ENGLISH).ifEmpty { code })
}

/** Where the user's uploaded photo is served. */
fun Call.photoAddress(): String = "${baseUrl.trimEnd('/')}/profile_images/${user.id}"

/** A saved word that the data file does not hold: its text alone. */
fun wordOf(text: String): JsonElement = buildJsonObject {
    put("word_id", text)
    put("text", text)
    put("translation", "")
    put("definition", "")
    put("example", "")
    put("phones", "")
    put("gif_url", "")
    put("is_completed", false)
    put("labels", JsonObject(emptyMap()))
}

/** The catalog of [name] in the data file, each entry checked where [chosen] holds its id. */
fun catalog(name: String, idKey: String, chosen: Collection<String>): JsonArray = buildJsonArray {
    Data.list(name).forEach { entry ->
        val id = entry.jsonObject[idKey]?.jsonPrimitive?.content
        add(JsonObject(entry.jsonObject + ("is_checked" to JsonPrimitive(id in chosen))))
    }
}

/** [millis] of silence as a WAV file: 16 kHz, mono, 16-bit. */
fun silentWav(millis: Int): ByteArray {
    val data = 16_000 * 2 * millis / 1000
    return java.nio.ByteBuffer.allocate(44 + data).order(java.nio.ByteOrder.LITTLE_ENDIAN).apply {
        put("RIFF".toByteArray()); putInt(36 + data); put("WAVEfmt ".toByteArray())
        putInt(16); putShort(1); putShort(1); putInt(16_000); putInt(32_000); putShort(2); putShort(16)
        put("data".toByteArray()); putInt(data)
    }.array()
}

/**
 * A recording's pronunciation, unscored (no speech scoring here): the text's words, and a header
 * that tells how much audio came.
 */
private fun unscored(sent: JsonObject?): JsonObject {
    val text = sent?.get("text")?.jsonPrimitive?.content ?: throw Refused(422, "no text")
    val audio = java.util.Base64.getDecoder().decode(sent["audio_blob"]?.jsonPrimitive?.content.orEmpty())
    return buildJsonObject {
        put("header", buildJsonObject { put("text", if (audio.isEmpty()) "We couldn't hear you" else "${audio.size / 1024} KB heard, not scored here") })
        put("content", buildJsonObject { put("words", buildJsonArray { Regex("[\\p{L}']+").findAll(text).forEach { add(buildJsonObject { put("text", it.value) }) } }) })
    }
}
