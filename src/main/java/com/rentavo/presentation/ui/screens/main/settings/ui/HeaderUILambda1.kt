/*
 * A shared, stateless content lambda that composes the header title Text from a string resource.
 * It is styled with the textStyle of the CustomTypography read from LocalCustomTypography.
 */
package com.rentavo.presentation.ui.screens.main.settings.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import com.rentavo.presentation.ui.composetheme.LocalCustomTypography
import core.UnitResult
import functions.ComposableContent2
import kotlin.jvm.internal.Lambda
import resources.ComposeStrings
import theme.CustomTypography

internal class HeaderUILambda1 : Lambda<UnitResult>(2), ComposableContent2<Composer, Int, UnitResult> {
    override fun invoke(composer: Composer, changed: Int): UnitResult {
        // Skipped when the mask's bits 0, 1 and 3 equal 2 and the composer is skipping. Otherwise
        // the string and the typography are read again on each run, so changes to either show up.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            Text(
                ComposeStrings.stringResource(2132017675, composer),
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
                (composer.consume(LocalCustomTypography) as CustomTypography).textStyle,
                composer,
                0,
                3120,
                55294
            )
        } else {
            composer.skipToGroupEnd()
        }
        return UnitResult.INSTANCE
    }

    companion object {
        /**
         * One instance serves every caller because the class holds no state.
         */
        val INSTANCE = HeaderUILambda1()
    }
}
