/*
 * Runs one of four actions, chosen by the kind byte fixed at construction, and each uses the same
 * float value. Kind 0 reports value as progress within a 0 to 1 range on a semantics receiver.
 * Kind 1 paints a circular badge whose background layer covers a value fraction of its width, then
 * a six-point path. Kind 2 gives a graphics layer a color filter built from a blur effect created
 * with value for both arguments. Any other kind returns a ColorValue.
 */
package unnamed;

import android.graphics.RenderEffect;
import android.graphics.Shader;

import androidx.compose.ui.unit.LayoutDirection;

import com.rentavo.presentation.ui.screens.home.stories.lesson_completed_views.LessonCompletedViewsKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiActionFunction2 implements Function1 {
   public final byte kind;
   public final float value;

   public MultiActionFunction2(float value, byte kind) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final Object invoke(Object input) {
      byte kind = this.kind;
      float value = this.value;
      Object result;
      switch (kind) {
         case 0:
            SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver)input;
            receiver.getClass();
            androidx.compose.ui.semantics.f.j(receiver, new ProgressBarRangeInfo(value, new FloatRange(0.0F, 1.0F), 0));
            result = Unit.INSTANCE;
            break;
         case 1:
            DrawScope scope = (DrawScope)input;
            scope.getClass();
            // radius is ten twenty-fourths of zp8.d(scope.g()). The center halves the two floats
            // packed in the high and low 32 bits of scope.g() and repacks them the same way.
            float radius = zp8.d(scope.g()) * 10.0F / 24.0F;
            float centerX = Float.intBitsToFloat((int)(scope.g() >> 32)) / 2.0F;
            float centerY = Float.intBitsToFloat((int)(scope.g() & 4294967295L)) / 2.0F;
            long centerXBits = Float.floatToRawIntBits(centerX);
            long center = Float.floatToRawIntBits(centerY) & 4294967295L | centerXBits << 32;
            DrawScope.w0(scope, LessonCompletedViewsKt.accentColor, radius, center, null, 120);
            // At value 1 or more the background call to DrawScope.w0 runs without a clip; below
            // that it runs inside a clip covering a value fraction of the diameter.
            if (value >= 1.0F) {
               DrawScope.w0(scope, LessonCompletedViewsKt.backgroundColor, radius, center, null, 120);
            } else {
               float left = Float.intBitsToFloat((int)(center >> 32)) - radius;
               float diameter = radius * 2.0F;
               Pair bounds;
               // In right-to-left layouts the progress fills from the right edge
               if (scope.getLayoutDirection() == LayoutDirection.Rtl) {
                  // Worked case: a center x of 20 and a radius of 10 give left 10 and diameter 20.
                  // Value 0.25 then yields the slice 10 to 15 left-to-right and 25 to 30
                  // right-to-left.
                  bounds = new Pair((1.0F - value) * diameter + left, left + diameter);
               } else {
                  bounds = new Pair(left, diameter * value + left);
               }

               float clipLeft = ((Number)bounds.a).floatValue();
               float clipRight = ((Number)bounds.b).floatValue();
               float clipBottom = Float.intBitsToFloat((int)(scope.g() & 4294967295L));
               VariantHolder drawContext = scope.r0();
               long savedPosition = drawContext.getPosition();
               drawContext.getTimeline().i();

               try {
                  ((qxa)drawContext.primary).j(clipLeft, 0.0F, clipRight, clipBottom, 1);
                  DrawScope.w0(scope, LessonCompletedViewsKt.backgroundColor, radius, center, null, 120);
               } finally {
                  // Runs in finally, so the saved position is handed to StringUtils2.t even if the
                  // clipped call throws.
                  StringUtils2.t(drawContext, savedPosition);
               }
            }

            // The path coordinates are multiplied by one twenty-fourth of zp8.d(scope.g()), so the
            // path scales with that value.
            float unit = zp8.d(scope.g()) / 24.0F;
            AndroidPath checkmark = ls.a();
            float startX = 10.525F * unit;
            checkmark.g(startX, 16.55F * unit);
            checkmark.f(17.6F * unit, 9.475F * unit);
            checkmark.f(16.45F * unit, 8.35F * unit);
            checkmark.f(startX, 14.275F * unit);
            checkmark.f(7.525F * unit, 11.275F * unit);
            checkmark.f(6.4F * unit, unit * 12.4F);
            checkmark.d();
            DrawScope.H0(scope, checkmark, ColorValue2.b, 0.0F, null, 28);
            result = Unit.INSTANCE;
            break;
         case 2:
            GraphicsLayerState layer = (GraphicsLayerState)input;
            layer.getClass();
            Shader.TileMode tileMode = Shader.TileMode.CLAMP;
            RenderEffect blurEffect = AndroidApiWrappers.createBlurEffect(value, value);
            blurEffect.getClass();
            layer.setColorFilter(new ts(blurEffect));
            result = Unit.INSTANCE;
            break;
         default:
            Density density = (Density)input;
            density.getClass();
            // The float is truncated to an int, then widened to long and masked to its low 32
            // bits, so 5.9 gives 5 and -1.0 gives 4294967295.
            result = new ColorValue((int)value & 4294967295L);
      }

      return result;
   }
}
