/*
 * Calls Diagram again with the captured WordsDayStats on the composer it receives. The stored
 * changedFlags get their lowest bit set and pass through ComposeSupport.updateChangedFlags first,
 * and the call returns Unit.
 */
package com.rentavo.presentation.ui.screens.main.userprofile

import androidx.compose.runtime.Composer
import functions.ComposableContent2
import kotlin.jvm.internal.Lambda
import runtimestate.ComposeSupport
import stats.WordsDayStats

internal class DiagramRecomposeAction(
    private val data: WordsDayStats,
    private val changedFlags: Int
) : Lambda<Any?>(2), ComposableContent2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val `$changed` = changedFlags or 1
        Diagram(data, composer, ComposeSupport.updateChangedFlags(`$changed`))
        return Unit
    }
}
