package com.rentavo.presentation.ui.screens.home

/** How far unlocking the next lesson is. */
enum class UnlockState {
    UNLOCKED,
}
