/*
 * Captures FooterUI's text and changed mask so the footer can be composed again later from just a
 * Composer and an Int.
 */
package com.rentavo.presentation.ui.screens.main.settings.ui

import androidx.compose.runtime.Composer
import composeruntime.ComposeSupport
import core.UnitResult
import functions.ComposableContent2
import kotlin.jvm.internal.Lambda

internal class FooterUILambda(private val text: String, private val changed: Int) : Lambda<UnitResult>(2),
    ComposableContent2<Composer, Int, UnitResult> {

    override fun invoke(composer: Composer, changed: Int): UnitResult {
        // The incoming changed argument is ignored. The captured mask is passed with bit 0 set, so
        // 0 becomes 1 and 6 becomes 7.
        FooterUI(text, composer, ComposeSupport.updateChangedFlags(this.changed or 1))
        return UnitResult.INSTANCE
    }

}
