/*
 * Re-invokes RentavoTextH4_Normal with text and modifier; changed is ORed with 1 and updated via
 * ComposeSupport.updateChangedFlags, changed2 passes unchanged, so changed 2 with changed2 0
 * yields 3 and 0.
 */
package com.rentavo.presentation.ui.screens.main.userprofile

import functions.ComposableContent2
import runtime.ComposeSupport
import ui.ModifierHolder
import androidx.compose.runtime.d_2
import kotlin.jvm.internal.Lambda

internal class UserProfileTextViewsKtRentavoTextH4Normal1(
    val text: String,
    val modifier: ModifierHolder,
    val changed: Int,
    val changed2: Int,
) : Lambda<Unit>(2), ComposableContent2<d_2, Int, Unit> {
    override fun invoke(composer: d_2, flags: Int) {
        RentavoTextH4_Normal(text, modifier, composer, ComposeSupport.updateChangedFlags(changed or 1), changed2)
    }
}
