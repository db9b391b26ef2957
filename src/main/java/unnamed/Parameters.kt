/*
 * Wraps named cache entries. get returns an entry's value, or null for a missing key, and
 * iteration yields key–entry pairs.
 */
package unnamed

data class Parameters(
    val entries: Map<String, CacheEntry>
) : Iterable<Pair<String, CacheEntry>> {
    fun get(key: String): Any? {
        return entries[key]?.value
    }

    override fun iterator(): Iterator<Pair<String, CacheEntry>> {
        return entries.map { (key, value) -> key to value }.iterator()
    }

    companion object {
        val EMPTY = Parameters(emptyMap())
    }
}
