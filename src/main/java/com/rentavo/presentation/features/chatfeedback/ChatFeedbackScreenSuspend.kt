package com.rentavo.presentation.features.chatfeedback

import unnamed.SheetStateHolder

class ChatFeedbackScreenSuspend(private val holder: SheetStateHolder) {
    // Picks the sheet action from the position of the sheet's current value.
    suspend fun invokeSuspend(): Unit = when (holder.sheetState.c().ordinal) {
        // Ordinals 0 and 1 share one call and 2 uses another; any other ordinal throws.
        0 -> holder.sheetState.f()
        1 -> holder.sheetState.f()
        2 -> holder.sheetState.b()
        else -> throw NoWhenBranchMatchedException()
    }
}
