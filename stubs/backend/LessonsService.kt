package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * The lessons library (LearningApi's content calls): the role-play scenarios and the articles of
 * the data file, and the role plays the user created ([User.rolePlays], kept by the role play
 * check `PUT role_plays/validate`) under "for_you" (the scenario kinds the app names are
 * for_you, popular and practice_again), by category; previews in batches of `batch_size` from `batch_offset`; one item by its id.
 */
fun Routes.lessons() {
    get("students/{user_id}/content/scenarios_categories") { categories(scenariosOf(user)) }
    get("students/{user_id}/content/articles_categories") { categories(articles()) }
    get("students/{user_id}/content/scenarios") { previews(scenariosOf(user), "itemId", "imageUrl") }
    get("students/{user_id}/content/articles") { previews(articles(), "item_id", "image_url") }
    get("students/{user_id}/content/scenarios_endless/{scenario_id}") {
        scenariosOf(user).firstOrNull { it["itemId"]?.jsonPrimitive?.content == path["scenario_id"] }
            ?: throw Refused(404, "no scenario ${path["scenario_id"]}")
    }
    get("students/{user_id}/content/articles/{article_id}") {
        Data.find("articles", "item_id", path["article_id"]!!) ?: throw Refused(404, "no article ${path["article_id"]}")
    }
}

private fun articles(): List<JsonObject> = Data.list("articles").map { it.jsonObject }

/** The data file's scenarios, then the role plays the user created (their scenario, played by "rentavo_role"). */
fun scenariosOf(user: User): List<JsonObject> =
    Data.list("scenarios").map { it.jsonObject } + synchronized(user.rolePlays) { user.rolePlays.mapIndexed { index, play -> ownScenario(index, play.jsonObject) } }

private fun ownScenario(index: Int, play: JsonObject) = buildJsonObject {
    put("itemId", "own-${index + 1}")
    put("category", "for_you")
    put("title", buildJsonObject { put("original", play.text("scenario")); put("translation", "") })
    put("scenarioDescription", buildJsonObject { put("original", play.text("user_role")); put("translation", "") })
    put("characterName", play.text("rentavo_role"))
    put("imageUrl", "")
    put("scenarioType", "endless")
}

private fun JsonObject.text(key: String): String = when (val value = this[key]) {
    is JsonObject -> value["original"]?.jsonPrimitive?.content.orEmpty()
    else -> value?.jsonPrimitive?.content.orEmpty()
}

private fun categories(items: List<JsonObject>) = JsonArray(items.map { it.text("category") }.distinct().map(::JsonPrimitive))

/** The previews of the call's category (all with none), paged. */
private fun Call.previews(items: List<JsonObject>, idKey: String, imageKey: String): JsonArray {
    val offset = query["batch_offset"]?.toIntOrNull() ?: 0
    val size = query["batch_size"]?.toIntOrNull() ?: items.size
    return JsonArray(items.filter { query["category"] == null || it.text("category") == query["category"] }
        .drop(offset).take(size)
        .map { buildJsonObject { put("item_id", it.text(idKey)); put("title", it.text("title")); put("image_url", it.text(imageKey)) } })
}
