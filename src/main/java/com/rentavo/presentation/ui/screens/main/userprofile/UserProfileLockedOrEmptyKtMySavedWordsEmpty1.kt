/*
 * Calls MySavedWordsEmpty again with the captured changed ORed with 1 and passed through
 * ComposeSupport.updateChangedFlags; the flags parameter handed to invoke is ignored.
 */
package com.rentavo.presentation.ui.screens.main.userprofile

import functions.ComposableContent2
import runtime.ComposeSupport
import androidx.compose.runtime.d_2
import kotlin.jvm.internal.Lambda

internal class UserProfileLockedOrEmptyKtMySavedWordsEmpty1(val changed: Int) :
    Lambda<Unit>(2), ComposableContent2<d_2, Int, Unit> {
    override fun invoke(composer: d_2, flags: Int) {
        MySavedWordsEmpty(ComposeSupport.updateChangedFlags(changed or 1), composer)
    }
}
