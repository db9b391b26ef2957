package com.rentavo.presentation.ui.screens.lessons.articles

/**
 * Stateless callback for the header; it only returns Unit.
 */
internal class ReadAndTalkHeaderViewNoOpAction2 : () -> Any {

    companion object {
        @JvmField
        val INSTANCE = ReadAndTalkHeaderViewNoOpAction2()
    }

    override fun invoke(): Any {
        return Unit
    }
}
