/*
 * Shows the progress bar by setting its flag.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import androidx.compose.runtime.MutableState

fun showProgressBar(progressVisible: MutableState<Boolean>) {
    progressVisible.value = true
}
