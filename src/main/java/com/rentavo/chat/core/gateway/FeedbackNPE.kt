package com.rentavo.chat.core.gateway

/**
 * Extends Exception, not NullPointerException, so NullPointerException handlers never catch it.
 */
private class FeedbackNPE(message: String?) : Exception(message)
