package com.rentavo.presentation.ui.screens.main.settings

import kotlinx.coroutines.flow.FlowCollector
import domainmodel.SettingsInfo
import logging.Logs
import settingsui.SettingsDependencies

internal class ObserveCollectAction(
    private val dependencies: SettingsDependencies,
) {
    // Emits the cached settings first, then the freshly loaded ones.
    suspend operator fun invoke(collector: FlowCollector<SettingsInfo>) {
        dependencies.settingsStore.cachedSettings?.let { collector.emit(it) }
        // A failed refresh is only logged, so the collector keeps the cached value, or gets
        // nothing if there was none.
        dependencies.settingsUseCase.refresh(true)
            .onFailure { exception ->
                Logs.root.e(exception)
            }
            .getOrNull()?.let {
                collector.emit(it)
            }
    }
}
