package com.rentavo.presentation.ui.screens.lessons.articles

/**
 * Shared stateless callback that does nothing and returns Unit.
 */
internal class ScrollableViewNoOpAction : () -> Any {

    companion object {
        @JvmField
        val INSTANCE = ScrollableViewNoOpAction()
    }

    override fun invoke(): Any {
        return Unit
    }
}
