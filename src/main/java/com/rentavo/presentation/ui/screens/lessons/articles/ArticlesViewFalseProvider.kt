/*
 * Supplies one shared provider whose invoke always returns the boxed Boolean false.
 */
package com.rentavo.presentation.ui.screens.lessons.articles

internal class ArticlesViewFalseProvider : () -> Any {

    companion object {
        @JvmField
        val INSTANCE = ArticlesViewFalseProvider()
    }

    override fun invoke(): Any {
        return false
    }
}
