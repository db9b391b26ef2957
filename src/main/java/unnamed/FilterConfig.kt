package unnamed

import java.io.File

/**
 * A graph-cache slot: the cache [directory], the [prefix] shared by every graph of one model and
 * provider, and the [name] of this graph's file.
 */
class FilterConfig(
    @JvmField val directory: File,
    @JvmField val prefix: String,
    @JvmField val name: String,
) {
    @JvmField
    val cacheFile: File = File(directory, name)
}
