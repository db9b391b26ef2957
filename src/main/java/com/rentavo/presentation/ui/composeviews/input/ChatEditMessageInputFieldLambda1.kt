/*
 * Supplies the decoration box for the chat edit field. It draws a full-width shape with 15dp
 * rounded corners: a 1dp outer ring in backgroundColor around an inner fill in borderColor, then
 * 10dp by 6dp padding. The inner text field sits in a top-start Box. Having no captured state, one
 * shared object serves every call.
 */
package com.rentavo.presentation.ui.composeviews.input

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.rentavo.presentation.ui.composetheme.LocalCustomColors
import kotlin.jvm.internal.Lambda

internal object ChatEditMessageInputFieldLambda1 :
    Lambda<Unit>(3),
    ((Composer, Int) -> Unit, Composer, Int) -> Unit {
    override operator fun invoke(
        innerTextField: (Composer, Int) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // When the caller's flags say nothing about innerTextField, the composer is asked whether
        // it changed, and the answer is recorded in dirty.
        if (dirty and 14 == 0) {
            dirty = dirty or if (composer.changed(innerTextField)) 4 else 2
        }
        // The body is skipped only when the flags show no change and the composer allows skipping;
        // otherwise the whole decorated Box is emitted again.
        if (dirty and 91 != 18 || !composer.skipping) {
            Modifier
                .fillMaxWidth()
                .background(
                    composer.consume(LocalCustomColors).backgroundColor,
                    RoundedCornerShape(15.dp),
                ).padding(1.dp)
                .background(
                    composer.consume(LocalCustomColors).borderColor,
                    RoundedCornerShape(15.dp),
                ).padding(horizontal = 10.dp, vertical = 6.dp)
                .let {
                    Box(
                        it,
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // Only the flag bits for innerTextField are passed on to it.
                        innerTextField(composer, dirty and 14)
                    }
                }
        } else {
            // On the skip path the output from the last composition is kept as it is.
            composer.skipToGroupEnd()
        }
    }
}
