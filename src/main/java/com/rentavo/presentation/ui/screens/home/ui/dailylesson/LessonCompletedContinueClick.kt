/*
 * Forwards each invocation to the captured onContinue handler, taking and returning nothing.
 */
package com.rentavo.presentation.ui.screens.home.ui.dailylesson

import kotlin.jvm.internal.Lambda

internal class LessonCompletedContinueClick(
    @JvmField val onContinue: () -> Unit
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        onContinue()
    }
}
