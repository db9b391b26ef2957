/*
 * Fills a LazyListScope with the all-achievements content. A three-argument composable lambda
 * shows the daily lessons, streaks and vocabulary sections from the captured
 * AchievementsScreenUiState, in that order, with a spacer between each pair. That lambda is
 * wrapped in a ComposableLambdaImpl and handed to LazyListScope.a, and the outer call returns
 * Unit.
 */
package com.rentavo.presentation.ui.screens.main.userprofile.allachievements

import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import composehelpers.ComposeUtils
import functions.Callback1
import functions.ComposableContent3
import kotlin.jvm.internal.Lambda
import lazyitems.ItemScope
import modifiers.ModifierChain

internal class AllAchievementsLazyListContent(
    private val state: AchievementsScreenUiState
) : Lambda<Any?>(1), Callback1 {
    override fun invoke(p1: Any?): Any? {
        val lazyListScope = p1 as LazyListScope
        val content = object : Lambda<Any?>(3), ComposableContent3 {
            override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
                p1 as ItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When the changed flags match this bit pattern and the composer reports it can
                // skip, the whole body is skipped to the group end. Otherwise all three sections
                // are emitted.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each section receives the constant flags value 8, not a value derived from
                    // changed.
                    DailyLessons(state.dailyLessons, composer, 8)
                    val modifier = ModifierChain.empty
                    val spacing = 50f
                    // Both spacers are built from the same empty modifier and spacing value, so
                    // the two gaps are identical.
                    ComposeUtils.spacer(q_2.f(modifier, spacing), composer)
                    Streaks(state.streaks, composer, 8)
                    ComposeUtils.spacer(q_2.f(modifier, spacing), composer)
                    Vocabulary(state.vocabulary, composer, 8)
                }
                return Unit
            }
        }
        LazyListScope.a(lazyListScope, null, ComposableLambdaImpl(243571996, true, content), 3)
        return Unit
    }
}
