/*
 * Constructing a probe only null-checks the default benchmark clock and keeps nothing.
 */
package com.rentavo.avatar.ml.core.impl.diagnostics.capability;

public final class CapabilityProbe {
    public CapabilityProbe() {
        CapabilityBenchmarkClockKt.getDefaultClock().getClass();
    }
}
