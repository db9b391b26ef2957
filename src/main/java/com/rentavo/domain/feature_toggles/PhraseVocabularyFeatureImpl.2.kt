package com.rentavo.domain.feature_toggles

import com.rentavo.domain.usecase.GetUserConfigUseCase
import unnamed.AppDispatchers
import unnamed.DefaultSingleton

class PhraseVocabularyFeatureImpl(
    private val dispatcher: AppDispatchers,
    settings: DefaultSingleton,
    private val useCase: GetUserConfigUseCase,
) :
    IPhraseVocabularyFeature {
    /**
     * No result is stored, so each call invokes the use case and returns its current flag.
     */
    override suspend fun isEnabled(): Boolean {
        // Value taken from the user config
        val default: suspend () -> Boolean = { useCase().isPhraseVocabularyEnabled }
        return default()
    }
}
