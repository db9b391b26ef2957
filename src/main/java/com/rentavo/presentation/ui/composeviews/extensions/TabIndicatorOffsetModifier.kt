/*
 * Builds the modifier for a tab indicator inside a composed modifier. It animates two Dp values
 * from tabPosition with 250 ms tweens, then lays out a bottom-start box whose start padding and
 * width follow those animated values. The work runs inside a replaceable group that must be opened
 * and closed around every call.
 */
package com.rentavo.presentation.ui.composeviews.extensions

import J.F_2
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import t.t_2

internal class TabIndicatorOffsetModifier(
    private val tabPosition: F_2,
) : Lambda<Modifier>(3), (Modifier, Composer, Int) -> Modifier {
    override operator fun invoke(
        composed: Modifier,
        composer: Composer,
        changed: Int,
    ): Modifier {
        // This group has to be closed by endReplaceableGroup before the modifier is returned, or
        // the composer's group stack is left unbalanced.
        composer.startReplaceableGroup(-1485791970)

        val position = tabPosition
        // The by delegate reads the animation state, so each animation frame recomposes this
        // modifier toward tabPosition's b value.
        val indicatorWidth by animateDpAsState(
            targetValue = position.b,
            tween(
                250,
                easing = t_2.a,
            ),
            "",
            composer,
            384,
            8,
        )
        // This animation runs in step with the width animation: same duration and easing, target
        // tabPosition's a.
        val indicatorOffset by animateDpAsState(
            targetValue = position.a,
            tween(
                250,
                easing = t_2.a,
            ),
            "",
            composer,
            384,
            8,
        )
        // Pinned to the bottom start, the start-side padding sets the indicator's x position.
        val modifier =
            composed
                .fillMaxWidth()
                .wrapContentSize(Alignment.BottomStart)
                .padding(
                    start = indicatorOffset,
                ).width(indicatorWidth)

        // This closes the group opened at the start, and it must come after both animateDpAsState
        // calls so they stay inside it.
        composer.endReplaceableGroup()
        return modifier
    }
}
