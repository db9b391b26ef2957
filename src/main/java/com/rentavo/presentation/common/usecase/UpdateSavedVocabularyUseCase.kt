/*
 * Exposes the stored saved-word list as a set and writes single save or unsave changes to the data
 * store.
 */
package com.rentavo.presentation.common.usecase

import com.rentavo.data.manager.AppDataStore
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class UpdateSavedVocabularyUseCase(
    private val repository: AppDataStore,
) {
    /**
     * Duplicate words collapse into one set entry. After an upstream error, the flow emits one
     * empty set and then completes, because catch ends the upstream.
     */
    fun observeSavedVocabulary(): Flow<Set<String>> = repository
        .observeSavedVocabulary()
        .map { words -> words.toSet() }
        .catch { throwable ->
            LogHolder.logger.e(throwable, "Error while observing cached saved words")
            // Fall back to an empty set so collectors keep receiving a value
            emit(linkedSetOf())
        }

    suspend operator fun invoke(
        word: String,
        isSaved: Boolean,
    ): Result<Unit> = runCatching {
        // NonCancellable lets the write finish even if the caller is cancelled meanwhile, and
        // runCatching turns a failed write into a failed Result.
        withContext(NonCancellable) {
            repository.setWordSaved(word, isSaved)
        }
    }
}
