/*
 * Lays out text at a trial font size for an auto-size composable and also serves as the Density
 * used during that work. layoutText temporarily installs the trial size on the controller's style,
 * lays out, caches the result and then restores the saved style. Density and font scale come from
 * the controller's density. toPx2 resolves em units against the style's font size.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class TextLayoutDensity implements Density2 {
    public final ChatSessionController layoutInput;
    public TextLayout2 cachedLayout;

    public TextLayoutDensity(ChatSessionController input) {
        this.layoutInput = input;
    }

    public final TextLayout2 layoutText(long maxWidth, long fontSize) {
        ChatSessionController input = this.layoutInput;
        TextStyle oldStyle = input.style;
        // A trial size given in em is first converted against the current style's font size.
        if (LongUtils.isEm(fontSize)) {
            fontSize = TextUnitConverter.scaleTextUnit(input.style.spanStyle.fontSize, fontSize);
        }
        // A copy of the style with the new fontSize is installed only when the size actually
        // differs.
        if (!LongUtils.equalsUnit(fontSize, input.style.spanStyle.fontSize)) {
            input.setStyle(TextStyle.copy(input.style, 0L, fontSize, null, null, null, 0L, null, null, 0, 0, 0L, null, 16777213));
        }
        long l = maxWidth;
        // Constraints are adjusted only for text allowing more than one line. Single-line layout
        // uses maxWidth as given.
        if (input.maxLines > 1) {
            LayoutDirection layoutDirection = input.layoutDirection;
            layoutDirection.getClass();
            l = input.adjustConstraints(maxWidth, layoutDirection);
        }
        LayoutDirection layoutDirection2 = input.layoutDirection;
        layoutDirection2.getClass();
        ParagraphLayout paragraph = input.layoutParagraph(l, layoutDirection2);
        LayoutDirection layoutDirection1 = input.layoutDirection;
        layoutDirection1.getClass();
        TextLayout2 layout = input.createLayout(layoutDirection1, l, paragraph);
        // The layout is cached before the style is restored, so it reflects the trial size.
        cachedLayout = layout;
        // Restores the saved style so that the trial size does not stay applied between calls.
        input.setStyle(oldStyle);
        return layout;
    }

    @Override
    public final float getDensity() {
        Density2 density = layoutInput.density;
        density.getClass();
        return density.getDensity();
    }

    @Override
    public final float getFontScale() {
        Density2 density = layoutInput.density;
        density.getClass();
        return density.getFontScale();
    }

    @Override
    public final float toPx2(long textUnit) {
        // Em needs a concrete base. When the style's font size is itself em or unspecified, the
        // problem is reported and 0 is returned. Otherwise the result is the em value times the
        // style size in px; for example, 2em over a 16sp style is 2 × toPx2(16sp).
        if (LongUtils.isEm(textUnit)) {
            ChatSessionController input = layoutInput;
            if (LongUtils.isEm(input.style.spanStyle.fontSize)) {
                CoroutineErrors.reportError("InternalAutoSize -> toPx(): Cannot convert Em to Px when style.fontSize is Em\nDeclare the composable's style.fontSize with Sp units instead.");
                return 0f;
            }
            if (LongUtils.equalsUnit(input.style.spanStyle.fontSize, LongUtils.UNSPECIFIED)) {
                CoroutineErrors.reportError("InternalAutoSize -> toPx(): Cannot convert Em to Px when style.fontSize is not set. Please specify a font size.");
                return 0f;
            }
            float fontSize = toPx2(input.style.spanStyle.fontSize);
            return LongUtils.value(textUnit) * fontSize;
        }
        // For non-em units, the spToDpValue result is multiplied by density. For example, 10 at
        // density 2 gives 20.
        float fontSize2 = spToDpValue(textUnit);
        return getDensity() * fontSize2;
    }
}
