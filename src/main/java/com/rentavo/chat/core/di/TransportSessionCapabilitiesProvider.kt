/*
 * Turns the LiveKit toggle and the audio preference into the capabilities a chat session starts
 * with. The toggle is checked first, so the preference is read only when it is on. The class holds
 * no state of its own, so each call reads both anew.
 */
package com.rentavo.chat.core.di

import com.rentavo.chat.transport.api.LiveAudioDelivery
import com.rentavo.chat.transport.api.ManualTurns
import com.rentavo.chat.transport.api.VadControl
import com.rentavo.domain.feature_toggles.TransportSelection
import unnamed.AudioPreferenceMode
import unnamed.AudioPreferenceSource
import unnamed.SessionCapabilities

/**
 * Runtime materialization of [TransportSelection] into [SessionCapabilities].
 *
 * Returns [SessionCapabilities.Disabled] when the toggle is off, otherwise a new
 * [SessionCapabilities] built from the current audio preference.
 */
class TransportSessionCapabilitiesProvider(
    private val featureToggles: TransportSelection,
    private val audioPreference: AudioPreferenceSource,
) {
    suspend fun current(): SessionCapabilities {
        if (!featureToggles.useLiveKit()) {
            return SessionCapabilities.Disabled
        }

        // There is no else branch, so any new mode must be mapped here for this expression to
        // compile.
        val liveAudioDelivery: LiveAudioDelivery = when (audioPreference.mode) {
            AudioPreferenceMode.REMOTE_TRACK -> LiveAudioDelivery.RemoteTrack
            AudioPreferenceMode.LOCAL_BYTE_STREAM -> LiveAudioDelivery.LocalByteStream
        }

        // Only audio delivery varies; VAD stays server-side and turns stay transport-managed for
        // every mode.
        return SessionCapabilities(
            liveAudioDelivery = liveAudioDelivery,
            vadControl = VadControl.Server,
            manualTurns = ManualTurns.TransportManaged,
        )
    }
}
