package com.rentavo.presentation.features.chat

import unnamed.HandsFreeStateUi
import unnamed.LogHolder

/** Logs the produced hands-free state. */
internal fun logHandsFreeState(state: HandsFreeStateUi) {
    // The message embeds the whole state through its string form.
    LogHolder.f("hands-free state: $state")
}
