package com.rentavo.avatar.ml.core.api

/** How a speak request ended; the engine that speaks gives its own results. */
interface SpeakResult

/** The request was not taken, for [reason]. */
data class SpeakIgnored(val reason: IgnoreReason) : SpeakResult

/** The speech was said to its end. */
object SpeakCompleted : SpeakResult

/** The speech was stopped before its end. */
object SpeakStopped : SpeakResult

/** The engine failed while saying it, with [cause] when one was thrown. */
data class SpeakFailed(val cause: Throwable?) : SpeakResult
