/*
 * Identifies a model set, with optional window, process id, start time and surface.
 */
package unnamed

data class Breadcrumb(
    val modelSetId: String,
    val windowId: String?,
    val pid: Int?,
    val startedAtMs: Long?,
    val surface: String?,
)
