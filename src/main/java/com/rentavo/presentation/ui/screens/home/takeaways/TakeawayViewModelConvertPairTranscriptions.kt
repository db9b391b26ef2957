/*
 * Runs the two transcriptions in sequence and returns a copy of the pair, so any other fields of
 * the pair keep their values.
 */
package com.rentavo.presentation.ui.screens.home.takeaways

import unnamed.MinimalPair

/**
 * Transcribes both words of a minimal pair.
 */
internal suspend fun TakeawayViewModel.convertPairTranscriptions(pair: MinimalPair): MinimalPair {
    val word1 = transcriptionUseCase.transcribe(pair.word1)
    val word2 = transcriptionUseCase.transcribe(pair.word2)
    return pair.copy(word1 = word1, word2 = word2)
}
