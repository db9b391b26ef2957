package com.rentavo.avatar.ml.core.impl.video

import unnamed.VideoPlaybackClip

/**
 * E.g. decodedFrames 30, committed 20: 10 < 16, so more decoding is wanted.
 */
private const val DECODE_LOOKAHEAD_FRAMES = 16

// True while the decoder is fewer than DECODE_LOOKAHEAD_FRAMES frames ahead of the given frame.
internal fun awaitDecodeDemandCheck(
    clip: VideoPlaybackClip,
    committed: Int,
): Boolean = clip.decodedFrames - committed < DECODE_LOOKAHEAD_FRAMES
