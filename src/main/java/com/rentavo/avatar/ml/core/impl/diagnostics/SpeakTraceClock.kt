package com.rentavo.avatar.ml.core.impl.diagnostics

/**
 * Monotonic nanosecond source; values are not tied to wall-clock time.
 */
private val clock: () -> Long = System::nanoTime
