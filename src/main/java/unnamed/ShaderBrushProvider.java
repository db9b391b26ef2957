/*
 * Shape whose createOutline ignores size, layout direction and density, and wraps the same stored
 * path in a new DelegatingSource2 on each call.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class ShaderBrushProvider implements Shape {
   public final AndroidPath shader;

   public ShaderBrushProvider(AndroidPath shader) {
      this.shader = shader;
   }

   @Override
   public final Outline createOutline(long size, LayoutDirection layoutDirection, Density density) {
      return new DelegatingSource2(this.shader);
   }
}
