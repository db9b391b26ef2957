/*
 * Starts the block in the view model's viewModelScope and returns its Job, so callers can cancel
 * or await it.
 */
package com.rentavo.featuretoggles.impl.ui

import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import xo.FeatureTogglesBaseViewModel

// Runs the block, passing failures to onError while letting cancellation propagate
fun FeatureTogglesBaseViewModel.launchCatching(
    onError: (Throwable) -> Unit,
    block: suspend () -> Unit,
): Job = viewModelScope.launch {
    // runCatching also catches CancellationException, so it is rethrown here; otherwise onError
    // would receive cancellation as an ordinary failure.
    runCatching { block() }
        .onFailure { if (it is CancellationException) throw it }
        .fold(onSuccess = {}, onFailure = onError)
}
