/*
 * Stateless class; its constructor ignores a nullable DefaultConstructorMarker argument.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class SyntheticMarker(marker: DefaultConstructorMarker?)
