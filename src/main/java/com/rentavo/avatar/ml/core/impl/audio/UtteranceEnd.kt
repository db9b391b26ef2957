package com.rentavo.avatar.ml.core.impl.audio

/**
 * How an utterance ended: played to its end, given up after its track could not be written,
 * replaced by a newer utterance, or never played because no output track opened.
 */
enum class UtteranceEnd { Played, GaveUp, Superseded, NeverPlayed }
