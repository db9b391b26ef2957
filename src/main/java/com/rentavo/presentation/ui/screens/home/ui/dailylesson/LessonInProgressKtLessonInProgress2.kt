/*
 * Binds the stored LessonProgress to onClick so it can serve as a zero-argument callback that
 * passes that same value on every call.
 */
package com.rentavo.presentation.ui.screens.home.ui.dailylesson

import kotlin.jvm.internal.Lambda
import model.LessonProgress

internal class LessonInProgressKtLessonInProgress2(
    @JvmField val onClick: (LessonProgress) -> Unit,
    @JvmField val progress: LessonProgress
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        onClick(progress)
    }
}
