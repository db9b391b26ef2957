/*
 * Computes an achievement's background color: the CustomColors unlocked background when the
 * achievement is unlocked, otherwise Color.UNSPECIFIED.
 */
package com.rentavo.presentation.ui.screens.main.userprofile

import functions.Action0
import graphics.Color
import kotlin.jvm.internal.Lambda
import theme.CustomColors

internal class AchievementBackgroundLambda(
    private val achievement: AchievementUi,
) : Lambda<Color>(0), Action0<Color> {

    override fun invoke(): Color {
        val unlockedColor = CustomColors.achievementUnlockedBackground
        var color: Color? = Color(unlockedColor)
        if (!this.achievement.unlocked) {
            color = null
        }
        // Locked achievements fall back to an unspecified color
        val value = if (color != null) color.value else Color.UNSPECIFIED
        // The chosen raw value is wrapped in a new Color.
        return Color(value)
    }
}
