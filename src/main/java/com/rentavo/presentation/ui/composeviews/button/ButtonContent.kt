/*
 * Replays a Button call with its captured style, colors value, click handler, modifier and four
 * Long color values whenever Compose invokes it with a Composer.
 */
package com.rentavo.presentation.ui.composeviews.button

import L.l0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

private class ButtonContent(
    private val style: Int,
    private val colors: l0_2,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val containerColor: Long,
    private val contentColor: Long,
    private val disabledContainerColor: Long,
    private val disabledContentColor: Long,
    private val changed: Int,
    private val changedDefault: Int
) : (Composer, Int) -> Unit {
    /**
     * The four Long colors are forwarded by name to Button's matching parameters. The captured
     * flags get bit 0 set to force recomposition, so 16 becomes 17.
     */
    override fun invoke(composer: Composer, changed: Int) = Button(
        style = style,
        colors,
        onClick,
        modifier,
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor,
        composer = composer,
        changed = updateChangedFlags(this.changed or 1),
        default = changedDefault
    )
}
