/*
 * Captures the achievement list and changed mask so AchievementsView can be composed again from a
 * Composer, always passing the captured mask with bit 0 set.
 */
package com.rentavo.presentation.ui.screens.main.userprofile

import androidx.compose.runtime.Composer
import composeruntime.ComposeSupport
import core.UnitResult
import functions.ComposableContent2
import kotlin.jvm.internal.Lambda

internal class AchievementsLambda(private val changed: Int, private val achievements: List<AchievementUi>) : Lambda<UnitResult>(2), ComposableContent2<Composer, Int, UnitResult> {

    override operator fun invoke(composer: Composer, changed: Int): UnitResult {
        AchievementsView(achievements, composer, ComposeSupport.updateChangedFlags(this.changed or 1))
        return UnitResult.INSTANCE
    }
}
