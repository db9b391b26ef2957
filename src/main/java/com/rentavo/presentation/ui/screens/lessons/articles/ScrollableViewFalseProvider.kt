/*
 * Supplies one shared provider whose invoke always returns the boxed Boolean false.
 */
package com.rentavo.presentation.ui.screens.lessons.articles

internal class ScrollableViewFalseProvider : () -> Any {

    companion object {
        @JvmField
        val INSTANCE = ScrollableViewFalseProvider()
    }

    override fun invoke(): Any {
        return false
    }
}
