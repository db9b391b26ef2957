/*
 * Header information for a text data stream, built from a generic stream header and a
 * text-specific header. The secondary constructor maps the wire operation type to the SDK enum and
 * normalizes optional fields.
 */
package unnamed

import io.livekit.android.room.datastream.TextStreamInfo.OperationType
import livekit.LivekitModels

data class TextStreamInfo(
    override val id: String,
    override val topic: String,
    override val timestampMs: Long,
    override val totalSize: Long?,
    override val attributes: Map<String, String>,
    val operationType: OperationType,
    val version: Int,
    val replyToStreamId: String?,
    val attachedStreamIds: List<String>,
    val generated: Boolean,
    override val encryptionType: LivekitModels.Encryption.Type = LivekitModels.Encryption.Type.NONE
) : HeaderInformation() {

    /**
     * A header without a total size gives null. An empty reply-to id becomes null, and missing
     * attached ids become an empty list. encryptionType keeps its NONE default.
     */
    constructor(header: DataStreamHeader, chunk: TextStreamHeader) : this(
        header.getId(),
        header.getTopic(),
        header.getTimestampMs(),
        if (header.hasTotalSize()) header.getTotalSize() else null,
        header.getAttributes().toMap(),
        when (chunk.getOperationType()) {
            LivekitModels.DataStream.OperationType.CREATE -> OperationType.CREATE
            LivekitModels.DataStream.OperationType.UPDATE -> OperationType.UPDATE
            LivekitModels.DataStream.OperationType.DELETE -> OperationType.DELETE
            LivekitModels.DataStream.OperationType.REACTION -> OperationType.REACTION
            // An unrecognized operation type throws, so no TextStreamInfo is built for such a
            // chunk.
            LivekitModels.DataStream.OperationType.UNRECOGNIZED -> throw IllegalArgumentException("Unrecognized operation type!")
        },
        chunk.getVersion(),
        chunk.getReplyToStreamId().takeUnless { it.isNullOrEmpty() },
        chunk.getAttachedStreamIds() ?: emptyList(),
        chunk.getGenerated()
    )
}
