package com.rentavo.avatar.integration.core.impl

/**
 * Decoded speech in two tracks: [pcm] at the source's own rate and channels, and [samples],
 * mono floats at 16 kHz for the speech models.
 */
internal class DecodedSpeech(val pcm: PcmSamples, val samples: FloatArray)
