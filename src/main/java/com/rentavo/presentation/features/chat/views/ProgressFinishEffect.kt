/*
 * Suspending effect that, once the Lottie progress is exactly 1f, hides the animation and calls
 * onFinished; any lower progress leaves both untouched.
 */
package com.rentavo.presentation.features.chat.views

import androidx.compose.runtime.MutableState
import com.airbnb.lottie.compose.LottieAnimationState
import kotlinx.coroutines.CoroutineScope

private class ProgressFinishEffect(
    private val progress: LottieAnimationState,
    private val isVisible: MutableState<Boolean>,
    private val onFinished: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // An exact comparison, so 0.999f does not finish.
        if (progress.value == 1f) {
            isVisible.value = false
            onFinished()
        }
    }
}
