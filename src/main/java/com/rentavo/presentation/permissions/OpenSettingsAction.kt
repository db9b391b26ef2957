/*
 * Calls onDismiss, then openAppSettings with the activity getActivity returns at click time.
 */
package com.rentavo.presentation.permissions

import android.app.Activity

private class OpenSettingsAction(
    private val onDismiss: () -> Unit,
    private val getActivity: () -> Activity
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        openAppSettings(getActivity())
    }
}
