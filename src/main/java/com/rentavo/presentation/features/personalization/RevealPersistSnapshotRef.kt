package com.rentavo.presentation.features.personalization

// Référence liée à l'instance du coordinateur.
@Suppress("UnusedPrivateMember")
private val PersonalizationViewModel.revealPersistSnapshotRef
    get() = revealCoordinator::persistSnapshot
