/*
 * Captures AchievementBadge's color, icon resource, label, label color and changed mask so the
 * badge can be composed again from a Composer.
 */
package com.rentavo.presentation.ui.screens.main.userprofile

import androidx.compose.runtime.Composer
import composeruntime.ComposeSupport
import core.UnitResult
import functions.ComposableContent2
import kotlin.jvm.internal.Lambda

internal class AchievementBadgeLambda(
    private val iconRes: Int,
    private val changed: Int,
    private val color: Long,
    private val labelColor: Long,
    private val label: String,
) : Lambda<UnitResult>(2), ComposableContent2<Composer, Int, UnitResult> {

    override operator fun invoke(composer: Composer, changed: Int): UnitResult {
        // AchievementBadge takes color, iconRes, label and labelColor in an order that differs
        // from the constructor's, so any change must keep the arguments matched.
        AchievementBadge(
            color,
            iconRes,
            label,
            labelColor,
            composer,
            ComposeSupport.updateChangedFlags(this.changed or 1),
        )
        return UnitResult.INSTANCE
    }
}
