package unnamed

/**
 * Wraps a string map; EMPTY is one shared instance without entries.
 */
data class Tags(val tags: Map<String, String>) {
  companion object {
    /** An empty set of tags. */
    @JvmField
    val EMPTY = Tags(emptyMap())
  }
}
