package com.rentavo.presentation.features.chat

/** Logs the produced hands-free state. */
internal fun logHandsFreeState(state: HandsFreeStateUi) {
    // The message embeds the whole state through its string form.
    LogHolder.logger.f("hands-free state: $state")
}
