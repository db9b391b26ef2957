package com.rentavo.presentation.common.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Saves selected words to the user's vocabulary and translates them (two forms of the use case). */
class WordSelectionUseCase(
    private val vocabulary: LessonFeedbackUseCase,
    private val translation: LessonFeedbackUseCase,
) {
    /** How many words are saved. */
    val count: Flow<Int> = vocabulary.observeSavedVocabulary().map { it.size }

    /** The saved vocabulary keeps no context, so a contextual word is saved as a global one. */
    suspend fun add(canonicalId: String, isGlobalWord: Boolean): Result<Unit> =
        vocabulary.updateSavedVocabulary(canonicalId, saved = true)

    /** The text in the user's own language. */
    suspend fun translate(text: String): Result<String> = translation.translateText(text)
}
