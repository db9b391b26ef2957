/*
 * Replays an IconButton call with its captured icon, click handler, tint and content description
 * whenever Compose invokes it.
 */
package com.rentavo.presentation.ui.composeviews.button

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

private class IconButtonContent(
    val iconRes: Int,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val tint: Long,
    val contentDescription: String,
    private val changed: Int,
    private val changedDefault: Int
) : (Composer, Int) -> Unit {
    /**
     * The stored modifier goes to IconButton's iconModifier parameter. The captured flags get bit
     * 0 set, so 12 becomes 13, forcing recomposition.
     */
    override fun invoke(composer: Composer, changed: Int) = IconButton(
        iconRes = iconRes,
        onClick = onClick,
        iconModifier = modifier,
        tint = tint,
        contentDescription = contentDescription,
        composer = composer,
        changed = updateChangedFlags(this.changed or 1),
        default = changedDefault
    )
}
