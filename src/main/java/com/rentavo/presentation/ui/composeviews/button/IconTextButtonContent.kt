/*
 * Replays an IconTextButton call with its captured icon and text Int values, click handler and
 * modifier whenever Compose invokes it.
 */
package com.rentavo.presentation.ui.composeviews.button

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

private class IconTextButtonContent(
    private val iconRes: Int,
    private val textRes: Int,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val changedDefault: Int
) : (Composer, Int) -> Unit {
    /**
     * The captured flags, not invoke's changed value, are used, with bit 0 set so 32 becomes 33.
     */
    override fun invoke(composer: Composer, changed: Int) = IconTextButton(
        iconRes = iconRes,
        textRes = textRes,
        onClick = onClick,
        modifier = modifier,
        composer = composer,
        changed = updateChangedFlags(this.changed or 1),
        default = changedDefault
    )
}
