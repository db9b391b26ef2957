package com.rentavo.presentation.ui.screens.lessons.articles

/**
 * Shared stateless callback that does nothing and returns Unit.
 */
internal class ArticlesViewNoOpAction : () -> Any {

    companion object {
        @JvmField
        val INSTANCE = ArticlesViewNoOpAction()
    }

    override fun invoke(): Any {
        return Unit
    }
}
