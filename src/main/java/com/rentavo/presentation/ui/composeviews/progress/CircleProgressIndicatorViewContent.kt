/*
 * Returns a (Composer, Int) lambda that calls CircleProgressIndicatorView with the captured
 * progress, size, strokeWidth, offset and color. It sets changed's lowest bit via
 * ComposeSupport.updateChangedFlags and keeps changedNext.
 */
package com.rentavo.presentation.ui.composeviews.progress

import androidx.compose.runtime.Composer
import support.ComposeSupport

@Suppress("FunctionName")
fun CircleProgressIndicatorViewContent(
    progress: Int,
    size: Float,
    strokeWidth: Float,
    offset: Float,
    color: Long,
    changed: Int,
    changedNext: Int,
): (Composer, Int) -> Unit = { composer: Composer, _: Int ->
    CircleProgressIndicatorView(progress, size, strokeWidth, offset, color, composer, ComposeSupport.updateChangedFlags(changed or 1), changedNext)
}
