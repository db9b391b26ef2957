/*
 * Fetches the full content library through the use case and returns its Result unchanged, without
 * touching view-model state.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios

import unnamed.ContentLibraryPreviews
import unnamed.RolePlayViewModelImpl

internal suspend fun RolePlayViewModelImpl.loadScenariosPreviews(): Result<ContentLibraryPreviews> =
    contentLibraryUseCase.fetchFullContentLibrary()
