/*
 * Calls RentavoTextH3 again with the captured text and modifier; only changed is ORed with 1 and
 * run through updateChangedFlags, changed2 goes through untouched, and the incoming flags are
 * ignored.
 */
package com.rentavo.presentation.ui.screens.main.userprofile

import functions.ComposableContent2
import runtime.ComposeSupport
import ui.ModifierHolder
import androidx.compose.runtime.d_2
import kotlin.jvm.internal.Lambda

internal class UserProfileTextViewsKtRentavoTextH3_1(
    val text: String,
    val modifier: ModifierHolder,
    val changed: Int,
    val changed2: Int,
) : Lambda<Unit>(2), ComposableContent2<d_2, Int, Unit> {
    override fun invoke(composer: d_2, flags: Int) {
        RentavoTextH3(text, modifier, composer, ComposeSupport.updateChangedFlags(changed or 1), changed2)
    }
}
