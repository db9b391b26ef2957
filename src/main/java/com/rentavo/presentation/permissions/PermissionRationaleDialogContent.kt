/*
 * Replays one captured PermissionRationaleDialog call whenever Compose invokes it with a Composer,
 * so the dialog can be recomposed alone.
 */
package com.rentavo.presentation.permissions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import rationale.RationaleConfig

private class PermissionRationaleDialogContent(
    private val config: RationaleConfig,
    private val showDialog: Boolean,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onOpenSettings: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val changedDefault: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored; the captured flags get their lowest (force) bit
        // set, so 4 becomes 5 before updateChangedFlags, and changedDefault passes through
        // untouched.
        PermissionRationaleDialog(
            config,
            showDialog,
            onConfirm,
            onDismiss,
            onOpenSettings,
            modifier,
            composer,
            updateChangedFlags(this.changed or 1),
            changedDefault
        )
    }
}
