package backend

import java.time.LocalDate
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okio.Buffer

/**
 * The chat's WebSocket (GetChatWebSocketRequestUseCase's address: `ws/{kind}/{user_id}/{lesson}/
 * {resumed}/{last index}` under the backend's base address). The tutor opens the talk; each
 * student turn (a ChatMessageDto) is answered with the tutor's next turn (a `rentavo_response`
 * frame, or `rentavo_closer` for the lesson's last, which completes the lesson on the user's
 * progress): for a lesson of the data file, its next tutor line; else the student's words asked
 * back. Each student turn comes back first as the student's message (a `transcription` frame),
 * which the chat draws as the learner's turn: a typed turn's is its text. A spoken turn (its
 * recording in the frame's content) can't be transcribed here, as there is no speech recognition:
 * its `transcription` is a stand-in transcript that says so and how much audio came; a spoken turn
 * with no audio is answered `transcription_error`. Each tutor turn's audio is
 * a WAV of silence as long as its text takes to say: its `rentavo_audio_response` frame carries it
 * (base64), and the turn's `audioUrl` serves it again (`audio/{words}.wav`).
 * LiveKit's server is not rebuilt: the chat talks over this socket.
 *
 * The message call beside it (StudentApi): a student turn's feedback gives the turn as it was
 * heard (`real_time`) with no grammar or pronunciation judgment (no grammar checker or speech
 * scoring here). `translate_message` is StudentService's.
 */
fun Routes.chat() {
    get("ws/{kind}/{user_id}/{lesson_uuid}/{resumed}/{last_index}") {
        val resumeAfter = path["last_index"]!!.toIntOrNull() ?: -1
        ChatSocket(user, path["lesson_uuid"]!!, baseUrl, resumeAfter)
    }
    get("audio/{words}") {
        val seconds = path["words"]!!.removeSuffix(".wav").toIntOrNull()?.let { it * 0.4 + 0.5 } ?: 1.0
        MockResponse().setHeader("Content-Type", "audio/wav").setBody(Buffer().write(silence(seconds)))
    }
    get("students/{user_id}/lessons/{lesson_uuid}/messages/{message_index}/feedback") {
        val said = user.turns["${path["lesson_uuid"]}/${path["message_index"]}"] ?: throw Refused(404, "no such student turn")
        buildJsonObject { put("real_time", buildJsonObject { put("text", said) }) }
    }
}

private class ChatSocket(val user: User, val lessonUuid: String, val baseUrl: String, var index: Int) : WebSocketListener() {
    private val lesson = Data.find("lessons", "lesson_uuid", lessonUuid)
    private val lines = lesson?.get("tutor")?.let { Json.decodeFromJsonElement<List<String>>(kotlinx.serialization.serializer(), it) }
    private var turn = maxOf(index, 0) / 2
    private val turns = ChatTurns(user, lesson)

    override fun onOpen(webSocket: WebSocket, response: Response) {
        // A talk the user has no progress in (a lesson reset, or not begun) starts over from its
        // first line, though the app resumes after the turns it kept: the turns after the first
        // line are deleted (`delete_acknowledged`) and the first line is said again in its place.
        if (user.progress.putIfAbsent(lessonUuid, "started") == null && index >= 0) {
            if (index > 0) webSocket.send(buildJsonObject { put("type", "delete_acknowledged"); put("messageIndex", 1) }.toString())
            index = -1
            turn = 0
        }
        turns.sendTopics(webSocket)
        // A resumed talk goes on after the last message delivered; a new one opens with the tutor.
        if (index < 0) say(webSocket, lines?.first() ?: "Hi ${user.name.ifEmpty { "there" }}! What would you like to talk about?")
        dropIfAsked(webSocket)
    }

