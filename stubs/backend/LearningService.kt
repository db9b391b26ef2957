package backend

import java.time.LocalDate
import java.util.UUID
import java.util.Base64
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * The learning calls beside the content library (LearningApi, and StudentApi's lesson and
 * vocabulary calls): the daily word of the data file; a lesson's talk so far and its story after it
 * from the user's progress, its tutor lines' audio and its takeaways (saved, seen and rated by the
 * user, their fill-in and pronunciation cards practised); role plays checked and kept among the user's scenarios;
 * words looked up in the data file and saved on the user.
 */
fun Routes.learning() {
    get("students/{user_id}/daily_word") {
        val word = wordOfTheDay()
        JsonObject(word + ("is_completed" to JsonPrimitive(word.text("text") in user.savedWords)))
    }
    get("students/{user_id}/lesson_challenges") { lessonChallenges(user, query["lesson_uuid"]) }
    get("role_plays/randomize") {
        // The data file's role plays in turn, one further each time the user asks.
        val plays = Data.list("role_plays")
        val turn = (user.settings["role_play_turn"]?.jsonPrimitive?.content?.toInt() ?: -1) + 1
        user.settings["role_play_turn"] = JsonPrimitive(turn)
        plays[turn % plays.size]
    }
    put("role_plays/validate") {
        val play = body?.jsonObject ?: throw Refused(422, "no role play")
        val missing = listOf("user_role", "rentavo_role", "scenario").filter { play[it]?.jsonPrimitive?.content.isNullOrBlank() }
        // A valid role play joins the user's scenarios (LessonsService lists it under "for_you").
        if (missing.isEmpty()) user.rolePlays += play
        buildJsonObject {
            put("is_valid", missing.isEmpty())
            put("error_title", if (missing.isEmpty()) "" else "Something is missing")
            put("error_message", if (missing.isEmpty()) "" else "Please fill in: ${missing.joinToString()}")
        }
    }
    get("students/{user_id}/lexicon") {
        val text = query("text")
        val word = Data.find("daily_words", "text", text.lowercase())
        buildJsonObject {
            put("text", text)
            putJsonObject("translation") { word?.let { put(query["target_language"].orEmpty(), buildJsonArray { add(it["translation"]!!) }) } }
            putJsonArray("definitions") {
                word?.let { add(buildJsonObject { put("part_of_speech", ""); putJsonArray("senses") { add(buildJsonObject { put("text", it["definition"]!!); put("example", it["example"]!!) }) } }) }
            }
            word?.let { put("pronunciation", it["phones"]!!) }
            put("is_saved", text in user.savedWords)
            put("syllables", text)
        }
    }
    put("students/{user_id}/vocabulary/{word_text}") {
        val word = path["word_text"]!!
        if (query("is_saved").toBoolean()) user.savedWords += word else user.savedWords -= word
    }
    get("students/{user_id}/lessons/{lesson_uuid}") {
        // The lesson's talk so far: the tutor's opening, or none before it started. A talk that is no
        // lesson of the data file (the practice zone's) keeps no messages: its socket opens it anew.
        val lesson = Data.find("lessons", "lesson_uuid", path["lesson_uuid"]!!)
            ?: return@get buildJsonObject { putJsonArray("messages") {}; put("progress", 0) }
        val started = user.progress[lesson.uuid()] != null
        buildJsonObject {
            putJsonArray("messages") {
                if (started) add(buildJsonObject {
                    put("msg_index", 0)
                    put("text", lesson["tutor"]!!.jsonArray.first())
                    put("speaker", "rentavo")
                    put("html_text", lesson["tutor"]!!.jsonArray.first())
                })
            }
            put("progress", if (user.progress[lesson.uuid()] == "completed") 100 else 0)
        }
    }
    get("students/{user_id}/lessons/{lesson_uuid}/speaker/{speaker}/message_index/{message_index}") {
        // The tutor's line at that index of the talk (the tutor speaks at the even ones), as audio.
        val lesson = Data.find("lessons", "lesson_uuid", path["lesson_uuid"]!!) ?: throw Refused(404, "no lesson")
        val line = lesson["tutor"]!!.jsonArray.getOrNull(path["message_index"]!!.toInt() / 2)?.jsonPrimitive?.content
            ?: throw Refused(404, "no message ${path["message_index"]}")
        buildJsonObject { put("audioUrl", "${baseUrl.trimEnd('/')}/audio/${line.split(' ').size}.wav") }
    }
    get("students/{user_id}/lessons/{lesson_uuid}/takeaways/{takeaway_id}") {
        // A minimal pair's sound, named in the data file by its path on this server.
        val takeaway = takeawayOf(user, path["lesson_uuid"]!!, path["takeaway_id"]!!)
        JsonObject(takeaway + ("cards" to JsonArray(takeaway["cards"]!!.jsonArray.map { card ->
            val pairs = card.jsonObject["pairs"]?.jsonArray ?: return@map card
            JsonObject(card.jsonObject + ("pairs" to JsonArray(pairs.map { pair ->
                JsonObject(pair.jsonObject + ("audio_url" to JsonPrimitive(baseUrl.trimEnd('/') + "/" + pair.jsonObject.text("audio_url"))))
            })))
        })))
    }
    post("students/{user_id}/lessons/{lesson_uuid}/takeaways/{takeaway_id}/save") {
        takeawayOf(user, path["lesson_uuid"]!!, path["takeaway_id"]!!)
        user.settings["takeaway_saved_" + path["takeaway_id"]] = JsonPrimitive(System.currentTimeMillis() / 1000)
    }
    post("students/{user_id}/lessons/{lesson_uuid}/takeaways/{takeaway_id}/unsave") { user.settings.remove("takeaway_saved_" + path["takeaway_id"]) }
    post("students/{user_id}/lessons/{lesson_uuid}/takeaways/{takeaway_id}/clicked") { user.settings["takeaway_seen_" + path["takeaway_id"]] = JsonPrimitive(true) }
    post("students/{user_id}/lessons/{lesson_uuid}/takeaways/{takeaway_id}/feedback") {
        user.settings["takeaway_helpful_" + path["takeaway_id"]] = JsonPrimitive(query("was_helpful").toBoolean())
    }
    post("students/{user_id}/lessons/{lesson_uuid}/takeaways/{takeaway_id}/practice/fill_missing/{card_index}") {
        // A fill-in card said aloud: the recording can't be heard here, so one that holds any
        // audio earns the card's star; the result is kept on the card for the takeaway read again.
        val card = takeawayOf(user, path["lesson_uuid"]!!, path["takeaway_id"]!!)["cards"]!!.jsonArray
            .getOrNull(path["card_index"]!!.toInt())?.jsonObject ?: throw Refused(404, "no card ${path["card_index"]}")
        val sent = body?.jsonObject ?: throw Refused(422, "no recording")
        val heard = Base64.getDecoder().decode(sent["audio_blob"]?.jsonPrimitive?.content.orEmpty()).isNotEmpty()
        val practice = buildJsonObject {
            putJsonObject("result") {
                put("text", if (heard) "Well done!" else "We couldn't hear you")
                put("color", if (heard) "#2E7D32" else "#C62828")
                put("starred", heard)
            }
            put("student_audio_url", "")
            put("starred", heard)
        }
        user.settings["takeaway_practice_${path["takeaway_id"]}_${path["card_index"]}"] = practice
        JsonObject(card + practice + buildJsonObject {
            put("instructions", "")
            put("practice_text", sent["text"]?.jsonPrimitive?.content.orEmpty())
            putJsonArray("blanks") {}
            put("hint", "")
        })
    }
    post("students/{user_id}/lessons/{lesson_uuid}/takeaways/{takeaway_id}/practice/pronunciation/{card_index}") {
        // A card said aloud: with no speech scoring here, one that holds any audio earns its star.
        val card = takeawayOf(user, path["lesson_uuid"]!!, path["takeaway_id"]!!)["cards"]!!.jsonArray
            .getOrNull(path["card_index"]!!.toInt())?.jsonObject ?: throw Refused(404, "no card ${path["card_index"]}")
        val sent = body?.jsonObject ?: throw Refused(422, "no recording")
        val heard = Base64.getDecoder().decode(sent["audio_blob"]?.jsonPrimitive?.content.orEmpty()).isNotEmpty()
        // Kept on the card for the takeaway read again, as the fill-in card's result is.
        user.settings["takeaway_practice_${path["takeaway_id"]}_${path["card_index"]}"] = buildJsonObject {
            putJsonObject("result") {
                put("text", if (heard) "Well done!" else "We couldn't hear you")
                put("starred", heard)
            }
            put("starred", heard)
        }
        buildJsonObject {
            put("type", card["type"] ?: JsonPrimitive("pronunciation"))
            put("title", card["title"] ?: JsonPrimitive(""))
            putJsonObject("practice_text") { put("text", sent["text"]?.jsonPrimitive?.content.orEmpty()) }
            put("student_audio_url", "")
            putJsonObject("result_pronunciation") {
                put("text", if (heard) "Well done!" else "We couldn't hear you")
                put("starred", heard)
            }
            put("starred", heard)
        }
    }
    get("students/{user_id}/lessons/{lesson_uuid}/story") {
        // A passed lesson is named in the UUID form the home's timeline sends.
        val lesson = Data.find("lessons", "lesson_uuid", path["lesson_uuid"]!!)
            ?: Data.list("lessons").map { it.jsonObject }.firstOrNull { UUID.nameUUIDFromBytes(it.uuid().toByteArray()).toString() == path["lesson_uuid"] }
            ?: throw Refused(404, "no lesson")
        val gems = if (user.progress[lesson.uuid()] == "completed") lesson["gems"]!!.jsonPrimitive.content.toInt() else 0
        buildJsonObject {
            putJsonArray("slides") {
                add(buildJsonObject {
                    put("type", "lesson_completed")
                    putJsonObject("data") { put("minutes", 5); put("xp", gems); put("gems", gems); put("stars", gems); put("streak_count", user.streak()) }
                })
                // The day's word, which the completed lesson added to the words the user has saved.
                val word = wordOfTheDay()
                add(buildJsonObject {
                    put("type", "daily_word")
                    putJsonObject("data") {
                        put("word", word.text("text"))
                        put("total_words_owned", user.savedWords.size)
                        put("message_text", word.text("example"))
                    }
                })
                // Each skill a tenth higher for every lesson the user completed, up to the full level.
                val done = user.progress.values.count { it == "completed" }
                add(buildJsonObject {
                    put("type", "skills")
                    putJsonObject("data") {
                        listOf("speaking" to 0.2, "listening" to 0.3, "complexity" to 0.1).forEach { (skill, base) ->
                            putJsonObject(skill) { put("from", minOf(1.0, base + (done - 1) * 0.1)); put("to", minOf(1.0, base + done * 0.1)) }
                        }
                    }
                })
                // The words the user has saved, and the lesson's takeaway words to add to them.
                val words = lesson["takeaways"]?.jsonArray.orEmpty().flatMap { it.jsonObject["cards"]!!.jsonArray }
                    .sumOf { card -> listOf("words", "items").sumOf { card.jsonObject[it]?.jsonArray?.size ?: 0 } }
                add(buildJsonObject {
                    put("type", "vocabulary_progress")
                    putJsonObject("data") { put("initial", user.savedWords.size); put("addition", words) }
                })
                add(buildJsonObject {
                    put("type", "day_streak")
                    putJsonObject("data") {
                        put("streak_days", buildJsonArray { (6 downTo 0).forEach { add(JsonPrimitive(if (LocalDate.now().minusDays(it.toLong()).toString() in user.activeDays) 1 else 0)) } })
                    }
                })
            }
        }
    }
}

