package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * The marker argument is never read, and null is accepted.
 */
class DefaultConstructorHolder(@Suppress("UNUSED_PARAMETER") marker: DefaultConstructorMarker?)
