/*
 * Wraps one EventFlow as an inline value class, unboxed where Kotlin can.
 */
package unnamed

@JvmInline
internal value class AvatarVisemesHolder(
    val bitmapsFlow: EventFlow,
)
