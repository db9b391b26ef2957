package com.rentavo.presentation.ui.screens.lessons.articles

/**
 * Stateless callback for the header; it only returns Unit.
 */
internal class ReadAndTalkHeaderViewNoOpAction1 : () -> Any {

    companion object {
        @JvmField
        val INSTANCE = ReadAndTalkHeaderViewNoOpAction1()
    }

    override fun invoke(): Any {
        return Unit
    }
}
