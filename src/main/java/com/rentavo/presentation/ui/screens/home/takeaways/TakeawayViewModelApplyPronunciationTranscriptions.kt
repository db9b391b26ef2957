package com.rentavo.presentation.ui.screens.home.takeaways

import unnamed.MinimalPairsEntity
import unnamed.TakeawayTranscribedCard
import unnamed.TipEntity

/**
 * Transcribes the title, description and card texts of a pronunciation takeaway in the current state.
 */
internal suspend fun TakeawayViewModel.applyPronunciationTranscriptions() {
    val state = stateFlow.value
    // Only pronunciation takeaways are transcribed; other types return without changes.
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

                is TakeawayTranscribedCard -> {
                    val transcribedText = transcriptionUseCase.transcribe(card.text)
                    card.copy(text = transcribedText)
                }

                else -> {
                    // Cards of other types pass through unchanged.
                    card
                }
            }
        }

    // The compareAndSet retry keeps other fields changed while transcribing, but title,
    // description and cards from the earlier snapshot overwrite any newer values.
    while (true) {
        val currentState = stateFlow.value
        val newState =
            currentState.copy(
                title = title,
                description = description,
                cards = updatedCards,
            )
        if (stateFlow.compareAndSet(currentState, newState)) break
    }
}
