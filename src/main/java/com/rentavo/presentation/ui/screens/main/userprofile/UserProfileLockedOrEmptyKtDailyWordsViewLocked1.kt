/*
 * Calls DailyWordsViewLocked again with the composer it is given and the captured changed with bit
 * 0 set, run through ComposeSupport.updateChangedFlags; its own flags argument goes unused.
 */
package com.rentavo.presentation.ui.screens.main.userprofile

import functions.ComposableContent2
import runtime.ComposeSupport
import androidx.compose.runtime.d_2
import kotlin.jvm.internal.Lambda

internal class UserProfileLockedOrEmptyKtDailyWordsViewLocked1(val changed: Int) :
    Lambda<Unit>(2), ComposableContent2<d_2, Int, Unit> {
    override fun invoke(composer: d_2, flags: Int) {
        DailyWordsViewLocked(ComposeSupport.updateChangedFlags(changed or 1), composer)
    }
}
