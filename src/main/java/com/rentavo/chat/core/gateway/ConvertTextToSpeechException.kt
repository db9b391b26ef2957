/*
 * Module-internal Exception subclass whose message may be null.
 */
package com.rentavo.chat.core.gateway

internal class ConvertTextToSpeechException(message: String?) : Exception(message)
