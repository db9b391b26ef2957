/*
 * Zero-argument callback that calls the captured onRetry handler each time it runs.
 */
package com.rentavo.presentation.ui.screens.home.ui.dailylesson

import kotlin.jvm.internal.Lambda

internal class LessonCompletedRetryClick(
    @JvmField val onRetry: () -> Unit
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        onRetry()
    }
}
