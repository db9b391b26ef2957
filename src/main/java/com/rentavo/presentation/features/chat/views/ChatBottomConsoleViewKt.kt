/*
 * Chat console helpers. A suspend extension waits, then animates the console height and reports
 * when it finishes. Two permission checks send the primary or secondary record-audio action to the
 * fragment's view model, depending on whether RECORD_AUDIO is granted. Neither permission helper
 * asks the user for the permission; each only checks and dispatches.
 */
package com.rentavo.presentation.features.chat.views

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import com.rentavo.presentation.features.chat.ChatFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ConsoleEasing
import unnamed.HeightAnimationFinished
import unnamed.RecordAudioPrimaryAction
import unnamed.RecordAudioSecondaryAction
import kotlin.time.Duration.Companion.milliseconds

/**
 * Does nothing unless [started] is true. Otherwise waits 300ms, then launches
 * a coroutine that animates [heightAnimatable] to 500f over 300ms and passes
 * [HeightAnimationFinished] to [onHeightAnimationFinished] when the animation completes.
 */
internal suspend fun CoroutineScope.animateStartedThenFinish(
    started: MutableState<Boolean>,
    heightAnimatable: Animatable<Float, *>,
    onHeightAnimationFinished: (Any) -> Unit,
) {
    if (!started.value) return
    // The delay runs in the caller's coroutine, so the caller is suspended for 300ms before the
    // animation is launched, while the launch itself returns at once.
    delay(300.milliseconds)
    launch {
        heightAnimatable.animateTo(
            targetValue = 500f,
            animationSpec = tween(durationMillis = 300, easing = ConsoleEasing),
        )
        // Reached only if animateTo completes, so a cancelled job never calls the callback.
        onHeightAnimationFinished(HeightAnimationFinished)
    }
}

private fun requestRecordAudio(fragment: ChatFragment) {
    val context = fragment.requireContext()
    val permission = Manifest.permission.RECORD_AUDIO

    // When the permission is not granted nothing happens here; that case is handled by
    // requestRecordAudioDenied.
    if (ContextCompat.checkSelfPermission(
            context, permission
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        fragment.viewModel.onAction(RecordAudioPrimaryAction)
    }
}

private fun requestRecordAudioDenied(fragment: ChatFragment) {
    val context = fragment.requireContext()
    val permission = Manifest.permission.RECORD_AUDIO

    val notGranted =
        ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED

    // Secondary action is dispatched only when permission is refused.
    if (notGranted) {
        fragment.viewModel.onAction(RecordAudioSecondaryAction)
    }
}
