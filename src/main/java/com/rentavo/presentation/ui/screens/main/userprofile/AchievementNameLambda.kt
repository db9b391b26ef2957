/*
 * Captures an achievement name and changed mask so AchievementName can be called again with just a
 * Composer. The incoming changed value is replaced by the captured mask with bit 0 set.
 */
package com.rentavo.presentation.ui.screens.main.userprofile

import androidx.compose.runtime.Composer
import composeruntime.ComposeSupport
import core.UnitResult
import functions.ComposableContent2
import kotlin.jvm.internal.Lambda

internal class AchievementNameLambda(
    private val name: String,
    private val changed: Int,
) : Lambda<UnitResult>(2), ComposableContent2<Composer, Int, UnitResult> {

    override operator fun invoke(composer: Composer, changed: Int): UnitResult {
        AchievementName(name, composer, ComposeSupport.updateChangedFlags(this.changed or 1))
        return UnitResult.INSTANCE
    }
}
