/*
 * Replays one captured ShowSinglePermissionsDialogues call with the stored permission state,
 * callbacks and launcher whenever Compose invokes it with a new Composer.
 */
package com.rentavo.presentation.permissions

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.e_2
import androidx.compose.runtime.updateChangedFlags

private class SinglePermissionsDialoguesContent(
    private val permissionState: e_2,
    private val onResult: (Any?) -> Unit,
    private val onRationale: () -> Unit,
    private val onGranted: () -> Unit,
    private val launcher: ActivityResultLauncher<String>,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Only the captured flags are used, with bit 0 set to force recomposition, so 2 becomes 3;
        // unlike the rationale dialog, there is no default-mask argument to forward.
        ShowSinglePermissionsDialogues(
            permissionState,
            onResult,
            onRationale,
            onGranted,
            launcher,
            composer,
            updateChangedFlags(this.changed or 1)
        )
    }
}
