/*
 * Passes the modifier's initialMode to its onModeChange callback.
 */
package com.rentavo.uikit.displaymode

internal fun DisplayModeModifier.onModeSelected() {
    onModeChange(initialMode)
}
