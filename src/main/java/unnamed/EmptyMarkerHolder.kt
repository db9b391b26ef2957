package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

// Stateless holder; the marker argument is ignored
internal class EmptyMarkerHolder(marker: DefaultConstructorMarker?)
