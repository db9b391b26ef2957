/*
 * Function that, given a font size, lays out fixed text with that size and a line height scaled
 * from it, inside the constraints of the enclosing box. All inputs except the size are captured at
 * construction, so each invoke differs only in the size it is passed.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function1;

public final class LayoutMeasureAction implements Function1 {
   public final BoxWithConstraintsScope scope;
   public final AnnotatedText text;
   public final TextStyle style;
   public final float lineHeightScale;
   public final int maxLines;
   public final LayoutDirection layoutDirection;
   public final boolean softWrap;
   public final Density2 density;
   public final ChatSettings settings;
   public final TextLayoutProcessor layoutProcessor;

   public LayoutMeasureAction(BoxWithConstraintsScope scope, AnnotatedText text, TextStyle style, float lineHeightScale, int maxLines, LayoutDirection layoutDirection, boolean softWrap, Density2 density, ChatSettings settings, TextLayoutProcessor layoutProcessor) {
      super();
      this.scope = scope;
      this.text = text;
      this.style = style;
      this.lineHeightScale = lineHeightScale;
      this.maxLines = maxLines;
      this.layoutDirection = layoutDirection;
      this.softWrap = softWrap;
      this.density = density;
      this.settings = settings;
      this.layoutProcessor = layoutProcessor;
   }

   @Override
   public final Object invoke(Object p1) {
      // The argument is a LongUtils wrapper around the packed text unit used as the font size.
      long textUnit = ((LongUtils)p1).packedValue;
      ViewUtils2.requireSpecified(textUnit);
      // Line height keeps the unit type of the font size, scaled by lineHeightScale
      long lineHeight = ViewUtils2.packTextUnit(0xff00000000L & textUnit, LongUtils.floatValueOf(textUnit) * this.lineHeightScale);
      // Only the font size and line height are overridden on the base style; the other slots are
      // given empty values, and the int that follows them is passed as given.
      TextStyle scaledStyle = TextStyle.merge(this.style, 0L, textUnit, null, null, null, 0L, null, null, 0, 0, lineHeight, null, 16646141);
      long constraints = this.scope.constraints;
      // Constraints are read from the scope at call time, so each invoke lays out against the
      // box's current size; the layout result is converted with toResult.
      return TextLayoutProcessor.layoutCached(this.layoutProcessor, this.text, scaledStyle, this.softWrap, this.maxLines, constraints, this.layoutDirection, this.density, this.settings, 1056).toResult();
   }
}
