package unnamed

data class ContentLibraryPreviews(
    val scenarios: List<PreviewsPerCategory>,
    val articles: List<PreviewsPerCategory>,
    val batchSize: Int,
) {
    // The batch offset is always 0 and still takes part in the hash.
    override fun hashCode(): Int =
        ((scenarios.hashCode() * 31 + articles.hashCode()) * 31 + batchSize.hashCode()) * 31 + 0.hashCode()

    /**
     * The printed batch offset is always zero, matching the constant in hashCode.
     */
    override fun toString(): String =
        "ContentLibraryPreviews(scenarios=$scenarios, articles=$articles, batchSize=BatchSize(value=$batchSize), batchOffset=BatchOffset(value=0))"
}
