package com.rentavo.presentation.ui.screens.main.settings.webview

import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl

/** The web view screen's: the page it shows, from its "url" argument. */
class WebViewViewModel(val url: String) : NavDirectionsViewModelImpl()
