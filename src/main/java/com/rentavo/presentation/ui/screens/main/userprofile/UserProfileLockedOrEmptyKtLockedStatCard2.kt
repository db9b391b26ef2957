/*
 * Restart lambda for LockedStatCard holding iconRes, label and changed; it passes them back with
 * the composer and changed ORed with 1 through ComposeSupport.updateChangedFlags, so changed 6
 * becomes 7 first.
 */
package com.rentavo.presentation.ui.screens.main.userprofile

import functions.ComposableContent2
import runtime.ComposeSupport
import androidx.compose.runtime.d_2
import kotlin.jvm.internal.Lambda

internal class UserProfileLockedOrEmptyKtLockedStatCard2(
    val iconRes: Int,
    val label: String,
    val changed: Int,
) : Lambda<Unit>(2), ComposableContent2<d_2, Int, Unit> {
    override fun invoke(composer: d_2, flags: Int) {
        LockedStatCard(iconRes, label, composer, ComposeSupport.updateChangedFlags(changed or 1))
    }
}
