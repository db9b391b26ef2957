/*
 * Forwards each call to the captured zero-argument onShare handler.
 */
package com.rentavo.presentation.ui.screens.home.ui.dailylesson

import kotlin.jvm.internal.Lambda

internal class LessonCompletedShareClick(
    @JvmField val onShare: () -> Unit
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        onShare()
    }
}
