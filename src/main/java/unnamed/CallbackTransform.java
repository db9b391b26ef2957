/*
 * Passes each forwarded value to the callback and returns that same object, so callback must be
 * assigned before forward runs.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A simple transform with callback.
 */
public final class CallbackTransform extends TransformBase {
  public Function1 callback;

  @Override
  public final InsetsValues2 forward(InsetsValues2 colors) {
    callback.invoke(colors);
    return colors;
  }
}
