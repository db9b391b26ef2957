/*
 * Pairs an ExportMetadata with its ModelStore. Two instances are equal when both parts are equal,
 * and the identity check comes first.
 */
package unnamed

internal class ResolvedModelSet(private val metadata: ExportMetadata, private val source: ModelStore) {

    fun getMetadata(): ExportMetadata = this.metadata

    fun getSource(): ModelStore = this.source

    override fun equals(other: kotlin.Any?): Boolean {
        if (this !== other) {
            if (other is ResolvedModelSet) {
                if (this.metadata == other.metadata && this.source == other.source) {
                    return true
                }
                return false
            }
            return false
        }
        return true
    }

    /**
     * Combines the hashes as metadata*31 + source, so hashes 2 and 5 give 67.
     */
    override fun hashCode(): Int = this.metadata.hashCode() * 31 + this.source.hashCode()

    override fun toString(): String = "ResolvedModelSet(metadata=${this.metadata}, source=${this.source})"
}
