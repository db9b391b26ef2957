package com.rentavo.domain.usecase

/**
 * The app's launcher icons, each by the launcher component ([kind], a class name in the
 * manifest) that shows it; DEFAULT is the main activity's own entry.
 */
enum class LauncherIcon(val kind: String) {
    DEFAULT("com.rentavo.presentation.ui.screens.MainActivity"),
}
