/*
 * Clears the isDragging flag, then calls the onClose callback.
 */
package com.rentavo.uikit.displaymode

internal fun DisplayModeModifier.onDragEnded() {
    isDragging.value = false
    onClose()
}
