package com.rentavo.avatar.integration.core.impl

/** Interleaved 16-bit PCM [samples] at [sampleRate] Hz over [channels] channels. */
internal class PcmSamples(@JvmField val samples: ShortArray, @JvmField val sampleRate: Int, @JvmField val channels: Int) {
    /** Whether an output track can play these samples: a known rate, mono or stereo, and some samples. */
    val isUsable: Boolean get() = sampleRate > 0 && channels in 1..2 && samples.isNotEmpty()
}
