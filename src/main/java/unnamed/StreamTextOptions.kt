/*
 * Options for a LiveKit text stream, fixed to the "lk.rpc_response" topic and a CREATE operation.
 * Only the attributes and the recipients come from the caller. Each instance draws its own random
 * stream id.
 */
package unnamed

import io.livekit.android.room.datastream.TextStreamInfo

public class StreamTextOptions(public val attributes: Map<String, String>, public val destinationIdentities: List<String>) {
    public val topic: String = "lk.rpc_response"
    /**
     * Because the id is random for each instance, two objects built from the same arguments still
     * compare unequal.
     */
    public val streamId: String = randomUuid()
    public val operationType: TextStreamInfo.OperationType = TextStreamInfo.OperationType.CREATE
    public val attachedStreamIds: List<String> = emptyList()

    // version is always 0; replyToStreamId and totalSize are always null
    override fun hashCode(): Int = ((((((topic.hashCode() * 31 + attributes.hashCode()) * 31 + streamId.hashCode()) * 31 + destinationIdentities.hashCode()) * 31 + operationType.hashCode()) * 31 + 0) * 31 + attachedStreamIds.hashCode()) * 961
    override fun equals(other: Any?): Boolean {
        val that = other as? StreamTextOptions ?: return false
        return topic == that.topic && attributes == that.attributes && streamId == that.streamId && destinationIdentities == that.destinationIdentities && operationType == that.operationType && attachedStreamIds == that.attachedStreamIds
    }

    override fun toString(): String = "StreamTextOptions(topic=$topic, attributes=$attributes, streamId=$streamId, destinationIdentities=$destinationIdentities, operationType=$operationType, version=0, attachedStreamIds=${attachedStreamIds}, replyToStreamId=null, totalSize=null)"
}
