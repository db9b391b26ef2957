/*
 * Saves a Rentavo text message, then has the chat data source process it.
 */
package com.rentavo.data.gateway

import chatmodels.LooraMessage

suspend fun ChatRepositoryImpl.handleRentavoTextMessage(text: String, message: LooraMessage) {
    chatDataSource.saveRentavoMessage(text, message)
    chatDataSource.processRentavoMessage(text, message)
}
