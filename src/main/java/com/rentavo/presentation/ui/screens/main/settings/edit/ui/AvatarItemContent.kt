/*
 * Renders one avatar cell. It keeps a single AvatarItemClickAction in the composer across passes
 * and hands it, with horizontal padding 4, to OnboardingAvatar along with the item.
 */
package com.rentavo.presentation.ui.screens.main.settings.edit.ui

import W.g_2
import androidx.compose.runtime.d_2
import com.rentavo.presentation.ui.composeviews.onboardingavatar.OnboardingAvatar
import model.AvatarItem

/**
 * Lazy-row cell for one avatar: a remembered [AvatarItemClickAction] handed to [OnboardingAvatar]
 * with horizontal padding 4.
 */
internal class AvatarItemContent(
    private val onItemClick: (AvatarItem) -> Unit,
    private val item: AvatarItem,
) : (z.a_2, d_2, Int) -> Unit {
    override fun invoke(
        scope: z.a_2,
        composer: d_2,
        changed: Int,
    ) {
        // The cell is skipped only when changed masked with 0x51 equals 16 and composer.D() is
        // true. For example, 0x10 qualifies, while 0x11 masks to 17 and draws.
        if ((changed and 0x51) == 16 && composer.D()) {
            composer.R()
        } else {
            // Remembers the click handler while onItemClick stays the same
            composer.W(383468657)
            val clickChanged = composer.g(onItemClick)
            var onClick = composer.M()
            // A new action is built and passed to composer.i0 only when composer.g(onItemClick) is
            // true or composer.M() returns L.e_2.a. Otherwise the earlier instance is reused for
            // OnboardingAvatar.
            if (clickChanged || onClick == L.e_2.a) {
                onClick =
                    AvatarItemClickAction(
                        onItemClick = onItemClick,
                    )
                composer.i0(onClick)
            }
            composer.u(false)
            val modifier = androidx.compose.foundation.layout.b_2.k(g_2.b, 4f, 0.0f, 2)
            @Suppress("UNCHECKED_CAST")
            OnboardingAvatar(item, onClick as (AvatarItem) -> Unit, modifier, composer, 384, 0)
        }
    }
}
