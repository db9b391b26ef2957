/*
 * Function1 that adds a ShapeContent, built from the stored start, end and size, to the
 * ComposeScope2 it receives, wrapped as a composable lambda.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShapeParams implements Function1 {
  public final float end;
  public final float size;
  public final float start;

  public ShapeParams(float start, float end, float size) {
    this.start = start;
    this.end = end;
    this.size = size;
  }

  @Override
  public final Object invoke(Object obj) {
    ComposeScope2 animatedContentScope = (ComposeScope2) obj;
    // Builds a new ShapeContent on every invoke, from values fixed at construction.
    ComposeScope2.addContent(animatedContentScope, 20, new androidx.compose.runtime.internal.a(true, 1296660379, new ShapeContent(this.start, this.end, this.size)));
    return Unit.INSTANCE;
  }
}
