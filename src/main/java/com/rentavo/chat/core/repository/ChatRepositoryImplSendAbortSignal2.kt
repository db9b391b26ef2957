/*
 * Asks the message sender's delegate to abort and returns its answer.
 */
package com.rentavo.chat.core.repository

internal suspend fun ChatRepositoryImpl.sendAbortSignal(): Boolean = messageSender.delegate.requestAbort()
