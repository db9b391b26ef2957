/*
 * Turns onShare into a zero-argument callback by binding it to the stored LessonResult, which
 * every call passes to onShare.
 */
package com.rentavo.presentation.ui.screens.home.ui.dailylesson

import kotlin.jvm.internal.Lambda
import model.LessonResult

internal class LessonCompletedKtLessonCompleted2311(
    @JvmField val onShare: (LessonResult) -> Unit,
    @JvmField val progress: LessonResult
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        onShare(progress)
    }
}
