/*
 * When invoked, this sets the view model's inputText to the value appLanguage.readAppLanguage()
 * returns; the scope argument is not used.
 */
package com.rentavo.presentation.features.chatdailyword

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class ChatDailyWordStateCollector(private val viewModel: ChatDailyWordViewModelImpl) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = with(receiver = viewModel) {
        inputText.update { appLanguage.readAppLanguage() }
    }
}
