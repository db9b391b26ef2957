package com.rentavo.avatar.ml.core.api

/** How a speak request ended; the engine that speaks gives its own results. */
interface SpeakResult

/** The request was not taken, for [reason]. */
data class SpeakIgnored(val reason: IgnoreReason) : SpeakResult
