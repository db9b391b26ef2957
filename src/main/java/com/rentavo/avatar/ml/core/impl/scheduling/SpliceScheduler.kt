package com.rentavo.avatar.ml.core.impl.scheduling

/** The avatar engine's splice scheduling: the kinds of splice it plans and learns limits for. */
object SpliceScheduler {
    /**
     * A kind of splice, with its built-in limits in ms: per unit rendered and fixed. A stored,
     * learned limit can only lower them ([unnamed.SpliceBudget]). No file gives the built-in
     * values; both kinds take the splice planner's own worked example (100 ms a unit, 200 ms
     * fixed).
     */
    enum class Kind(@JvmField val perUnit: Double, @JvmField val fixed: Double) {
        SPEAK(100.0, 200.0),
        TRANSITION(100.0, 200.0),
    }
}
