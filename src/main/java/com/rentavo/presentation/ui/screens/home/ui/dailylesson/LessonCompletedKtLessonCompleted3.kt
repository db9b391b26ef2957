/*
 * Holds the three callbacks, share flag, screen configuration, lesson result and change flags that
 * DailyLessonViews.LessonCompleted takes, so it can be rendered again with unchanged inputs.
 */
package com.rentavo.presentation.ui.screens.home.ui.dailylesson

import L.j
import androidx.compose.runtime.Composer
import config.ScreenConfig
import kotlin.jvm.internal.Lambda
import model.LessonResult

// Restarts LessonCompleted with the captured arguments on recomposition.
internal class LessonCompletedKtLessonCompleted3(
    @JvmField val onContinue: () -> Unit,
    @JvmField val onRetry: () -> Unit,
    @JvmField val onShare: (LessonResult) -> Unit,
    @JvmField val showShare: Boolean,
    @JvmField val screenConfig: ScreenConfig,
    @JvmField val progress: LessonResult,
    @JvmField val changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // All eight arguments are positional and follow field order; unlike several sibling
        // holders there is no defaults mask, only changed ORed with 1 and passed through j.K.
        DailyLessonViews.LessonCompleted(onContinue, onRetry, onShare, showShare, screenConfig, progress, composer, j.K(changed or 1))
    }
}
