package com.rentavo.avatar.integration.core.impl

/** Interleaved 16-bit PCM [samples] at [sampleRate] Hz over [channels] channels. */
internal class PcmSamples(val samples: ShortArray, val sampleRate: Int, val channels: Int)
