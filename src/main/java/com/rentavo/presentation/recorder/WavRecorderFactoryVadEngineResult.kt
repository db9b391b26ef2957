/*
 * Builds a VadEngineResult from the factory's engine and a minimum silence duration in
 * milliseconds.
 */
package com.rentavo.presentation.recorder

import vad.VadEngineResult

fun WavRecorderFactory.vadEngineResult(minSilenceDurationMs: Int) = VadEngineResult(engine, minSilenceDurationMs)
