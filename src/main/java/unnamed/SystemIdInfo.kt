package unnamed

/**
 * Holds the system id assigned to a [WorkSpec] generation.
 */
internal data class SystemIdInfo(
    /**
     * The [WorkSpec] id.
     */
    val workSpecId: String,
    /**
     * The [WorkSpec] 'generation'
     */
    val generation: Int,
    /**
     * The 'system id' associated with the [WorkSpec] and its [generation].
     */
    val systemId: Int,
)
