/*
 * Calls onShowRationale when the showRationale flag fixed at construction is true, otherwise
 * onSkipRationale.
 */
package com.rentavo.presentation.permissions

private class PermissionRationaleDialogAction(
    private val onShowRationale: () -> Unit,
    private val onSkipRationale: () -> Unit,
    private val showRationale: Boolean
) : () -> Unit {
    override fun invoke() {
        if (showRationale) onShowRationale() else onSkipRationale()
    }
}
