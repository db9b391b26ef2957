/*
 * Shared lazy-list item content that composes SettingsUI and ignores the item scope.
 */
package com.rentavo.presentation.ui.screens.main.settings.ui

import androidx.compose.runtime.Composer
import core.UnitResult
import functions.ComposableContent3
import kotlin.jvm.internal.Lambda
import lazylist.LazyItemScope

internal class SettingsUILambda1 : Lambda<UnitResult>(3), ComposableContent3<LazyItemScope, Composer, Int, UnitResult> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int): UnitResult {
        // Skips only when mask bits 0, 4 and 6 equal exactly 16 and the composer allows skipping.
        // For example, 17 masks to 17 and recomposes.
        if ((changed and 0x51) != 16 || !composer.skipping) {
            SettingsUI(0, composer)
        } else {
            composer.skipToGroupEnd()
        }
        return UnitResult.INSTANCE
    }

    companion object {
        val INSTANCE = SettingsUILambda1()
    }
}
