/*
 * Carries one key and value handed back through navigation.
 */
package unnamed

data class NavBackResult(
    val key: String,
    val value: Any?,
)
