/*
 * Tracks a press: ACTION_DOWN stores true in pressedState, and ACTION_UP or ACTION_CANCEL store
 * false. Any other action, such as ACTION_MOVE, leaves it unchanged, and every event returns true.
 */
package com.rentavo.presentation.ui.screens.main.userprofile

import android.view.MotionEvent
import functions.Callback1
import kotlin.jvm.internal.Lambda
import runtimestate.MutableTextState

internal class DiagramPressListener(
    private val pressedState: MutableTextState
) : Lambda<Any?>(1), Callback1 {
    override fun invoke(p1: Any?): Any? {
        val event = p1 as MotionEvent
        when (event.action) {
            MotionEvent.ACTION_DOWN -> pressedState.value = true
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> pressedState.value = false
        }
        return true
    }
}
