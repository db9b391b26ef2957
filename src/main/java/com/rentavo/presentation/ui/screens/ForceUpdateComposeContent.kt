/*
 * Replays ForceUpdateDialogFragment.ComposeContent with the modifier and changed value captured at
 * construction, ignoring the flags it receives. OR-ing 1 into changed sets the lowest bit, which
 * makes the replayed call run rather than skip.
 */
package com.rentavo.presentation.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Recomposes [ForceUpdateDialogFragment.ComposeContent] with the captured arguments.
 */
private class ForceUpdateComposeContent(
    private val fragment: ForceUpdateDialogFragment,
    private val modifier: Modifier,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        fragment.ComposeContent(
            modifier,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}
