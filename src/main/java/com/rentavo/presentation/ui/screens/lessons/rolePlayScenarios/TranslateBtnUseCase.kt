package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios

import com.rentavo.data.manager.AppDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import unnamed.ActionProcessor

class TranslateBtnUseCase(
    private val dataManager: AppDataStore,
    private val dispatcher: ActionProcessor,
) {
    suspend fun translateBtnTitle(key: String): String {
        // Only the first emission is read, and it is mapped on dispatcher.io. Without
        // translateButton data the map is empty and the title becomes an empty string.
        val translateBtns = dataManager.observeData()
            .map { dataManager.toAppText(it) }
            .flowOn(dispatcher.io)
            .first().translateButton ?: emptyMap()

        val defaultTitle = translateBtns.entries
            .firstOrNull { it.key == key }?.value?.title

        // Prefers the title stored under any other key, falling back to the one for the given key
        return translateBtns.entries
            .firstOrNull { it.key != key }?.value?.title
            ?: defaultTitle
            ?: ""
    }
}
