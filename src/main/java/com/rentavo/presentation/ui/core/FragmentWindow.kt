package com.rentavo.presentation.ui.core

/** Applies the screen's window again when it comes back: the bottom navigation as it asks. */
fun setupFragmentWindow(fragment: BaseComposeFragment<*>) {
    fragment.bottomNavVisibilityController.setVisible(fragment.isBottomNavVisible())
}
