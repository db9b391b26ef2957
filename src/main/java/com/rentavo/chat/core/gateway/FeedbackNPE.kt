package com.rentavo.chat.core.gateway

/**
 * Thrown by the gateway's blocks when an answer has no feedback. Extends Exception, not NullPointerException, so NullPointerException handlers never catch it.
 */
internal class FeedbackNPE(message: String?) : Exception(message)
