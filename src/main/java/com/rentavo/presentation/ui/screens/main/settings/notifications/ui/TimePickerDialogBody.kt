/*
 * Builds the dialog's outer container: a modifier sized with IntrinsicSize.Min and given the
 * theme's dialogBackground color in dialogShape. That modifier is passed, with the same shape and
 * a 6f value, to z_2.a. The inner layout is handed over as a keyed composable lambda that forwards
 * title, content, actions, onDismiss and onConfirm unchanged to TimePickerDialogInner.
 */
package com.rentavo.presentation.ui.screens.main.settings.notifications.ui

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.material3.w_2
import androidx.compose.runtime.d_2
import callbacks.Action0
import callbacks.ComposableContent2
import kotlin.jvm.internal.Lambda
import lambdakit.ComposableLambdas
import materialtheme.ThemeColors
import materialtheme.ThemeShapes

internal class TimePickerDialogBody(
    val title: String?,
    val content: ComposableContent2,
    val actions: ComposableContent2,
    val onDismiss: Action0,
    val onConfirm: Action0,
) : Lambda<Unit>(2), ComposableContent2 {
    override fun invoke(
        composer: d_2,
        changed: Int,
    ) {
        if (((changed and 0xb) != 0x2) || !composer.D()) {
            val shapesLocal = w_2.a
            // dialogShape is read from the w_2.a local twice, once as an argument to z_2.a and
            // once for the background modifier, so both get the same shape. A local holding
            // anything other than ThemeShapes makes the cast throw.
            val surfaceShape = (composer.m(shapesLocal) as ThemeShapes).dialogShape
            val size = IntrinsicSize.Min
            val sizeModifier = androidx.compose.foundation.layout.b_2.e(
                androidx.compose.foundation.layout.b_2.n(),
                size,
            )
            val backgroundShape = (composer.m(shapesLocal) as ThemeShapes).dialogShape
            val modifier = androidx.compose.foundation.e_2.e(
                sizeModifier,
                (composer.m(androidx.compose.material3.k.a) as ThemeColors).dialogBackground,
                backgroundShape,
            )
            androidx.compose.material3.z_2.a(
                modifier,
                surfaceShape,
                0L,
                0L,
                6f,
                0.0f,
                ComposableLambdas.composableLambda(
                    composer,
                    432901300,
                    TimePickerDialogInner(title, content, actions, onDismiss, onConfirm),
                ),
                composer,
                12607488,
                108,
            )
        } else {
            composer.R()
        }
    }
}
