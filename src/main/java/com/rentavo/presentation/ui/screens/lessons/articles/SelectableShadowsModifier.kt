/*
 * Builds a modifier step that adds a shadow in the theme's shadowColor, with five dp values chosen
 * by whether the isSelected callback reports true.
 */
package com.rentavo.presentation.ui.screens.lessons.articles

import androidx.compose.runtime.d_2
import androidx.compose.ui.unit.dp
import com.rentavo.presentation.ui.composetheme.LocalCustomColorScheme
import com.rentavo.presentation.ui.composeviews.extensions.shadow
import functions.Action0
import functions.ComposableContent3
import modifier.ModifierHolder

internal class SelectableShadowsModifier(
    @JvmField val isSelected: Action0,
) : ComposableContent3<ModifierHolder, d_2, Int, ModifierHolder> {

    override fun invoke(
        modifierHolder: ModifierHolder,
        composer: d_2,
        unusedFlags: Int,
    ): ModifierHolder {
        composer.W(-1264889478)
        // This cast throws ClassCastException if isSelected returns anything other than a Boolean.
        val selected = isSelected.invoke() as Boolean
        // When selected, the values are -25, -25, -25, -25 and 0 dp; when not selected, they are
        // -5, -5, -8, 0 and 12 dp, in the order that shadow takes them.
        return modifierHolder.shadow(
            composer.m(LocalCustomColorScheme).shadowColor,
            (if (selected) (-25f) else (-5f)).dp,
            (if (selected) (-25f) else (-5f)).dp,
            (if (selected) (-25f) else (-8f)).dp,
            (if (selected) (-25f) else 0f).dp,
            (if (selected) 0f else 12f).dp,
        ).also { composer.u(false) }
    }
}
