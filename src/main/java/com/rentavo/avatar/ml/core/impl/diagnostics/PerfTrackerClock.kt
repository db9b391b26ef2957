/*
 * Supplies the system monotonic nanosecond clock for performance recording.
 */
package com.rentavo.avatar.ml.core.impl.diagnostics

internal val defaultClock: () -> Long = System::nanoTime
