/*
 * Composes the settings header button. It keeps one HeaderUIOnClickWrapper per onClick value in
 * the composer's remembered slot and passes it, with a padded modifier, to Button.
 */
package com.rentavo.presentation.ui.screens.main.settings.ui

import androidx.compose.runtime.Composer
import com.rentavo.presentation.ui.composeviews.button.Button
import composeruntime.SlotMarkers
import core.UnitResult
import functions.Action0
import functions.ComposableContent2
import kotlin.jvm.internal.Lambda
import modifier.ModifierHolder

internal class HeaderUIButtonLambda(private val onClick: Action0<*>) : Lambda<UnitResult>(2),
    ComposableContent2<Composer, Int, UnitResult> {
    override fun invoke(composer: Composer, changed: Int): UnitResult {
        // The body is skipped only when the mask's bits 0, 1 and 3 equal exactly 2 and the
        // composer allows skipping. For example, changed 2 gives 2 and can skip, while changed 3
        // gives 3 and recomposes.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            val modifierPadding = androidx.compose.foundation.layout.b_2.k(
                ModifierHolder.instance,
                18,
                0.0f,
                2
            )
            composer.startReplaceableGroup(-994962680)
            val action = onClick
            val actionChanged = composer.changed(action)
            var next = composer.rememberedValue()
            // A new wrapper is created only when onClick differs from the last composition or
            // nothing is stored yet. Otherwise Button receives the same wrapper instance as
            // before.
            if (actionChanged || next == SlotMarkers.EMPTY) {
                next = HeaderUIOnClickWrapper(action)
                composer.updateRememberedValue(next)
            }
            val rememberedAction = next as Action0<*>
            // startReplaceableGroup and endReplaceableGroup must stay paired around the remembered
            // lookup, with the same key on each run.
            composer.endReplaceableGroup()
            Button(
                2131231027,
                rememberedAction,
                modifierPadding,
                0L,
                null,
                composer,
                384,
                24
            )
        } else {
            composer.skipToGroupEnd()
        }
        return UnitResult.INSTANCE
    }

}
