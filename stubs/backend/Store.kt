package backend

import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The backend stand-in's users, kept in memory while it runs. A user is made at the first login
 * with the ID token that the sign-in (the Firebase Auth stand-in) hands out, `uid.random`; each
 * later call's x-token names that user the same way.
 */
class Store {
    private val users = ConcurrentHashMap<String, User>()

    /** The user id an x-token names, or null for no token. */
    fun userIdOf(token: String?): String? = token?.substringBefore('.')?.takeIf { it.isNotEmpty() }

    fun user(id: String): User = users.computeIfAbsent(id) { User(it) }

    fun has(id: String) = users.containsKey(id)

    fun remove(id: String) = users.remove(id)

    /** The user whose login sent [email], or null. */
    fun withEmail(email: String): User? = users.values.firstOrNull { it.email.isNotEmpty() && it.email.equals(email, ignoreCase = true) }
}

/** One user: who they are, what they set and chose, and how far they came. */
class User(val id: String) {
    @Volatile var email: String = ""
    @Volatile var name: String = ""
    /** True until the first login has been answered. */
    @Volatile var firstLogin: Boolean = true
    /** Settings and onboarding answers, under the onboarding answer's keys (e.g. `native_language`, `age_range`). */
    val settings = ConcurrentHashMap<String, JsonElement>()
    /** The ids of the chosen goals, interests and acquisition sources. */
    val goals: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val interests: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val sources: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val savedWords: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val rolePlays: MutableList<JsonElement> = java.util.Collections.synchronizedList(mutableListOf())
    /** Progress by lesson uuid (`started`, `aborted`, `completed`). */
    val progress = ConcurrentHashMap<String, String>()
    /** The student's chat turns as the chat heard them, by `lesson uuid/message index`. */
    val turns = ConcurrentHashMap<String, String>()
    /** The days (ISO dates) on which a lesson was completed, and the xp earned. */
    val activeDays: MutableSet<String> = ConcurrentHashMap.newKeySet()
    @Volatile var xp: Int = 0
    /** The uploaded profile photo: its file name and JPEG bytes. */
    @Volatile var photo: Pair<String, ByteArray>? = null
    private val created: String = java.time.LocalDate.now().toString()
    /** The day the user joined: the day the user was first seen, or an earlier day with a completed lesson. */
    val joined: String get() = (activeDays + created).min()

    fun completed(): Int = progress.values.count { it == "completed" }

    /** The days in a row, up to today, with a completed lesson. */
    fun streak(): Int = generateSequence(java.time.LocalDate.now()) { it.minusDays(1) }
        .takeWhile { it.toString() in activeDays }.count()

    fun string(key: String): String? = (settings[key] as? kotlinx.serialization.json.JsonPrimitive)?.content
}

/**
 * The backend's content, read once from `stubs/backend/data.json` (or the file that the system
 * property `backend.data` names): lessons, stories, articles, daily words and league rows.
 */
object Data {
    val json: JsonObject by lazy {
        val file = File(System.getProperty("backend.data") ?: "stubs/backend/data.json")
        Json.parseToJsonElement(file.readText()).jsonObject
    }

    fun list(name: String): JsonArray = json[name]?.jsonArray ?: JsonArray(emptyList())

    /** The entry of the list whose `key` field is `value`. */
    fun find(name: String, key: String, value: String): JsonObject? =
        list(name).map { it.jsonObject }.firstOrNull { it[key]?.jsonPrimitive?.content == value }
}
