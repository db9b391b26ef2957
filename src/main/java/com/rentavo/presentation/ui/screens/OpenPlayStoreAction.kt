package com.rentavo.presentation.ui.screens

import android.content.Intent
import android.net.Uri
import unnamed.AppLog

internal class OpenPlayStoreAction(
    private val fragment: ForceUpdateDialogFragment,
) : () -> Unit {
    override fun invoke() {
        // Starting the activity throws when no app can handle the intent, so failures are logged
        // instead of crashing.
        runCatching {
            val packageName = fragment.requireContext().packageName
            val intent =
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                }
            fragment.startActivity(intent)
        }.onFailure { AppLog.error(it) }
    }
}
