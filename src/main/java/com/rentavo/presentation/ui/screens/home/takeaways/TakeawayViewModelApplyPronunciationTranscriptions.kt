/*
 * Rewrites a pronunciation takeaway's title, description, minimal-pair cards and tip cards into
 * transcribed text, then publishes them to the shared state flow. All transcription works from one
 * snapshot taken at the start.
 */
package com.rentavo.presentation.ui.screens.home.takeaways

import unnamed.MinimalPairsEntity
import unnamed.TipEntity

/**
 * Transcribes the title, description and card texts of a pronunciation takeaway in the current state.
 */
internal suspend fun TakeawayViewModel.applyPronunciationTranscriptions() {
    val state = _takeawayInfoFlow.value
    // Takeaways of any other type keep their text unchanged.
    if (state.takeawayType != TakeawayTypeUi.Pronunciation) return

    val title = transcriptionUseCase.transcribe(state.title)
    val description = transcriptionUseCase.transcribe(state.description)

    val updatedCards =
        state.cards.map { card ->
            when (card) {
                is MinimalPairsEntity -> {
                    updateMinimalPairsCard(card)
                }

                is TipEntity -> {
                    val transcribedTip = transcriptionUseCase.transcribe(card.description)
                    card.copy(description = transcribedTip)
                }

                else -> {
                    card
                }
            }
        }

    while (true) {
        val currentState = _takeawayInfoFlow.value
        val newState =
            currentState.copy(
                title = title,
                description = description,
                cards = updatedCards,
            )
        // compareAndSet fails if another coroutine changed the state after currentState was read;
        // the loop then rereads and retries. Other fields keep their latest values, while title,
        // description and cards always take the values computed from the first snapshot.
        if (_takeawayInfoFlow.compareAndSet(currentState, newState)) break
    }
}
