/*
 * Re-invokes RentavoTextH2_Numbers with the captured text and with changed ORed with 1 and run
 * through ComposeSupport.updateChangedFlags; the incoming flags are unused.
 */
package com.rentavo.presentation.ui.screens.main.userprofile

import functions.ComposableContent2
import runtime.ComposeSupport
import androidx.compose.runtime.d_2
import kotlin.jvm.internal.Lambda

internal class UserProfileTextViewsKtRentavoTextH2Numbers1(
    val text: String,
    val changed: Int,
) : Lambda<Unit>(2), ComposableContent2<d_2, Int, Unit> {
    override fun invoke(composer: d_2, flags: Int) {
        RentavoTextH2_Numbers(text, composer, ComposeSupport.updateChangedFlags(changed or 1))
    }
}
