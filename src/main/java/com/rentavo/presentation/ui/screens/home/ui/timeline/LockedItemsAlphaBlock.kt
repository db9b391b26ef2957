/*
 * Passes the fixed value 0.7 to a on each given H_2 scope, through one shared instance.
 */
package com.rentavo.presentation.ui.screens.home.ui.timeline

import c0.H_2

private class LockedItemsAlphaBlock : Function1<H_2, Unit> {
    override fun invoke(scope: H_2) {
        scope.a(0.7f)
    }

    companion object {
        val instance = LockedItemsAlphaBlock()
    }
}
