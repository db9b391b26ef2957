package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios

import com.rentavo.data.manager.AppDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import unnamed.ChatConfig

class TranslateBtnUseCase(
    private val dataManager: AppDataStore,
    private val dispatcher: ChatConfig,
) {
    suspend fun translateBtnTitle(key: String): String {
        // Only the first emission is read, and it is mapped on dispatcher.io. Without
        // translateButton data the map is empty and the title becomes an empty string.
        val translateBtns = dataManager.observeMetaAppText()
            .flowOn(dispatcher.io)
            .first()?.translateButton ?: emptyMap()

        val defaultTitle = translateBtns.entries
            .firstOrNull { it.key == key }?.value?.title()

        // Prefers the title stored under the given key, falling back to the one for any other key
        return defaultTitle
            ?: translateBtns.entries
                .firstOrNull { it.key != key }?.value?.title()
            ?: ""
    }

    /**
     * A button's title: the app text keeps each version flat, an object as its JSON text (its
     * "title") and a plain string as it is.
     */
    private fun String.title(): String? =
        (runCatching { Json.parseToJsonElement(this) }.getOrNull() as? JsonObject)
            ?.get("title")?.jsonPrimitive?.content ?: this
}
