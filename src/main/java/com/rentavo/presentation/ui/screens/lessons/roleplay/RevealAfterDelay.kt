/*
 * Shows content after a 100 ms pause by raising alpha to 1 and updating its size.
 */
package com.rentavo.presentation.ui.screens.lessons.roleplay

import X1.D_2
import kotlinx.coroutines.delay

private suspend fun RolePlayViewModel.Impl.revealAfterDelay() {
    delay(100)
    _alpha.value = 1f
    _size.value = D_2.b(0, 0)
}
