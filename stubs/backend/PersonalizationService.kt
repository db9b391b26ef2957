package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * The lesson personalization talk (PersonalizationApi): the data file's `personalization` steps in
 * order, each a question and its options; each choice is kept on the user and the next step comes,
 * the last one final and thanking the user for the choices made.
 */
fun Routes.personalization() {
    post("students/{user_id}/lesson_personalization/start") { turn(0, user) }
    post("students/{user_id}/lesson_personalization/select") {
        val choice = body?.jsonObject ?: throw Refused(422, "no choice")
        val topic = choice["topic"]?.jsonPrimitive?.content ?: throw Refused(422, "no topic")
        val steps = Data.list("personalization").map { it.jsonObject }
        val at = steps.indexOfFirst { it["topic"]?.jsonPrimitive?.content == topic }
        if (at < 0) throw Refused(404, "no topic $topic")
        val id = choice["selectedOptionId"]?.jsonPrimitive?.int ?: throw Refused(422, "no option")
        val option = steps[at]["options"]!!.jsonArray.map { it.jsonObject }.firstOrNull { it["id"]?.jsonPrimitive?.int == id }
            ?: throw Refused(422, "no option $id for $topic")
        user.settings["personalization_$topic"] = option["en"]!!
        turn(at + 1, user)
    }
}

private fun turn(step: Int, user: User): JsonObject {
    val steps = Data.list("personalization").map { it.jsonObject }
    val final = step >= steps.size
    val current = if (final) null else steps[step]
    val chosen = steps.mapNotNull { user.settings["personalization_${it["topic"]!!.jsonPrimitive.content}"]?.jsonPrimitive?.content }
    return buildJsonObject {
        put("topic", current?.get("topic") ?: steps.last()["topic"]!!)
        put("step", minOf(step, steps.size))
        put("totalSteps", steps.size)
        put("isFinal", final)
        put("messages", buildJsonArray {
            val text = current?.get("question")?.jsonPrimitive?.content ?: "Thanks! Your lessons will be about ${chosen.joinToString(" and ")}."
            add(buildJsonObject { put("text", text) })
        })
        put("options", if (current == null) JsonArray(emptyList()) else buildJsonArray {
            current["options"]!!.jsonArray.forEach { option ->
                val o = option.jsonObject
                add(buildJsonObject {
                    put("id", o["id"]!!)
                    put("analyticsKey", o["analyticsKey"]!!)
                    put("text", buildJsonObject { put("en", o["en"]!!) })
                })
            }
        })
    }
}
