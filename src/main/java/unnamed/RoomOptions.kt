/*
 * Immutable set of room options: two flags and six optional track capture and publish defaults,
 * with value equality written out by hand. equals compares all eight properties, and hashCode
 * folds them with the usual 31 multiplier. toString also prints e2eeOptions and reconnectPolicy as
 * fixed nulls, and hashCode mirrors them with steps that add nothing.
 */
package unnamed

class RoomOptions(
    val adaptiveStream: Boolean = false,
    val dynacast: Boolean = false,
    val audioTrackCaptureDefaults: AudioTrackCaptureDefaults? = null,
    val videoTrackCaptureDefaults: VideoTrackCaptureDefaults? = null,
    val audioTrackPublishDefaults: AudioTrackPublishDefaults? = null,
    val videoTrackPublishDefaults: VideoTrackPublishDefaults? = null,
    val screenShareTrackCaptureDefaults: VideoTrackCaptureDefaults? = null,
    val screenShareTrackPublishDefaults: VideoTrackPublishDefaults? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomOptions) return false
        // Nulls compare equal to nulls, so two instances built with the same arguments, or both
        // with defaults, are equal.
        return adaptiveStream == other.adaptiveStream &&
            dynacast == other.dynacast &&
            audioTrackCaptureDefaults == other.audioTrackCaptureDefaults &&
            videoTrackCaptureDefaults == other.videoTrackCaptureDefaults &&
            audioTrackPublishDefaults == other.audioTrackPublishDefaults &&
            videoTrackPublishDefaults == other.videoTrackPublishDefaults &&
            screenShareTrackCaptureDefaults == other.screenShareTrackCaptureDefaults &&
            screenShareTrackPublishDefaults == other.screenShareTrackPublishDefaults
    }

    override fun hashCode(): Int {
        // A Boolean hash gives 1231 for true and 1237 for false, so default options start here
        // from 1237.
        var result = adaptiveStream.hashCode()
        result = 31 * result + dynacast.hashCode()
        // e2eeOptions is always null and adds nothing
        result = 31 * result
        // A null default contributes 0, so only the multiplication by 31 changes result at such a
        // step.
        result = 31 * result + (audioTrackCaptureDefaults?.hashCode() ?: 0)
        result = 31 * result + (videoTrackCaptureDefaults?.hashCode() ?: 0)
        result = 31 * result + (audioTrackPublishDefaults?.hashCode() ?: 0)
        result = 31 * result + (videoTrackPublishDefaults?.hashCode() ?: 0)
        result = 31 * result + (screenShareTrackCaptureDefaults?.hashCode() ?: 0)
        result = 31 * result + (screenShareTrackPublishDefaults?.hashCode() ?: 0)
        // reconnectPolicy is always null and adds nothing
        result = 31 * result
        // The bare multiplications above still scale result by 31, so removing them would change
        // every hash value.
        return result
    }

    override fun toString(): String =
        "RoomOptions(adaptiveStream=$adaptiveStream, dynacast=$dynacast, e2eeOptions=null, audioTrackCaptureDefaults=" +
            "$audioTrackCaptureDefaults, videoTrackCaptureDefaults=$videoTrackCaptureDefaults, audioTrackPublishDefaults=" +
            "$audioTrackPublishDefaults, videoTrackPublishDefaults=$videoTrackPublishDefaults, screenShareTrackCaptureDefaults=" +
            "$screenShareTrackCaptureDefaults, screenShareTrackPublishDefaults=$screenShareTrackPublishDefaults, reconnectPolicy=null)"
}
