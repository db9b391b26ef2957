package com.rentavo.presentation.ui.screens.home.chat.views

import X.K_2

/**
 * Only ever sets the flag to true; repeated calls leave it true.
 */
fun showProgressBar(progressVisible: K_2<Boolean>) {
    progressVisible.value = true
}
