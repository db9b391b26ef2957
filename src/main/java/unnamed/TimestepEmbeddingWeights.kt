package unnamed

/**
 * The time-projection MLP: [weight1] is [embeddingDim] rows of [frequencyDim], [weight2] is
 * [embeddingDim] by [embeddingDim], row-major.
 */
class TimestepEmbeddingWeights(
    val frequencyDim: Int,
    val embeddingDim: Int,
    val weight1: FloatArray,
    val bias1: FloatArray,
    val weight2: FloatArray,
    val bias2: FloatArray,
)
