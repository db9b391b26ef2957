/*
 * Class whose only constructor takes a nullable DefaultConstructorMarker and keeps no state or
 * members.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class ConstructorMarkerHolder(marker: DefaultConstructorMarker?)
