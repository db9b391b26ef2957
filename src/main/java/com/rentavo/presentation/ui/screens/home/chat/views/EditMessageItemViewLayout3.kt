/*
 * Zero-argument callback that flips isExpandedRef between true and false on every call and then
 * sets d on ref to true.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import androidx.constraintlayout.compose.b_2
import kotlin.jvm.internal.Lambda
import state.MutableValue

class EditMessageItemViewLayout3(
    @JvmField val isExpandedRef: MutableValue<Boolean>,
    @JvmField val ref: b_2
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        isExpandedRef.value = !isExpandedRef.value
        ref.d = true
    }
}
