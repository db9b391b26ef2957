/*
 * Calls AllAchievementsView again with the captured AchievementsScreenUiState on the composer it
 * receives. changedFlags has its lowest bit set and goes through
 * ComposeSupport.updateChangedFlags, while extraFlags is passed on unchanged.
 */
package com.rentavo.presentation.ui.screens.main.userprofile.allachievements

import androidx.compose.runtime.Composer
import functions.ComposableContent2
import kotlin.jvm.internal.Lambda
import runtimestate.ComposeSupport

internal class AllAchievementsViewRecomposeAction(
    private val state: AchievementsScreenUiState,
    private val changedFlags: Int,
    private val extraFlags: Int
) : Lambda<Any?>(2), ComposableContent2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val `$changed` = changedFlags or 1
        AllAchievementsView(
            state = state,
            composer = composer,
            changed = ComposeSupport.updateChangedFlags(`$changed`),
            extraFlags
        )
        return Unit
    }
}
