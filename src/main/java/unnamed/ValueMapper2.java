/*
 * One-argument function type tagged with a marker interface, with no members of its own.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ValueMapper2 extends EmptyMarkerInterface, Function1 {
}
