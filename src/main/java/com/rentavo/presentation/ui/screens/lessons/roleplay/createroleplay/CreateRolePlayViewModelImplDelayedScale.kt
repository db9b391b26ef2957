/*
 * Suspends for 100 ms, then sets the view model's scale to 1f and its offset to h_2(D_2.b(0, 0));
 * cancelling during the delay skips both writes.
 */
package com.rentavo.presentation.ui.screens.lessons.roleplay.createroleplay

import W0.h_2
import X1.D_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class CreateRolePlayViewModelImplDelayedScale(
    private val viewModel: CreateRolePlayViewModelImpl,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(100)
        viewModel.scale.value = 1f
        viewModel.offset.value = h_2(D_2.b(0, 0))
    }
}
