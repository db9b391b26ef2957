/*
 * Adds fixed vertical space between support entries.
 */
package com.rentavo.presentation.ui.screens.main.settings.support.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Renders simple vertical spacer
 */
@Composable
internal fun SeparatorUI() {
    // The spacer draws nothing; only separatorHeight sets its size.
    Spacer(
        modifier =
        Modifier
            .height(separatorHeight),
    )
}
