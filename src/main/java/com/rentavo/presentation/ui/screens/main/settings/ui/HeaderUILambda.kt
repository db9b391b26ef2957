/*
 * Captures HeaderUI's onClick, header state and changed mask so HeaderUI can be called again with
 * only a Composer.
 */
package com.rentavo.presentation.ui.screens.main.settings.ui

import androidx.compose.runtime.Composer
import composeruntime.ComposeSupport
import core.UnitResult
import functions.Action0
import functions.ComposableContent2
import kotlin.jvm.internal.Lambda
import state.HeaderState

internal class HeaderUILambda(
    private val onClick: Action0<*>,
    private val header: HeaderState,
    private val changed: Int
) : Lambda<UnitResult>(2), ComposableContent2<Composer, Int, UnitResult>
{
    override fun invoke(composer: Composer, changed: Int): UnitResult {
        // Passes the captured mask with bit 0 set instead of the incoming changed value.
        HeaderUI(onClick, header, composer, ComposeSupport.updateChangedFlags(this.changed or 1))
        return UnitResult.INSTANCE
    }

}
