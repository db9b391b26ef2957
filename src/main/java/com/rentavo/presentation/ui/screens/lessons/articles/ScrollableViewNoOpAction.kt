package com.rentavo.presentation.ui.screens.lessons.articles

import functions.Action0
import results.UnitResult

/**
 * Shared stateless callback that does nothing and returns UnitResult.INSTANCE.
 */
internal class ScrollableViewNoOpAction : Action0 {

    companion object {
        @JvmField
        val INSTANCE = ScrollableViewNoOpAction()
    }

    override fun invoke(): Any {
        return UnitResult.INSTANCE
    }
}
