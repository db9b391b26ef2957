/*
 * Supplies the system monotonic nanosecond clock for speak tracing.
 */
package com.rentavo.avatar.ml.core.impl.diagnostics

internal val speakTraceClock: () -> Long = System::nanoTime
