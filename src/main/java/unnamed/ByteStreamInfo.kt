/*
 * Builds an immutable record from a stream Header plus an AsstName, reading the header fields once
 * at construction. The UiHelpers2 getters then return those stored values, and equals, hashCode
 * and toString cover all eight properties.
 */
package unnamed

import livekit.LivekitModels

class ByteStreamInfo(header: Header, assetName: AsstName) : UiHelpers2() {

    val id: String = header.streamId
    val topic: String = header.topic
    val timestampMs: Long = header.timestamp
    /**
     * Only an explicit true flag keeps the length: hasTotalLength true with totalLength 2048 gives
     * 2048L, and anything else gives null.
     */
    val totalSize: Long? =
        if (header.hasTotalLength == true) header.totalLength.toLong() else null
    /**
     * toMap takes a copy, so later changes to the header's attribute map do not show here.
     */
    val attributes: Map<String, String> = header.attributesMap.toMap()
    val mimeType: String = header.mimeType
    val name: String? = assetName.asstName
    /**
     * Always NONE; no header field sets it.
     */
    val encryptionType: LivekitModels.Encryption.Type = LivekitModels.Encryption.Type.NONE

    /**
     * Extras are the copied attributes. In the getters below, label returns id, duration returns
     * the timestamp, URI returns the topic, and retention returns the nullable total size.
     */
    override fun getExtras(): Map<String, String>? {
        return this.attributes
    }

    override fun getEncryption(): LivekitModels.Encryption.Type {
        return this.encryptionType
    }

    override fun getLabel(): String? {
        return this.id
    }

    override fun getDurationMillis(): Long {
        return this.timestampMs
    }

    override fun getUri(): String? {
        return this.topic
    }

    override fun getRetentionMillis(): Long? {
        return this.totalSize
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ByteStreamInfo) return false

        if (this.id != other.id) return false
        if (this.topic != other.topic) return false
        if (this.timestampMs != other.timestampMs) return false
        if (this.totalSize != other.totalSize) return false
        if (this.attributes != other.attributes) return false
        if (this.mimeType != other.mimeType) return false
        if (this.name != other.name) return false
        return this.encryptionType == other.encryptionType
    }

    /**
     * Folds each property in with the usual 31 multiplier; a null totalSize or name adds 0, so
     * equal objects hash equally.
     */
    override fun hashCode(): Int {
        var result = this.id?.hashCode() ?: 0
        result = 31 * result + (this.topic?.hashCode() ?: 0)
        result = 31 * result + this.timestampMs.hashCode()
        result = 31 * result + (this.totalSize?.hashCode() ?: 0)
        result = 31 * result + (this.attributes?.hashCode() ?: 0)
        result = 31 * result + (this.mimeType?.hashCode() ?: 0)
        result = 31 * result + (this.name?.hashCode() ?: 0)
        result = 31 * result + this.encryptionType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ByteStreamInfo(id=${this.id}, topic=${this.topic}, timestampMs=${this.timestampMs}, totalSize=${this.totalSize}, attributes=${this.attributes}, mimeType=${this.mimeType}, name=${this.name}, encryptionType=${this.encryptionType})"
    }
}
