/*
 * Pairs the auto-record enabled flag with a playback event as one value.
 */
package com.rentavo.presentation.features.chat

import unnamed.PlaybackEvent

public fun combineAutoRecordInputs(enabled: Boolean, event: PlaybackEvent): Pair<Boolean,
        PlaybackEvent> =
    enabled to event
