package com.rentavo.avatar.ml.core.impl.diagnostics

/** The stages the engine's stats name, under the labels their timings are recorded with. */
enum class PerfStage(val label: String) {
    WINDOW_GENERATION("window_generation"),
    EMBED_AUDIO("embed_audio"),
}
