// Stands in for Mixpanel Session Replay's start (the SDK is not served by a registry): it hands the
// recordings' owner to the ScreenRecorder stand-in, which records nothing, and starts recording
// when the config asks for it at once.
package com.mixpanel.android.sessionreplay

import android.content.Context
import unnamed.ReplayConfig
import unnamed.ScreenRecorder

internal object b {
    /** Recordings are filed under the signed-in user, or this install's device id before sign-in. */
    fun a(context: Context, userId: String?, deviceId: String, config: ReplayConfig) {
        ScreenRecorder.setCurrentSession(userId ?: deviceId)
        if (config.autoStartRecording) ScreenRecorder.startSessionReplay()
    }
}
