/*
 * Internal result holding an optional load path, an optional filter slot and a cache-hit flag.
 */
package unnamed

internal data class SessionBuildTarget(
    val loadPath: String?,
    val slot: FilterConfig?,
    val isCacheHit: Boolean,
)
