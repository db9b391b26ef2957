/*
 * Restart lambda that calls DailyWordsEmpty again: the captured changed is ORed with 1, passed
 * through ComposeSupport.updateChangedFlags, and the flags argument it receives is ignored.
 */
package com.rentavo.presentation.ui.screens.main.userprofile

import functions.ComposableContent2
import runtime.ComposeSupport
import androidx.compose.runtime.d_2
import kotlin.jvm.internal.Lambda

internal class UserProfileLockedOrEmptyKtDailyWordsEmpty1(val changed: Int) :
    Lambda<Unit>(2), ComposableContent2<d_2, Int, Unit> {
    override fun invoke(composer: d_2, flags: Int) {
        DailyWordsEmpty(ComposeSupport.updateChangedFlags(changed or 1), composer)
    }
}
