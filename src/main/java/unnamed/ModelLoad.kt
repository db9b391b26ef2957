/*
 * Record of one model load: its name, provider, timing, and failed attempts.
 */
package unnamed

internal data class ModelLoad(
    val name: String,
    val provider: String?,
    val ms: Double?,
    val afterInit: Boolean,
    // Always false.
    val concurrent: Boolean = false,
    val failedAttempts: List<String>,
)
