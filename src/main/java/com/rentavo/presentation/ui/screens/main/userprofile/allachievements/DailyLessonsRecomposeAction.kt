/*
 * Calls DailyLessons again with the captured items on the composer it receives. The stored flags
 * have their lowest bit set and pass through ComposeSupport.updateChangedFlags, and the call
 * returns Unit.
 */
package com.rentavo.presentation.ui.screens.main.userprofile.allachievements

import androidx.compose.runtime.Composer
import functions.ComposableContent2
import kotlin.jvm.internal.Lambda
import runtimestate.ComposeSupport

internal class DailyLessonsRecomposeAction(
    private val changedFlags: Int,
    private val items: List<*>
) : Lambda<Any?>(2), ComposableContent2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val `$changed` = changedFlags or 1
        DailyLessons(items, composer, ComposeSupport.updateChangedFlags(`$changed`))
        return Unit
    }
}
