/*
 * Supplies the system monotonic nanosecond clock for capability benchmarks.
 */
package com.rentavo.avatar.ml.core.impl.diagnostics.capability

internal val defaultClock: () -> Long = System::nanoTime
