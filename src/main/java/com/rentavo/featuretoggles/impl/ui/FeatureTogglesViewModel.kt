/*
 * Exposes the toggles screen's state, built from the repository's filtered list, query and pending
 * changes. It also launches suspend work with failures handed to a callback.
 */
package com.rentavo.featuretoggles.impl.ui

import androidx.lifecycle.viewModelScope
import com.rentavo.featuretoggles.impl.data.FeatureTogglesRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import xo.FeatureTogglesUiState
import xo.FeatureTogglesBaseViewModel

class FeatureTogglesViewModel(
    val repository: FeatureTogglesRepository,
    val appHolder: AppHolder,
) : FeatureTogglesBaseViewModel() {

    /**
     * hasChanges is true as soon as any feature has a pending change. Eagerly starts collecting at
     * creation, so the state is current before the screen subscribes.
     */
    val uiState: StateFlow<FeatureTogglesUiState> =
        combine(repository.observeItems(), repository.query, repository.stateFlow) { items, query, pending ->
            FeatureTogglesUiState(items = items, query = query, hasChanges = pending.isNotEmpty())
        }
            .catch { emitUiStateError(it) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, FeatureTogglesUiState())

    fun launchSuspend(block: suspend () -> Unit, onError: (Throwable) -> Unit): Job = launchCatching(onError, block)
}
