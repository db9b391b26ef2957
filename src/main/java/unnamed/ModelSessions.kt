package unnamed

/**
 * The loaded models of one avatar model set, with the metadata they were exported with.
 */
interface ModelSessions {
    val manifest: ExportMetadata

    /** Encodes audio features and the mode into per-frame audio embeddings and mode conditioning. */
    fun audioEncoder(): ModelRunner

    /** One denoising step over a window of latents. */
    fun denoiser(): ModelRunner

    /** Decodes latents into frames, [batch] latents a run. */
    fun decoder(batch: Int): ModelRunner
}
