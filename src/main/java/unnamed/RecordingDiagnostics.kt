/*
 * Holds one recording session's statistics: frame and failure counts, volume levels, duration,
 * encoder counters, input routes, state and a fallback flag. As a plain class it hand-writes
 * equals, hashCode and toString, and all three treat the recorder kind as the constant aac. Two
 * instances therefore differ only through their thirteen constructor values.
 */
package unnamed

class RecordingDiagnostics(
    val totalFrames: Int,
    val readFailureCount: Int,
    val peakVolume: Int,
    val avgVolume: Int,
    val maxAmplitude: Int,
    val speechFrameCount: Int,
    val durationMs: Long,
    val mediaSamplesWritten: Int,
    val encoderInputDrops: Int,
    val inputRouteStart: String,
    val inputRouteEnd: String,
    val recordingState: String,
    val routeFallbackApplied: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null and any other type are unequal; identical references have already returned true
        // above.
        if (other !is RecordingDiagnostics) return false
        val rd = other
        // The recorder-kind check compares two equal constants and so always passes; the result
        // rests on every field, compared with == in declaration order.
        return ("aac" == "aac"
                && this.totalFrames == rd.totalFrames
                && this.readFailureCount == rd.readFailureCount
                && this.peakVolume == rd.peakVolume
                && this.avgVolume == rd.avgVolume
                && this.maxAmplitude == rd.maxAmplitude
                && this.speechFrameCount == rd.speechFrameCount
                && this.durationMs == rd.durationMs
                && this.mediaSamplesWritten == rd.mediaSamplesWritten
                && this.encoderInputDrops == rd.encoderInputDrops
                && this.inputRouteStart == rd.inputRouteStart
                && this.inputRouteEnd == rd.inputRouteEnd
                && this.recordingState == rd.recordingState
                && this.routeFallbackApplied == rd.routeFallbackApplied)
    }
    override fun hashCode(): Int {
        // The recorder kind is always "aac" and is hashed first.
        var result = (this.totalFrames + "aac".hashCode() * 31) * 31
        result = (this.readFailureCount + result) * 31
        result = (this.peakVolume + result) * 31
        result = (this.avgVolume + result) * 31
        result = (this.maxAmplitude + result) * 31
        result = (this.speechFrameCount + result) * 31
        // A Long hashes as its low 32 bits xor its high 32 bits; a durationMs of 5000 has no high
        // bits and contributes 5000.
        result = (this.durationMs.hashCode() + result) * 31
        result = (this.mediaSamplesWritten + result) * 31
        result = (this.encoderInputDrops + result) * 31
        // Strings contribute their content hash, so equal route and state texts hash alike.
        result = (result + this.inputRouteStart.hashCode()) * 31
        result = (result + this.inputRouteEnd.hashCode()) * 31
        result = (result + this.recordingState.hashCode()) * 31
        // The last field is added without a final multiply by 31; a Boolean hashes as 1231 for
        // true and 1237 for false.
        result += this.routeFallbackApplied.hashCode()
        return result
    }
    override fun toString(): String {
        // Prints recorderKind=aac first, then every field in declaration order, in data-class
        // style.
        return StringBuilder()
            .append("RecordingDiagnostics(recorderKind=aac, totalFrames=")
            .append(this.totalFrames)
            .append(", ")
            .append("readFailureCount=")
            .append(this.readFailureCount)
            .append(", ")
            .append("peakVolume=")
            .append(this.peakVolume)
            .append(", ")
            .append("avgVolume=")
            .append(this.avgVolume)
            .append(", ")
            .append("maxAmplitude=")
            .append(this.maxAmplitude)
            .append(", ")
            .append("speechFrameCount=")
            .append(this.speechFrameCount)
            .append(", ")
            .append("durationMs=")
            .append(this.durationMs)
            .append(", ")
            .append("mediaSamplesWritten=")
            .append(this.mediaSamplesWritten)
            .append(", ")
            .append("encoderInputDrops=")
            .append(this.encoderInputDrops)
            .append(", ")
            .append("inputRouteStart=")
            .append(this.inputRouteStart)
            .append(", ")
            .append("inputRouteEnd=")
            .append(this.inputRouteEnd)
            .append(", ")
            .append("recordingState=")
            .append(this.recordingState)
            .append(", ")
            .append("routeFallbackApplied=")
            .append(this.routeFallbackApplied)
            .append(')')
            .toString()
    }
}
