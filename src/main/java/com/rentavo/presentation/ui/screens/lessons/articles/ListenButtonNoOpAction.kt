package com.rentavo.presentation.ui.screens.lessons.articles

/**
 * Shared stateless callback that does nothing and returns Unit.
 */
internal class ListenButtonNoOpAction : () -> Any {

    companion object {
        @JvmField
        val INSTANCE = ListenButtonNoOpAction()
    }

    override fun invoke(): Any {
        return Unit
    }
}
