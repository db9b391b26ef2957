/*
 * Shows a pill with a label above a thin bar whose width follows the hold progress, and whose
 * colour switches while a finger is down. The hold logic itself lives in ThumbHoldGestureHandler;
 * this composable only creates the shared state it needs (progress, triggered, isHolding, the
 * latest callback) and the scope it animates in. It then hands all of them to that handler through
 * pointerInput.
 */
package com.rentavo.presentation.features.personalization.views

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import unnamed.ColorConstants
import unnamed.LocalCustomTypography

/** The thumb to hold: pressed for two seconds it fills and calls [onHold] once; let go early, it empties. */
@Composable
fun ThumbView(label: String, onHold: () -> Unit) {
    val scope = rememberCoroutineScope()
    // Starts at 0f, so the bar has no width until the handler animates progress upward.
    val progress = remember { Animatable(0f) }
    val triggered = remember { mutableStateOf(false) }
    val isHolding = remember { mutableStateOf(false) }
    // Reassigned on every recomposition, so the remembered handler always calls the newest onHold
    // lambda rather than the one from the first composition.
    val onHoldState = remember { mutableStateOf(onHold) }.apply { value = onHold }
    // One handler for the view's life: a new one would restart the gesture under a held finger.
    val holdHandler = remember { ThumbHoldGestureHandler(triggered, isHolding, progress, scope, onHoldState) }
    Column(
        Modifier
            .pointerInput(Unit, holdHandler)
            .background(if (isHolding.value) ColorConstants.textAccent else ColorConstants.textSecondary, RoundedCornerShape(24.dp))
            .padding(horizontal = 16.dp, vertical = 10.dp),
    ) {
        Text(label, color = ColorConstants.background, style = LocalCustomTypography.current.body)
        // progress is used as a width fraction. At 0.5 the bar spans half the pill, and at 1.0 the
        // full width.
        Box(Modifier.fillMaxWidth(progress.value).height(4.dp).background(ColorConstants.background))
    }
}
