/*
 * Supplies the system monotonic nanosecond clock for timeline timing.
 */
package com.rentavo.avatar.ml.core.impl.diagnostics

internal val timelineClock: () -> Long = System::nanoTime
