package backend

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.WebSocket

/**
 * Stands in for the chat server's help with a reply and its talk's course, on the chat's socket
 * (ChatSocket): each tutor line brings its reply suggestions (`generated_suggestions`, two at first,
 * two more for each `newSuggestion` request, six at most), made from the line and the lesson: its
 * question answered (yes and no, or as a statement naming the lesson's thing or a topic), the
 * lesson's task said by the learner, the lesson's model phrases (its takeaways), or in a talk of no
 * lesson (the practice zone's) its topics. That talk offers the data file's interests as its topics
 * (`topics`, the learner's first, the first the current one); a
 * `changeTopic` is answered with the switch (`topic_switch`) and the tutor's line about it. An edit
 * (`editDelete`, the regenerated turn) takes the talk back to before the edited turn, which comes
 * again and is answered anew; an `abort` needs no answer (the app starts a new talk).
 */
internal class ChatTurns(private val user: User, private val lesson: JsonObject?) {
    private val offered = ConcurrentHashMap<Int, Int>()
    private val lines = ConcurrentHashMap<Int, Pair<String, String>>()

    /** The topics of a talk of no lesson: the data file's interests, the learner's first. */
    val topics: List<Pair<String, String>> by lazy {
        Data.list("interests").map { it.jsonObject }
            .map { it["user_interest_id"]!!.jsonPrimitive.content to it["name"]!!.jsonPrimitive.content }
            .sortedBy { it.first !in user.interests }
    }

    fun sendTopics(webSocket: WebSocket) {
        if (lesson != null) return
        webSocket.send(buildJsonObject {
            put("type", "topics")
            put("topicId", topics.firstOrNull()?.first ?: "")
            put("topics", JsonArray(topics.map { (id, name) -> buildJsonObject { put("topicId", id); put("topicValue", name) } }))
        }.toString())
    }

    /** The tutor said [line] at [index]: its first suggestions go out. */
    fun said(webSocket: WebSocket, index: Int, transaction: String, line: String) {
        lines[index] = transaction to line
        offered[index] = 0
        suggest(webSocket, index)
    }

    /** Handles a frame of this file's kinds; false for any other. [rewind] sets the talk's last index. */
    fun handle(webSocket: WebSocket, frame: JsonObject, rewind: (Int) -> Unit, say: (String) -> Unit): Boolean {
        // The request for more suggestions comes without its type when the app's Json leaves defaults out.
        val type = frame["type"]?.jsonPrimitive?.contentOrNull
            ?: "newSuggestion".takeIf { "msg_index" in frame && "transaction_unique_id" in frame && "author" !in frame }
        when (type) {
            "newSuggestion" -> frame["msg_index"]?.jsonPrimitive?.intOrNull?.let { suggest(webSocket, it) }
            "changeTopic" -> {
                val topic = topics.firstOrNull { it.first == frame["text"]?.jsonPrimitive?.contentOrNull } ?: return true
                val at = frame["code"]!!.jsonPrimitive.intOrNull ?: return true
                webSocket.send(buildJsonObject {
                    put("type", "topic_switch")
                    put("messageIndex", at)
                    put("transactionUniqueId", frame["transaction_unique_id"]?.jsonPrimitive?.contentOrNull)
                    put("topic", buildJsonObject { put("topicId", topic.first); put("topicValue", topic.second) })
                }.toString())
                rewind(at)
                say("Let's talk about ${topic.second.lowercase()}. What do you like about ${topic.second.lowercase()}?")
            }
            "editDelete" -> frame["msg_index"]?.jsonPrimitive?.intOrNull?.let { rewind(it - 1) }
            "abort" -> Unit
            else -> return false
        }
        return true
    }

    private fun suggest(webSocket: WebSocket, index: Int) {
        val (transaction, line) = lines[index] ?: return
        val replies = replies(line)
        val from = offered[index] ?: 0
        val next = replies.drop(from).take(2).ifEmpty { replies.takeLast(1) }
        offered[index] = minOf(replies.size, from + 2)
        webSocket.send(buildJsonObject {
            put("type", "generated_suggestions")
            put("msg_index", index)
            put("transaction_unique_id", transaction)
            put("suggestions", JsonArray(next.map(::JsonPrimitive)))
            put("force", false)
        }.toString())
    }

    /** What the learner might answer to [line], from the line and the lesson. */
    fun replies(line: String): List<String> {
        val out = mutableListOf<String>()
        val question = line.split(Regex("(?<=[.!?])\\s+")).lastOrNull { it.endsWith("?") }
        val words = question?.removeSuffix("?")?.split(' ')?.filter { it.isNotBlank() }.orEmpty()
        val first = words.firstOrNull()?.lowercase()
        if (first in AUX && words.size > 2) {
            val subject = turn(words[1])
            val verb = if (subject == "I") be(first!!) else first!!
            val rest = words.drop(2).joinToString(" ") { turn(it) }
            out += "Yes, $subject $verb $rest."
            out += "No, $subject $verb not $rest."
        } else if ((first == "what" || first == "which") && words.size > 3 && words[1].lowercase() in AUX) {
            val aux = words[1].lowercase()
            val rest = words.drop(3).joinToString(" ") { turn(it) }
            val said = if (aux == "do" || aux == "does") "I $rest" else "I ${be(aux)} $rest"
            things().forEach { out += "$said $it." }
        }
        lesson?.get("text")?.jsonPrimitive?.contentOrNull?.let { task ->
            out += "I want to " + task.removeSuffix(".").split(' ').joinToString(" ") { turn(it) }.replaceFirstChar { it.lowercase() } + "."
        }
        lesson?.get("takeaways")?.jsonArray?.forEach { out += it.jsonObject["description"]!!.jsonPrimitive.content }
        if (lesson == null) topics.forEach { out += "I would like to talk about ${it.second.lowercase()}." }
        return out.distinct().take(6)
    }

    /** What a "what" question may be answered with: the lesson's things (its task's object), or the topics. */
    private fun things(): List<String> {
        val task = lesson?.get("text")?.jsonPrimitive?.contentOrNull ?: return topics.map { it.second.lowercase() }
        val rest = task.removeSuffix(".").split(' ').drop(1)
        val end = rest.indexOfFirst { it in PREPOSITIONS }.takeIf { it > 0 } ?: rest.size
        return rest.take(end).joinToString(" ").split(" and ").map { it.trim() }
    }

    private fun turn(word: String): String = when (word.lowercase()) {
        "you" -> "I"
        "your" -> "my"
        "yours" -> "mine"
        "you're" -> "I'm"
        "yourself" -> "myself"
        "i" -> "you"
        "my" -> "your"
        else -> word
    }

    private fun be(aux: String) = if (aux == "are") "am" else aux

    private companion object {
        val AUX = setOf("would", "do", "does", "did", "is", "are", "can", "could", "have", "will", "should", "was")
        val PREPOSITIONS = setOf("at", "to", "on", "in", "for", "with", "from")
    }
}
