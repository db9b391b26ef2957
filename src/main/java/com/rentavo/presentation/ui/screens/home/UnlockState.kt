package com.rentavo.presentation.ui.screens.home

/** How far unlocking the next lesson is: asked for (the learner confirms), then unlocked. */
enum class UnlockState {
    INIT,
    UNLOCKED,
}
