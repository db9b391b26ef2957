/*
 * Each isEnabled call invokes the user config use case with true and returns its
 * enablePhraseVocabulary flag.
 */
package com.rentavo.domain.feature_toggles

import com.rentavo.domain.usecase.GetUserConfigUseCase

class PhraseVocabularyFeatureImpl(
    private val useCase: GetUserConfigUseCase
) : IPhraseVocabularyFeature {
    override suspend fun isEnabled(): Boolean {
        return useCase(true).enablePhraseVocabulary
    }
}
