/*
 * Holds the arguments of one ArticlesView call so that invoke can repeat that call with a newly
 * supplied composer.
 */
package com.rentavo.presentation.ui.screens.lessons.articles

import androidx.compose.runtime.d_2
import functions.Action0
import functions.ComposableContent2
import results.UnitResult
import state.ComposeSupport

internal class ArticlesViewContent(
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val onClick: Action0,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : ComposableContent2<d_2, Int, UnitResult> {

    override fun invoke(
        composer: d_2,
        unusedFlags: Int,
    ): UnitResult {
        // The Int passed to invoke is ignored; the flags are rebuilt from the stored changed mask
        // with bit 0x1 set.
        val flags = ComposeSupport.updateChangedFlags(changed or 0x1)
        ArticlesView(title, subtitle, onClick, composer, flags, defaults)
        return UnitResult.INSTANCE
    }
}
