/*
 * Returns a (Composer, Int) lambda that calls CircleImageView. Note that CircleImageView takes
 * size and both flag values first and name last, and that changed gets its lowest bit set via
 * ComposeSupport.updateChangedFlags.
 */
package com.rentavo.presentation.ui.composeviews.settingsavatar

import androidx.compose.runtime.Composer
import support.ComposeSupport
import ui.ModifierHolder

@Suppress("FunctionName")
fun CircleImageViewContent(
    name: String,
    size: Float,
    modifier: ModifierHolder,
    onClick: () -> Unit,
    changed: Int,
    changedNext: Int,
): (Composer, Int) -> Unit = { composer: Composer, _: Int ->
    CircleImageView(size, ComposeSupport.updateChangedFlags(changed or 1), changedNext, onClick, modifier, composer, name)
}
