package com.rentavo.presentation.features.chat

import com.rentavo.presentation.common.usecase.WordSelectionUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/** The most words a selection's translation is asked for. */
class SelectionLimits(val maxTranslatedWords: Int = TextSelectionLimits.MAX_WORDS)

/** The selection menu: the selected text and, once asked, its translation. */
data class SelectionActions(val text: String, val translation: String?)

/**
 * A chat message's text selection: the view model sets [state] (a [SelectionState]) and shows or
 * hides its menu; [actions] is the menu while both stand.
 */
class SelectionManager(
    private val useCase: WordSelectionUseCase,
    private val limits: SelectionLimits,
    scope: CoroutineScope,
) {
    val state = MutableStateFlow<SelectionState?>(null)
    val menuVisible = MutableStateFlow(false)
    private val translation = MutableStateFlow<String?>(null)

    val actions = combine(state, menuVisible, translation) { selection, visible, translated ->
        if (selection != null && visible) SelectionActions(selection.selection.text, translated) else null
    }.stateIn(scope, SharingStarted.Eagerly, null)

    fun clear() {
        state.value = null
        menuVisible.value = false
        translation.value = null
    }

    /** Translates the selected text; a failed translation is thrown to the caller. */
    suspend fun translate() {
        val selection = state.value?.selection ?: return
        if (selection.wordCount > limits.maxTranslatedWords) return
        val translated = useCase.translate(selection.text).getOrThrow()
        if (state.value?.selection == selection) translation.value = translated
    }
}
