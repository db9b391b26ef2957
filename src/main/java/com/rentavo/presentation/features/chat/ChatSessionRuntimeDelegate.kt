/*
 * Returns the result of the transport selection's infrastructure() call, with no added logic.
 */
package com.rentavo.presentation.features.chat

import com.rentavo.domain.feature_toggles.TransportSelection

private class ChatSessionRuntimeDelegate(private val selection: TransportSelection) {
    suspend operator fun invoke() = selection.infrastructure()
}
