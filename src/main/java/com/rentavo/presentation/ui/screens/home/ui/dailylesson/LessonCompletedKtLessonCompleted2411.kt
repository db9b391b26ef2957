/*
 * Binds the stored LessonResult to onShare, giving a zero-argument callback that hands that same
 * progress value over on every call.
 */
package com.rentavo.presentation.ui.screens.home.ui.dailylesson

import kotlin.jvm.internal.Lambda
import model.LessonResult

internal class LessonCompletedKtLessonCompleted2411(
    @JvmField val onShare: (LessonResult) -> Unit,
    @JvmField val progress: LessonResult
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        onShare(progress)
    }
}
