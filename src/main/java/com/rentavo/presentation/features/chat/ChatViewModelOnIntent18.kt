/*
 * Hands a Throwable raised while handling a chat intent to reportError.
 */
package com.rentavo.presentation.features.chat

import com.rentavo.presentation.ui.core.navdirections.reportError

internal fun ChatViewModel.onIntent18(e: Throwable) = reportError(e)
