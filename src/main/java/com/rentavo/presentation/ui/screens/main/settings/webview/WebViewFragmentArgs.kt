package com.rentavo.presentation.ui.screens.main.settings.webview

import android.os.Bundle
import androidx.navigation.NavArgs

/** The web view's navigation argument: the page's address, under "url" (required, as Safe Args reads it). */
data class WebViewFragmentArgs(val url: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs =
            WebViewFragmentArgs(requireNotNull(bundle.getString("url")) { "Required argument \"url\" is missing" })
    }
}
