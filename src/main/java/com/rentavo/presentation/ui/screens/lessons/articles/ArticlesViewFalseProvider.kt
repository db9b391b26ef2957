package com.rentavo.presentation.ui.screens.lessons.articles

import functions.Action0

/**
 * Stateless callback that always returns false, boxed as Any.
 */
internal class ArticlesViewFalseProvider : Action0 {

    companion object {
        @JvmField
        val INSTANCE = ArticlesViewFalseProvider()
    }

    override fun invoke(): Any {
        return false
    }
}
