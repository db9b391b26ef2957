package com.rentavo.presentation.ui.screens.main.userprofile

import functions.ComposableContent2
import runtime.ComposeSupport
import androidx.compose.runtime.d_2
import kotlin.jvm.internal.Lambda

internal class UserProfileTextViewsKtRentavoTextH1_1(val text: String, val changed: Int) :
    Lambda<Unit>(2), ComposableContent2<d_2, Int, Unit> {
    override fun invoke(composer: d_2, flags: Int) {
        // Re-invokes RentavoTextH1 with the captured text. The flags follow the composer and get bit
        // 0 set.
        RentavoTextH1(text, composer, ComposeSupport.updateChangedFlags(changed or 1))
    }
}
