/*
 * Replays an AlarmButton call with its captured icon, text, click handler and modifier whenever
 * Compose invokes it.
 */
package com.rentavo.presentation.ui.composeviews.button

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

private class AlarmButtonContent(
    private val iconRes: Int,
    private val text: String,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val changedDefault: Int
) : (Composer, Int) -> Unit {
    /**
     * The captured flags gain bit 0, forcing recomposition so 0 becomes 1; the composer argument
     * is used, while the incoming changed value is not.
     */
    override fun invoke(composer: Composer, changed: Int) = AlarmButton(
        iconRes = iconRes,
        text = text,
        onClick,
        modifier,
        composer = composer,
        changed = updateChangedFlags(this.changed or 1),
        default = changedDefault
    )
}
