/*
 * Stores the arguments of one ListenButton call (colors, click action and modifier) so that invoke
 * can rerun that call with whatever composer it is given.
 */
package com.rentavo.presentation.ui.screens.lessons.articles

import androidx.compose.runtime.d_2
import functions.Action0
import functions.ComposableContent2
import modifier.ModifierHolder
import results.UnitResult
import state.ComposeSupport
import state.MutableTextState

internal class ListenButtonContent(
    @JvmField val colors: MutableTextState,
    @JvmField val onClick: Action0,
    @JvmField val modifierHolder: ModifierHolder,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : ComposableContent2<d_2, Int, UnitResult> {

    override fun invoke(
        composer: d_2,
        unusedFlags: Int,
    ): UnitResult {
        // The Int passed to invoke is unused; the stored changed mask, with 0x1 added, goes to
        // updateChangedFlags instead.
        val flags = ComposeSupport.updateChangedFlags(changed or 0x1)
        ListenButton(colors, onClick, modifierHolder, composer, flags, defaults)
        return UnitResult.INSTANCE
    }
}
