package com.rentavo.avatar.ml.core.impl.diagnostics

/**
 * Monotonic nanoseconds with an arbitrary origin, not wall-clock time.
 */
private val timelineClock: () -> Long = System::nanoTime
