package com.rentavo.presentation.ui.screens.home.chat.views

import X.K_2

fun showWhenCounted(
    countState: K_2<Int>,
    visibleState: K_2<Boolean>,
) {
    // Zero or negative counts leave the flag as it is; it is never set to false here.
    if (countState.value > 0) {
        visibleState.value = true
    }
}
