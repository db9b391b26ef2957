/*
 * Captures three int states, three callbacks, a modifier, the close flag and the flag values. Each
 * time it is invoked with a composer, it passes all of them unchanged to TopChatView, so the same
 * states and callbacks reach every call.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import L.j
import L.l0_2
import androidx.compose.ui.Modifier
import androidx.compose.runtime.d_2

// Recomposes TopChatView with the captured arguments.
internal class TopChatViewContent(
    private val stepState: l0_2<Int>,
    private val countState: l0_2<Int>,
    private val totalState: l0_2<Int>,
    private val onClick: Function0<Unit>,
    private val onSelect: Function1<Int, Unit>,
    private val onDismiss: Function0<Unit>,
    private val modifier: Modifier,
    private val showClose: Boolean,
    private val changed: Int,
    private val defaultBits: Int,
) : Function2<d_2, Int, Unit> {
    override fun invoke(composer: d_2, unused: Int) {
        // onClick and onDismiss share one type, so swapping them would still compile. changed has
        // bit 0 set before going through j.K.
        TopChatView(
            stepState,
            countState,
            totalState,
            onClick,
            onSelect,
            onDismiss,
            modifier,
            showClose,
            composer,
            j.K(changed or 1),
            defaultBits,
        )
    }
}
