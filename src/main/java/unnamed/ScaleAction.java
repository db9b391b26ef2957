/*
 * Function object that, when invoked with a ScaleScope, scales the scope's target by the fixed
 * factor within its layout bounds and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScaleAction implements Function1 {
  public final float scale;

  public ScaleAction(final float scale) {
    this.scale = scale;
  }

  @Override
  public final Object invoke(Object o) {
    ScaleScope scope = (ScaleScope) o;
    ScaleOps.scale(scope.target, scope.layout.bounds, scale, 4);
    return Unit.INSTANCE;
  }
}
