/*
 * Pairs a stream's info, its opening time and a channel with a mutable readLength that starts at
 * 0.
 */
package unnamed

class StreamDescriptor(
    val streamInfo: StreamInfo,
    val openTime: Long,
    val channel: kotlinx.coroutines.channels.a
) {
    /**
     * readLength takes part in equals and hashCode, so changing it while the object sits in a
     * hash-based set or map makes it unfindable there.
     */
    var readLength: Long = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is StreamDescriptor &&
                streamInfo == other.streamInfo &&
                openTime == other.openTime &&
                channel == other.channel &&
                readLength == other.readLength
    }

    override fun hashCode(): Int {
        var result = streamInfo.hashCode()
        result = 31 * result + openTime.hashCode()
        result = 31 * result + channel.hashCode()
        result = 31 * result + readLength.hashCode()
        return result
    }

    override fun toString(): String {
        return "Descriptor(streamInfo=$streamInfo, openTime=$openTime, channel=$channel, readLength=$readLength)"
    }
}
