/*
 * Exception for a timed-out wait on a response, carrying the numeric messageId.
 */
package com.rentavo.chat_core.repository

private data class RentavoResponseTimeoutException(val messageId: Int) :
    Exception("Timeout waiting for RentavoResponse for messageId: $messageId")
