package com.rentavo.presentation.ui.screens.home.stories.dailywordteaser

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

suspend fun runCountdown(
    initialSeconds: Long,
    countdown: MutableLongState
) {
    // Negative input is clamped to zero, and the function then returns without any delay.
    countdown.longValue = if (initialSeconds < 0) 0 else initialSeconds

    // Si ya está en 0, no hay nada que descontar.
    if (countdown.longValue <= 0) {
        return
    }

    // The first decrement waits one delay, so the start value is shown first.
    delay(1000)

    // Resta de a 1 segundo hasta llegar a cero.
    while (countdown.longValue > 0) {
        val next = countdown.longValue - 1
        countdown.longValue = if (next < 0) 0 else next
        if (countdown.longValue > 0) {
            delay(1000)
        }
    }
}
