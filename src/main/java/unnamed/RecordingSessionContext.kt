/*
 * Pairs a speech detection config with the recording origin for one session. Two contexts are
 * equal only when both parts are equal, and the hash is 31 × config hash + origin hash.
 */
package unnamed

import com.rentavo.audio.recording.RecordingOrigin

public class RecordingSessionContext(
    public val speechConfig: SpeechDetectionConfig,
    public val origin: RecordingOrigin,
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecordingSessionContext) return false

        if (this.speechConfig != other.speechConfig) return false
        if (this.origin != other.origin) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = this.speechConfig.hashCode()
        result = 31 * result + this.origin.hashCode()
        return result
    }

    public override fun toString(): String {
        return "RecordingSessionContext(speechConfig=" + this.speechConfig + ", origin=" + this.origin + ")"
    }
}
