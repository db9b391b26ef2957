/*
 * Exception with a fixed message stating that the feedback is null.
 */
package com.rentavo.chat_core.gateway

private class FeedbackNPE internal constructor(): Exception("Feedback is null")