    /**
     * A dropped connection, where the run asks for it: with `-Dbackend.chat_drops=N` the user's
     * first N chat sockets are closed by this side (1001, going away) three seconds after they open.
     */
    private fun dropIfAsked(webSocket: WebSocket) {
        val drops = System.getProperty("backend.chat_drops")?.toIntOrNull() ?: return
        val dropped = user.settings["chat_drops"]?.jsonPrimitive?.intOrNull ?: 0
        if (dropped >= drops) return
        user.settings["chat_drops"] = JsonPrimitive(dropped + 1)
        Thread {
            Thread.sleep(3_000)
            webSocket.close(1001, "dropped")
        }.start()
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        val frame = runCatching { Json.parseToJsonElement(text).jsonObject }.getOrNull() ?: return
        if (turns.handle(webSocket, frame, { index = it; turn = maxOf(it, 0) / 2 }, { say(webSocket, it) })) return
        when {
            frame["author"]?.jsonPrimitive?.contentOrNull == "sessionCompleted" -> complete()
            frame["source"] != null && frame["index"] != null -> {
                val sent = frame["index"]!!.jsonPrimitive.intOrNull ?: index
                index = maxOf(index, sent)
                val audio = frame["content"]?.jsonPrimitive?.contentOrNull
                val said = frame["target"]?.jsonPrimitive?.contentOrNull ?: audio?.let { heard(it, frame["label"]?.jsonPrimitive?.contentOrNull) }
                if (said == null) {
                    webSocket.send(buildJsonObject { put("type", "transcription_error"); put("messageIndex", index) }.toString())
                } else if (audio != null || frame["isFinal"]?.jsonPrimitive?.contentOrNull != "false") {
                    user.turns["$lessonUuid/$sent"] = said
                    transcribed(webSocket, sent, said)
                    answer(webSocket, said)
                }
            }
        }
    }

    /** The stand-in transcript of a recording (base64 in the frame): what came, and that no words were recognised. */
    private fun heard(base64: String, format: String?): String {
        val bytes = runCatching { java.util.Base64.getMimeDecoder().decode(base64).size }.getOrDefault(0)
        return "(stand-in transcript: ${bytes / 1024} KB of ${format?.removePrefix(".") ?: "recorded"} audio heard, no speech recognition here)"
    }

    private fun transcribed(webSocket: WebSocket, turn: Int, said: String) {
        webSocket.send(buildJsonObject {
            put("type", "transcription")
            put("messageIndex", turn)
            put("messageTimestamp", (System.currentTimeMillis() / 1000).toInt())
            put("text", said)
            put("speaker", "student")
            put("transactionUniqueId", UUID.randomUUID().toString())
            put("htmlText", said)
        }.toString())
    }

    // The app's close (leaving the chat) is answered, so the socket ends on both sides.
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(code, null)
    }

    private fun answer(webSocket: WebSocket, said: String) {
        turn++
        if (lines == null) return say(webSocket, "You said: \"$said\". Why do you say that?")
        if (turn >= lines.size - 1) {
            say(webSocket, lines.last(), closer = true)
            complete()
        } else {
            say(webSocket, lines[turn])
        }
    }

    private fun say(webSocket: WebSocket, text: String, closer: Boolean = false) {
        index++
        val words = text.split(' ').size
        val transaction = UUID.randomUUID().toString()
        val frame: JsonElement = buildJsonObject {
            put("type", if (closer) "rentavo_closer" else "rentavo_response")
            put("messageIndex", index)
            put("messageTimestamp", (System.currentTimeMillis() / 1000).toInt())
            put("text", text)
            put("speaker", "rentavo")
            put("transactionUniqueId", transaction)
            put("htmlText", text)
            put("audioUrl", "${baseUrl.trimEnd('/')}/audio/$words.wav")
            put("ttsDurationSec", words * 0.4f + 0.5f)
            if (closer) put("lessonTerminationReason", "completed")
        }
        webSocket.send(frame.toString())
        // The line's audio as the chat plays it when it comes (no visemes or captions here).
        webSocket.send(buildJsonObject {
            put("type", "rentavo_audio_response")
            put("messageIndex", index)
            put("audioData", java.util.Base64.getEncoder().encodeToString(silence(words * 0.4 + 0.5)))
        }.toString())
        turns.said(webSocket, index, transaction, text)
    }

    private fun complete() {
        if (lesson == null || user.progress.put(lessonUuid, "completed") == "completed") return
        user.xp += lesson["gems"]?.jsonPrimitive?.intOrNull ?: 0
        user.activeDays += LocalDate.now().toString()
        // The day's word joins the user's words (the lesson's story says it was added).
        user.savedWords += wordOfTheDay()["text"]!!.jsonPrimitive.content
    }
}

/** A mono 16 kHz 16-bit WAV of [seconds] of silence. */
private fun silence(seconds: Double): ByteArray {
    val samples = (16_000 * seconds).toInt()
    val data = samples * 2
    val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN).apply {
        put("RIFF".toByteArray()); putInt(36 + data); put("WAVE".toByteArray())
        put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1); putInt(16_000); putInt(32_000); putShort(2); putShort(16)
        put("data".toByteArray()); putInt(data)
    }.array()
    return header + ByteArray(data)
}
