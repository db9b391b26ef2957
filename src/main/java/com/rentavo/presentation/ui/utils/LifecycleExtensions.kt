/*
 * Provides small UI helpers: a Compose effect that animates a lazy list toward its end, once-only
 * delivery of wrapped events from a flow, a short haptic click, and wrappers that rerun a suspend
 * block while a lifecycle is in a given state. The scroll effect and its private helper share
 * three state holders. The helper bumps a counter that relaunches the effect, and it marks when a
 * pass could not move. The fragment helpers read viewLifecycleOwner, which throws if the fragment
 * has no view, so they must be called while its view exists.
 */
package com.rentavo.presentation.ui.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.rentavo.presentation.ui.screens.MainActivity
import com.rentavo.presentation.ui.screens.main.MainFlowHostFragment
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.EventWrapper

@Composable
fun AnimateScrollToEndEffect(
    listState: LazyListState,
    animate: Boolean,
    itemCount: Int,
    key: Any?,
    offset: Float,
    duration: Duration = 300.milliseconds,
    animationSpec: AnimationSpec<Float> = tween(
        durationMillis = duration.inWholeMilliseconds.toInt(),
        easing = LinearEasing
    ),
    scrollTrigger: Any? = null,
    isVisible: Boolean,
    onScrolled: () -> Unit,
    enabled: Boolean = true
) {
    if (!enabled) return
    // Used as a LaunchedEffect key, so each bump from scrollForward relaunches the effect and
    // scrolling repeats in steps until the gap closes.
    val scrollCheckTrigger = remember { mutableIntStateOf(0) }
    // Recreated as false whenever key, itemCount, scrollTrigger or animate change, so a new list
    // state gets a fresh end check.
    val isAtEnd = remember(key, itemCount, scrollTrigger, animate) { mutableStateOf(false) }
    // Distance between the end of the last visible item and the end of the viewport
    val scrollDistance = remember {
        // Worked example: a last item at offset 900 with size 300 and a viewport end of 1000 gives
        // 200. With no visible items the value is 0, so no scroll starts.
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
            if (lastVisibleItem == null) {
                0f
            } else {
                (lastVisibleItem.offset + lastVisibleItem.size - layoutInfo.viewportEndOffset).toFloat()
            }
        }
    }

    LaunchedEffect(
        itemCount,
        key,
        scrollCheckTrigger.intValue,
        scrollTrigger,
        animate,
        isVisible
    ) {
        if (!isVisible) return@LaunchedEffect
        if (!animate) {
            isAtEnd.value = false
            return@LaunchedEffect
        }
        // If an earlier pass could not move, the effect continues only while canScrollForward
        // still reports room. With an offset of 16, a gap of 200 scrolls and a gap of 10 does not.
        if ((listState.canScrollForward || !isAtEnd.value) && scrollDistance.value > offset) {
            // Fires before every pass, so one chain of steps can call it several times.
            onScrolled()
            scrollForward(
                listState = listState,
                animationSpec = animationSpec,
                remaining = scrollDistance,
                atEnd = isAtEnd,
                scrollCount = scrollCheckTrigger
            )
        }
    }
}

private suspend fun scrollForward(
    listState: LazyListState,
    animationSpec: AnimationSpec<Float>,
    remaining: State<Float>,
    atEnd: MutableState<Boolean>,
    scrollCount: MutableIntState
) {
    // animateScrollBy returns the pixels actually consumed. Zero or less means the list did not
    // move.
    val consumed = listState.animateScrollBy(remaining.value, animationSpec = animationSpec)
    if (consumed <= 0f) {
        atEnd.value = true
    }
    // Incrementing this relaunches the effect, which re-reads the distance after the new layout.
    scrollCount.intValue += 1
}

fun <T> Fragment.collectEventsWithLifecycle(
    events: Flow<EventWrapper<T>>,
    onEvent: (content: T) -> Unit
) {
    // Collection pauses below STARTED and the job ends with the view's lifecycle scope. The
    // handled flag means a wrapper emitted again is never delivered a second time.
    events
        .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .onEach { event ->
            if (!event.handled) {
                event.handled = true
                // navigateBack(null) sends a null result: it is handed on, not asserted away.
                onEvent(event.content)
            }
        }
        .launchIn(viewLifecycleOwner.lifecycleScope)
}

fun Context.vibrate() {
    // On API 31 and above the vibrator comes from VibratorManager. Older versions use the
    // deprecated service.
    val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager =
            getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        vibratorManager.defaultVibrator
    } else {
        @Suppress("DEPRECATION")
        getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    // On API 29 and above this plays the predefined click. Below that it plays a 40 ms one-shot
    // pulse at default amplitude.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val vibrationEffect = VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK)
        vibrator.vibrate(vibrationEffect)
    } else {
        vibrator.vibrate(VibrationEffect.createOneShot(40L, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}

fun MainFlowHostFragment.repeatOnLifecycleCreated(
    block: suspend CoroutineScope.() -> Unit
) {
    // repeatOnLifecycle starts the block on each move to CREATED and cancels it below that. The
    // outer launch ties the whole loop to the view.
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED, block)
    }
}

fun Fragment.repeatOnLifecycleStarted(
    block: suspend CoroutineScope.() -> Unit
) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}

fun MainActivity.repeatOnLifecycleStarted(
    block: suspend CoroutineScope.() -> Unit
) {
    // Uses the activity's own lifecycle, so the loop lives until the activity is destroyed rather
    // than a fragment view.
    lifecycleScope.launch {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}
