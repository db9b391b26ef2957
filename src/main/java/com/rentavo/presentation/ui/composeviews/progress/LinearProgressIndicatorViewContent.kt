/*
 * Returns a (Composer, Int) lambda that calls LinearProgressIndicatorView with the captured
 * progress and modifier. It ORs 1 into changed before ComposeSupport.updateChangedFlags and passes
 * changedNext as is.
 */
package com.rentavo.presentation.ui.composeviews.progress

import androidx.compose.runtime.Composer
import support.ComposeSupport
import ui.ModifierHolder

@Suppress("FunctionName")
fun LinearProgressIndicatorViewContent(
    progress: Float,
    modifier: ModifierHolder,
    changed: Int,
    changedNext: Int,
): (Composer, Int) -> Unit = { composer: Composer, _: Int ->
    LinearProgressIndicatorView(progress, modifier, composer, ComposeSupport.updateChangedFlags(changed or 1), changedNext)
}
