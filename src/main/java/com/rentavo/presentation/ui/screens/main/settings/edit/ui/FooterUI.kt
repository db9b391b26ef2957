/*
 * Draws a full-width box with no children that calls content each time it is tapped; content is a
 * click handler, not composable content.
 */
package com.rentavo.presentation.ui.screens.main.settings.edit.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun FooterUI(content: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { content() })
    )
}
