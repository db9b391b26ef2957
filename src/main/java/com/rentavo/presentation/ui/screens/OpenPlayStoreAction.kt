package com.rentavo.presentation.ui.screens

import android.content.Intent
import android.net.Uri

private class OpenPlayStoreAction(
    private val fragment: ForceUpdateDialogFragment,
) : () -> Unit {
    override fun invoke() {
        // Starting the activity throws when no app can handle the intent, so failures go to
        // Ja.a_2.b() instead of crashing.
        runCatching {
            val packageName = fragment.R().packageName
            val intent =
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                }
            fragment.startActivity(intent)
        }.onFailure { Ja.a_2.b() }
    }
}
