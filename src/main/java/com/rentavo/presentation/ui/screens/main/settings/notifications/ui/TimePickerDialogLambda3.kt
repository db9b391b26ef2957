/*
 * Label content for a text button: emits the literal "OK" through F_2.b with null for the style
 * argument, and ignores the TextButtonScope passed in.
 */
package com.rentavo.presentation.ui.screens.main.settings.notifications.ui

import androidx.compose.material3.F_2
import androidx.compose.runtime.d_2
import callbacks.ComposableContent3
import kotlin.jvm.internal.Lambda
import layoutkit.TextButtonScope

internal object TimePickerDialogLambda3 : Lambda<Unit>(3), ComposableContent3 {
    override fun invoke(
        scope: TextButtonScope,
        composer: d_2,
        changed: Int,
    ) {
        // Example: changed = 0 masks to 0, which is not 0x10, so the label always emits; changed =
        // 0x10 masks to 0x10, so composer.D() decides.
        if (((changed and 0x51) != 0x10) || !composer.D()) {
            F_2.b(
                "OK",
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
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                131070,
            )
        } else {
            composer.R()
        }
    }
}
