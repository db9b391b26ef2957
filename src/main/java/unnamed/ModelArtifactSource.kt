package unnamed

/** The files of a loaded model set, as the engine reads them besides the models. */
interface ModelArtifactSource : AutoCloseable {
    /** Bytes of a named artifact listed in the set, or null when the set lists none of that name. */
    fun readArtifactBytes(name: String): ByteArray?

    fun metadata(): ExportMetadata

    override fun close()
}
