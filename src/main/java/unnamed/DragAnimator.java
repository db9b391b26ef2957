/*
 * Contract for one drag from a start value to a target within a DragScope, taking a block and a
 * resumable callback.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface DragAnimator {
   Object drag(DragScope scope, Float start, Float target, Function1 block, ResumableCallback continuation);
}