/** The day's word of the data file: one word a day, in turn, for every user alike. */
fun wordOfTheDay(): JsonObject = Data.list("daily_words").let { it[(LocalDate.now().toEpochDay() % it.size).toInt()].jsonObject }

/** The lesson's takeaway of the data file, with what the user did with it. */
private fun takeawayOf(user: User, lessonUuid: String, id: String): JsonObject {
    val lesson = Data.find("lessons", "lesson_uuid", lessonUuid) ?: throw Refused(404, "no lesson")
    val takeaway = lesson["takeaways"]?.jsonArray?.map { it.jsonObject }?.firstOrNull { it.text("takeaway_id") == id }
        ?: throw Refused(404, "no takeaway $id")
    val saved = user.settings["takeaway_saved_$id"]
    // Each card with the result of its last practice, if any.
    val cards = takeaway["cards"]?.jsonArray.orEmpty().mapIndexed { index, card ->
        JsonObject(card.jsonObject + (user.settings["takeaway_practice_${id}_$index"]?.jsonObject ?: JsonObject(emptyMap())))
    }
    return JsonObject(takeaway + buildJsonObject {
        put("cards", JsonArray(cards))
        put("total_stars", cards.count { it["starred"]?.jsonPrimitive?.content == "true" })
        put("user_id", user.id)
        put("lesson_uuid", lessonUuid)
        put("is_saved", saved != null)
        saved?.let { put("saved_at_ts", it) }
        user.settings["takeaway_helpful_$id"]?.let { put("was_helpful", it) }
        put("seen", user.settings["takeaway_seen_$id"] != null)
    })
}

private fun JsonObject.text(key: String) = this[key]?.jsonPrimitive?.content.orEmpty()

/** Whether lesson challenges are on: off unless the run sets `-Dbackend.lesson_challenges` (a walk or a test turns them on). */
fun lessonChallengesOn(): Boolean = System.getProperty("backend.lesson_challenges") != null

/**
 * The challenges of the lesson asked for (or of the user's lesson of the day), as the data file
 * gives them, each owned once the lesson is completed; none while challenges are off.
 */
private fun lessonChallenges(user: User, lessonUuid: String?) = buildJsonObject {
    val lesson = if (!lessonChallengesOn()) null else lessonUuid?.let { Data.find("lessons", "lesson_uuid", it) } ?: lessonOf(user)
    val done = lesson != null && user.progress[lesson.uuid()] == "completed"
    put("challenges", JsonArray(lesson?.get("challenges")?.jsonArray.orEmpty().map { JsonObject(it.jsonObject + ("owned" to JsonPrimitive(done))) }))
}
