/*
 * Sets isDragging to true when a drag begins.
 */
package com.rentavo.uikit.displaymode

import androidx.compose.ui.geometry.Offset

internal fun DisplayModeModifier.onDragStarted(offset: Offset) {
    isDragging.value = true
}
