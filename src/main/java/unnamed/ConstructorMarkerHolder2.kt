/*
 * Takes a nullable DefaultConstructorMarker in its constructor and keeps no state or members.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("unused")
class ConstructorMarkerHolder2(marker: DefaultConstructorMarker?)
