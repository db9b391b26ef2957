package com.rentavo.presentation.ui.screens.lessons.articles

import functions.Action0
import results.UnitResult

/**
 * Shared stateless callback that does nothing and returns UnitResult.INSTANCE.
 */
internal class ArticlesViewNoOpAction : Action0 {

    companion object {
        @JvmField
        val INSTANCE = ArticlesViewNoOpAction()
    }

    override fun invoke(): Any {
        return UnitResult.INSTANCE
    }
}
