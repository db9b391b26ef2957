package unnamed

/** The time-projection [weights] and the embeddings already computed, by timestep. */
class TimestepEmbedder(val weights: TimestepEmbeddingWeights) {
    val cache = HashMap<Int, FloatArray>()
}
