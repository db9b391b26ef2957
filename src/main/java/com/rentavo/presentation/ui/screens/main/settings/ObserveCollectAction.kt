/*
 * Feeds a flow collector with settings data. A cached copy, if there is one, is emitted at once,
 * and then a fresh load follows. A failed load is only logged through ObserveErrorHandler.
 */
package com.rentavo.presentation.ui.screens.main.settings

import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import kotlinx.coroutines.flow.FlowCollector
import unnamed.InterestsData

internal class ObserveCollectAction(
    private val settingsUseCase: GetSettingsInfoUseCase,
) {
    // Emits the cached settings first, then the freshly loaded ones.
    suspend operator fun invoke(collector: FlowCollector<InterestsData>) {
        settingsUseCase.cachedSettings()?.let { collector.emit(it) }
        // If this load fails, nothing more is emitted, so the cached value, if any, stays the last
        // one.
        settingsUseCase(true)
            .onFailure { exception ->
                ObserveErrorHandler().handle(exception)
            }
            .getOrNull()?.let {
                collector.emit(it)
            }
    }
}
