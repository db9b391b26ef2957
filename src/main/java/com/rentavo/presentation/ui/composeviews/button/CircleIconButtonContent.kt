/*
 * Replays a CircleIconButton call with its captured icon, size, background color, shape,
 * elevation, click handler and modifier whenever Compose invokes it.
 */
package com.rentavo.presentation.ui.composeviews.button

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import c0.q_2

private class CircleIconButtonContent(
    private val iconRes: Int,
    private val size: Float,
    private val backgroundColor: Long,
    private val shape: q_2,
    private val elevation: Float,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val changedDefault: Int
) : (Composer, Int) -> Unit {
    /**
     * Every argument is passed by name, so CircleIconButton's parameter order does not matter. Bit
     * 0 of the captured flags is set to force recomposition, turning 10 into 11.
     */
    override fun invoke(composer: Composer, changed: Int) = CircleIconButton(
        iconRes = iconRes,
        size = size,
        backgroundColor = backgroundColor,
        shape = shape,
        elevation = elevation,
        onClick = onClick,
        modifier = modifier,
        composer = composer,
        changed = updateChangedFlags(this.changed or 1),
        default = changedDefault
    )
}
