/*
 * Holds a model-pack state with per-pack progress, completed pack keys and a confirmation flag,
 * defaulting empty.
 */
package unnamed

import com.rentavo.dynamic_feature.ModelPackState

data class Snapshot(
    val state: ModelPackState,
    val bytesByPack: Map<String, PackProgress> = emptyMap(),
    val completedPacks: Set<String> = emptySet(),
    val confirmationShown: Boolean = false,
)
