package com.rentavo.avatar.ml.core.impl.diagnostics.capability

private val defaultClock: () -> Long = System::nanoTime
