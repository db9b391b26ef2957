/*
 * Carries session replay settings as a serializable data class whose seven fields are all var, so
 * a decoded instance can be changed in place. toString labels it MPSessionReplayConfig rather than
 * with the class name, while equality and hashCode still come from every field.
 */
package unnamed

import com.mixpanel.android.sessionreplay.models.RemoteSettingsMode
import com.mixpanel.android.sessionreplay.sensitive_views.AutoMaskedView
import kotlinx.serialization.Serializable

@Serializable
internal data class ReplayConfig(
    var wifiOnly: Boolean,
    var flushInterval: Long,
    var autoStartRecording: Boolean,
    var recordingSessionsPercent: Double,
    var autoMaskedViews: Set<AutoMaskedView>,
    var enableLogging: Boolean,
    var remoteSettingsMode: RemoteSettingsMode
) {
    override fun toString(): String =
        "MPSessionReplayConfig(wifiOnly=$wifiOnly, flushInterval=$flushInterval, autoStartRecording=$autoStartRecording" +
            ", recordingSessionsPercent=$recordingSessionsPercent, autoMaskedViews=$autoMaskedViews, enableLogging=$enableLogging" +
            ", remoteSettingsMode=$remoteSettingsMode)"
}
