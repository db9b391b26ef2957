/*
 * Adapts any Action0 to an Action0 that returns UnitResult: invoke runs the wrapped action and
 * discards its result.
 */
package com.rentavo.presentation.ui.screens.main.settings.ui

import core.UnitResult
import functions.Action0
import kotlin.jvm.internal.Lambda

internal class HeaderUIOnClickWrapper(private val action: Action0<*>) : Lambda<UnitResult>(0), Action0<UnitResult> {
    override fun invoke(): UnitResult {
        action.invoke()
        return UnitResult.INSTANCE
    }
}
