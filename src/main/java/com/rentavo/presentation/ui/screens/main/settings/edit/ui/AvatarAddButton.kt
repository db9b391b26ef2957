package com.rentavo.presentation.ui.screens.main.settings.edit.ui

import W.g_2
import androidx.compose.runtime.d_2
import com.rentavo.presentation.ui.composeviews.settingsavatar.SettingsAvatar

/** Leading lazy-row item: a [SettingsAvatar] of size 80 with horizontal padding 4 and a remembered click handler. */
internal class AvatarAddButton(
    private val onAddClick: () -> Unit,
) : (z.a_2, d_2, Int) -> Unit {
    override fun invoke(
        scope: z.a_2,
        composer: d_2,
        changed: Int,
    ) {
        if ((changed and 0x51) == 16 && composer.D()) {
            composer.R()
        } else {
            // 80 is passed as the avatar size, and the padding of 4 applies only to the left and
            // right.
            val size = 80f
            val modifier = androidx.compose.foundation.layout.b_2.k(g_2.b, 4f, 0.0f, 2)
            // Remembers the click handler while onAddClick stays the same
            composer.W(518689573)
            val clickChanged = composer.g(onAddClick)
            var onClick = composer.M()
            // A new action is built when composer.g reports a change or the stored value equals
            // L.e_2.a; otherwise the stored one is reused.
            if (clickChanged || onClick == L.e_2.a) {
                onClick = AvatarAddClickAction(onClick = onAddClick)
                composer.i0(onClick)
            }
            composer.u(false)
            // The cast holds because only AvatarAddClickAction instances are stored under this
            // group.
            @Suppress("UNCHECKED_CAST")
            SettingsAvatar(size, 3504, 0, onClick as () -> Unit, modifier, composer, null)
        }
    }
}
