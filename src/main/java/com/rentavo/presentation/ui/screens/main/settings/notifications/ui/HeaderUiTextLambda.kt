/*
 * Emits the header title: the R.string.notifications text, loaded through
 * ComposeHelpers.loadString and drawn by F_2.b in the headerStyle of the current CustomTypography.
 * Being an object, it captures no state, so one instance serves every call.
 */
package com.rentavo.presentation.ui.screens.main.settings.notifications.ui

import androidx.compose.material3.F_2
import androidx.compose.runtime.d_2
import apptheme.CustomTypography
import callbacks.ComposableContent2
import com.rentavo.R
import com.rentavo.presentation.ui.composetheme.ComposeThemeKt
import kotlin.jvm.internal.Lambda
import uihelpers.ComposeHelpers

internal object HeaderUiTextLambda : Lambda<Unit>(2), ComposableContent2 {
    override fun invoke(
        composer: d_2,
        changed: Int,
    ) {
        if (((changed and 0xb) != 0x2) || !composer.D()) {
            // The typography local is read on every emit and cast to CustomTypography; a value of
            // any other type makes the cast throw.
            F_2.b(
                ComposeHelpers.loadString(R.string.notifications, composer),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                2,
                false,
                1,
                0,
                null,
                (composer.m(ComposeThemeKt.LocalCustomTypography) as CustomTypography).headerStyle,
                composer,
                0,
                3120,
                55294,
            )
        } else {
            composer.R()
        }
    }
}
