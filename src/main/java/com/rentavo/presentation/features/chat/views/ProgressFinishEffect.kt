package com.rentavo.presentation.features.chat.views

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

private class ProgressFinishEffect(
    private val progress: com.airbnb.lottie.compose.b,
    private val isVisible: MutableState<Boolean>,
    private val onFinished: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Needs exact equality with 1f. isVisible is cleared before onFinished runs.
        if (progress.value == 1f) {
            isVisible.value = false
            onFinished()
        }
    }
}
