/*
 * Holds nothing; its constructor takes a nullable DefaultConstructorMarker and keeps no reference
 * to it.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class ConstructorMarker(marker: DefaultConstructorMarker?)
