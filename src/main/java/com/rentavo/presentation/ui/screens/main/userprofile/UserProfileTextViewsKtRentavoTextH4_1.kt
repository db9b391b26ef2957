package com.rentavo.presentation.ui.screens.main.userprofile

import functions.ComposableContent2
import runtime.ComposeSupport
import androidx.compose.runtime.d_2
import kotlin.jvm.internal.Lambda

internal class UserProfileTextViewsKtRentavoTextH4_1(
    val text: String,
    val changed: Int,
) : Lambda<Unit>(2), ComposableContent2<d_2, Int, Unit> {
    override fun invoke(composer: d_2, flags: Int) {
        // Same restart shape as RentavoTextH1: text, then composer, then changed with its lowest bit
        // set.
        RentavoTextH4(text, composer, ComposeSupport.updateChangedFlags(changed or 1))
    }
}
