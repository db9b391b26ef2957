/*
 * Replays a RoundedDoubleIconsButton call with its captured icon, text, click handler, modifier
 * and shape whenever Compose invokes it.
 */
package com.rentavo.presentation.ui.composeviews.button

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import g0.e_2

private class RoundedDoubleIconsButtonContent(
    private val iconRes: Int,
    private val text: String,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val shape: e_2,
    private val changed: Int,
    private val changedDefault: Int
) : (Composer, Int) -> Unit {
    /**
     * Only the captured flags feed changed, with bit 0 forced on so 64 becomes 65, and Compose
     * reruns the button instead of skipping it; changedDefault is forwarded as stored.
     */
    override fun invoke(composer: Composer, changed: Int) = RoundedDoubleIconsButton(
        iconRes = iconRes,
        text = text,
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        composer = composer,
        changed = updateChangedFlags(this.changed or 1),
        default = changedDefault
    )
}
