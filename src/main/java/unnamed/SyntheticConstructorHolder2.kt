/*
 * Class with one constructor that takes a nullable DefaultConstructorMarker, and with no members.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

public class SyntheticConstructorHolder2(marker: DefaultConstructorMarker?)
