/*
 * Hides the streak share popup after 700 ms, the same wait that onShareStreakClickShare uses
 * before sharing.
 */
package com.rentavo.presentation.features.streak

import kotlinx.coroutines.delay
import unnamed.StreakViewModel

internal suspend fun StreakViewModel.onDismissStreakSharePopUp() {
    @Suppress("MagicNumber")
    delay(700)
    showStreakSharePopUp.value = false
}
