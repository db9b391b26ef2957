/*
 * Immutable frame holding a group key, nullable source info and optional offset.
 */
package unnamed

public data class ComposeStackTraceFrame(
    val groupKey: Int,
   val sourceInfo: AudioIds?,
    val groupOffset: Int?
)
