/*
 * Zero-argument callback that toggles showContextMenu on every call and then sets d on ref to
 * true; two calls restore the original flag.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import androidx.constraintlayout.compose.b_2
import kotlin.jvm.internal.Lambda
import state.MutableValue

class MessageItemViewLayout3(
    @JvmField val showContextMenu: MutableValue<Boolean>,
    @JvmField val ref: b_2
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        showContextMenu.value = !showContextMenu.value
        ref.d = true
    }
}
