package backend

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
import kotlinx.serialization.json.put

/**
 * The onboarding's answers (OnboardingApi): what the user answered so far, read back from the
 * [Store] with the goals, interests and sources of the data file checked where chosen; the answers
 * sent all at once (PUT onboarding, PUT onboarding/finish) are kept the same way; the avatar's quiz
 * greets the name sent.
 */
fun Routes.onboarding() {
    get("students/{user_id}/onboarding") { onboardingOf(user) }
    put("students/{user_id}/onboarding") { keep(user, body?.jsonObject ?: throw Refused(422, "no answers")) }
    put("students/{user_id}/onboarding/finish") {
        // The finish sends every answer; one the app does not hold comes empty ("" or []) and leaves the kept one.
        val answers = JsonObject(body?.jsonObject?.filterValues { it != JsonPrimitive("") && it != JsonArray(emptyList()) } ?: throw Refused(422, "no answers"))
        keep(user, answers)
        answers["studentName"]?.text()?.let { user.name = it }
        answers["avatarId"]?.text()?.let { user.settings["avatar_id"] = JsonPrimitive(it) }
        answers["userGoalIds"]?.let { user.goals.setAll(it.jsonArray.map { id -> id.jsonPrimitive.content }) }
        answers["userInterestIds"]?.let { user.interests.setAll(it.jsonArray.map { id -> id.jsonPrimitive.content }) }
        answers["levelEvaluation"]?.text()?.let { user.settings["self_eval_level"] = JsonPrimitive(it) }
        answers["dailySpeakingGoal"]?.text()?.let { user.settings["daily_speaking_goal_minutes"] = JsonPrimitive(it.toInt()) }
        user.settings["completed_onboarding"] = JsonPrimitive(true)
    }
    get("students/{user_id}/onboarding/avatar_quiz") {
        val name = query["full_name"].orEmpty().ifEmpty { user.name }
        buildJsonObject {
            put("messages", buildJsonArray {
                Data.list("avatar_quiz").forEach { line -> add(buildJsonObject { put("text", line.jsonPrimitive.content.replace("{name}", name)) }) }
            })
        }
    }
}

private fun JsonElement.text(): String? = (this as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

/** The onboarding answer's keys for the names the app sends its answers under. */
private val answerKeys = mapOf(
    "ageRange" to "age_range", "dailyPracticeTime" to "daily_practice_time", "selfEvalLevel" to "self_eval_level",
    "completedOnboarding" to "completed_onboarding", "pushNotificationsEnabled" to "push_notifications_enabled",
    "mainChallenge" to "main_challenge_id", "dailySpeakingGoal" to "daily_speaking_goal_minutes",
    "englishDialect" to "english_dialect", "selectedVoice" to "selected_voice", "voiceSpeed" to "voice_speed",
    "selectedAppLanguage" to "selected_app_language",
)

/** Keeps the answers sent (an OnboardingInfoEntity or an OnboardingFinishRequest); unsent ones stay. */
private fun keep(user: User, answers: JsonObject) {
    answers.forEach { (name, value) ->
        if (value is JsonNull) return@forEach
        answerKeys[name]?.let { user.settings[it] = value }
    }
    answers["fullName"]?.text()?.let { user.name = it }
    answers["nativeLanguage"]?.let { user.settings["native_language"] = if (it is JsonObject) it else language(it.jsonPrimitive.content) }
    answers["userGoalVerticals"]?.takeIf { it is JsonArray }?.let { user.goals.setAll(it.jsonArray.mapNotNull { id -> id.text() }) }
    answers["userInterests"]?.takeIf { it is JsonArray }?.let { user.interests.setAll(it.jsonArray.mapNotNull { id -> id.text() }) }
    answers["acquisitionSources"]?.takeIf { it is JsonArray }?.let { user.sources.setAll(it.jsonArray.mapNotNull { id -> id.text() }) }
}

/**
 * The onboarding answer (OnboardingInfoResponse) of what the user answered so far. The learner is
 * age-restricted (the app's under-thirteen block) when the age range kept is the one wholly under
 * thirteen, "under_12"; an age restriction the app sends is not taken over.
 */
fun onboardingOf(user: User): JsonObject = JsonObject(user.settings + mapOf(
    "age_restricted" to JsonPrimitive(user.string("age_range") == "under_12"),
    "user_id" to JsonPrimitive(user.id),
    "email" to JsonPrimitive(user.email),
    "fullname" to JsonPrimitive(user.name),
    "user_type" to JsonPrimitive("free"),
    "is_first_day" to JsonPrimitive(user.joined == java.time.LocalDate.now().toString()),
    "completed_onboarding" to (user.settings["completed_onboarding"] ?: JsonPrimitive(false)),
    "user_goal_verticals" to catalog("goals", "user_goal_id", user.goals),
    "user_interests" to catalog("interests", "user_interest_id", user.interests),
    "acquisition_sources" to catalog("acquisition_sources", "acquisition_source_id", user.sources),
))
