package unnamed

/** Generated latents ([frameCount] rows), the windows it took, and the prefix to continue from. */
class GenerationResult(
    val latents: FloatArray,
    val frameCount: Int,
    val windowCount: Int,
    val prefix: GenerationPrefix,
    val audioEmb: FloatArray,
    val modeCond: FloatArray,
)
