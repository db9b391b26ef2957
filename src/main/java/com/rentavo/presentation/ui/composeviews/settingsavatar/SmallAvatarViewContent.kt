/*
 * Returns a (Composer, Int) lambda that calls SmallAvatarView, which takes size and the flags
 * first and name last. Changed gets bit 1 ORed in through ComposeSupport.updateChangedFlags.
 */
package com.rentavo.presentation.ui.composeviews.settingsavatar

import androidx.compose.runtime.Composer
import support.ComposeSupport
import ui.ModifierHolder

@Suppress("FunctionName")
fun SmallAvatarViewContent(
    onClick: () -> Unit,
    size: Float,
    modifier: ModifierHolder,
    name: String,
    changed: Int,
    changedNext: Int,
): (Composer, Int) -> Unit = { composer: Composer, _: Int ->
    SmallAvatarView(size, ComposeSupport.updateChangedFlags(changed or 1), changedNext, onClick, modifier, composer, name)
}
