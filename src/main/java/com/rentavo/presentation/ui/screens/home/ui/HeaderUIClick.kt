/*
 * Wraps a captured action as a zero-argument callback that runs it on each call.
 */
package com.rentavo.presentation.ui.screens.home.ui

import kotlin.jvm.internal.Lambda

internal class HeaderUIClick(
    @JvmField val action: () -> Unit
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        action()
    }
}
