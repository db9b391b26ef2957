/*
 * Calls Header again with the captured title, count and total on the given composer. Only
 * changedFlags is altered: its lowest bit is set and it passes through
 * ComposeSupport.updateChangedFlags. extraFlags is passed on unchanged as the last argument.
 */
package com.rentavo.presentation.ui.screens.main.userprofile.allachievements

import androidx.compose.runtime.Composer
import functions.ComposableContent2
import kotlin.jvm.internal.Lambda
import runtimestate.ComposeSupport

internal class AchievementsHeaderRecomposeAction(
    private val title: String,
    private val count: Int,
    private val total: Int,
    private val changedFlags: Int,
    private val extraFlags: Int
) : Lambda<Any?>(2), ComposableContent2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val `$changed` = changedFlags or 1
        Header(
            title = title,
            count = count,
            total = total,
            composer = composer,
            changed = ComposeSupport.updateChangedFlags(`$changed`),
            extraFlags
        )
        return Unit
    }
}
