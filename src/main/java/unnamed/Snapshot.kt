package unnamed

/**
 * Only state is required; byte counts, completed packs and confirmation default to empty or false.
 */
data class Snapshot(
    val state: PlaybackState,
    val bytesByPack: Map<String, Long> = emptyMap(),
    val completedPacks: Set<String> = emptySet(),
    val confirmationShown: Boolean = false,
)
