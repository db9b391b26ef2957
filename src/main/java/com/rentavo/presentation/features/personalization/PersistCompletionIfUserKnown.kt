package com.rentavo.presentation.features.personalization

private suspend fun PersonalizationViewModel.persistCompletionIfUserKnown() {
    // Sans identifiant utilisateur, on journalise et on saute les écritures par utilisateur.
    val userId = revealState.value.userId
    if (userId == null) {
        LogHolder.logger.log("Personalization complete — user id unavailable, skipping per-user writes")
    } else {
        saveCoordinator.persistCompletion(userId)
    }
}
