package com.rentavo.presentation.ui.screens.lessons.articles

import functions.Action0
import results.UnitResult

/**
 * Stateless callback for the header; it only returns UnitResult.INSTANCE.
 */
internal class ReadAndTalkHeaderViewNoOpAction2 : Action0 {

    companion object {
        @JvmField
        val INSTANCE = ReadAndTalkHeaderViewNoOpAction2()
    }

    override fun invoke(): Any {
        return UnitResult.INSTANCE
    }
}
