package unnamed

/** What a generation leaves for the next to continue from: its last latents, audio and mode rows. */
class GenerationPrefix(
    val latents: FloatArray?,
    val audioEmb: FloatArray?,
    val modeCond: FloatArray?,
)
