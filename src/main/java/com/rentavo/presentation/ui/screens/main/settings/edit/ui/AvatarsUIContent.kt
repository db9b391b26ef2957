/*
 * Replays an AvatarsUI call with the captured avatars list, both callbacks and the flag word.
 */
package com.rentavo.presentation.ui.screens.main.settings.edit.ui

import androidx.compose.runtime.d_2
import androidx.compose.runtime.snapshots.e_2
import model.AvatarItem

/** Restarts [AvatarsUI] on recomposition. */
internal class AvatarsUIContent(
    private val avatars: e_2<AvatarItem>,
    private val onAvatarClick: (AvatarItem) -> Unit,
    private val onAddClick: () -> Unit,
    private val changedFlags: Int,
) : (d_2, Int) -> Unit {
    override fun invoke(
        composer: d_2,
        changed: Int,
    ) {
        // The changed value is ignored. changedFlags gets its lowest bit set and goes through
        // L.j.K.
        AvatarsUI(
            avatars = avatars,
            onAvatarClick = onAvatarClick,
            onAddClick = onAddClick,
            composer = composer,
            changedFlags = L.j.K(changedFlags or 1),
        )
    }
}
