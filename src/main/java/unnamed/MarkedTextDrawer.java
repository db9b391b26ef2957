/*
 * Draws a gradient-filled rounded bar sized from the canvas, optionally a second rounded box
 * showing an extra count, and a popup with a downward arrow holding the label and count. The popup
 * appears only when the visible state is true and the count is positive. Sizes and positions
 * travel as two floats packed into one long, with width or x in the high 32 bits and height or y
 * in the low 32 bits. Each shape's bounds anchor the next one: the popup is placed from the top of
 * the extra box if that box was drawn, otherwise from the top of the bar. All text is measured
 * through the shared measurer before it is centred.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class MarkedTextDrawer implements Function1 {
    /**
     * Handed to linearGradient to fill the main bar.
     */
    public final List points;
    public final MarkerCounts badge;
    public final float padding;
    /**
     * Colours the extra-count box through GradientBrush and the popup through defaultGradient.
     */
    public final List spans;
    public final TextLayoutProcessor measurer;
    public final TextAppearance textStyle;
    public final TextAppearance countStyle;
    public final TextAppearance labelStyle;
    public final String label;
    public final float radius;
    /**
     * Must hold a Boolean; the popup is drawn only while it is true.
     */
    public final StateHolder visibleState;

    public MarkedTextDrawer(List points, MarkerCounts badge, float padding, List spans, TextLayoutProcessor measurer, TextAppearance textStyle, TextAppearance countStyle, TextAppearance labelStyle, String label, float radius, StateHolder visibleState) {
        this.points = points;
        this.badge = badge;
        this.padding = padding;
        this.spans = spans;
        this.measurer = measurer;
        this.textStyle = textStyle;
        this.countStyle = countStyle;
        this.labelStyle = labelStyle;
        this.label = label;
        this.radius = radius;
        this.visibleState = visibleState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PaintScope drawScope = (PaintScope) obj;
        drawScope.getClass();
        // getSize packs width high and height low, so masking to the low 32 bits yields the
        // height.
        float height = Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L));
        float width = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
        ShapePath path = PathFactory.create();
        float f = this.padding;
        Offset2 rect = Offset2.copy(ArticleUiKt.calculateInsets(drawScope, f, height, 0.0f, this.radius), 0.0f, width, 11);
        MarkerCounts counts = this.badge;
        // When an extra count exists, the bar gets corner radius 0 instead of 7 and the extra box
        // is drawn as well.
        boolean hasExtra = counts.extraCount > 0;
        float cornerPx = drawScope.toPx(hasExtra ? 0 : 7);
        // two floats packed into one long: x in the high 32 bits, y in the low 32 bits
        long corner = ((long) Float.floatToRawIntBits(cornerPx) << 32) | (Float.floatToRawIntBits(cornerPx) & 4294967295L);
        ShapePath.addRoundRect(path, UiUtils.createRectSpec(rect, corner, corner));
        PaintScope.drawPath(drawScope, path, BorderStrokeFactory.linearGradient(this.points, 0L, 0L, 14), 0.0f, null, 60);
        List list = this.spans;
        TextLayoutProcessor textLayoutProcessor = this.measurer;
        ShapePath extraPath = null;
        if (hasExtra) {
            ShapePath newPath = PathFactory.create();
            // The extra box is positioned from the top edge of the bar's bounds.
            Offset2 rect2 = Offset2.copy(ArticleUiKt.calculateInsets(drawScope, f, path.getBounds().top, 2.0f, 20.0f), 0.0f, width, 11);
            float cornerPx2 = drawScope.toPx(7.0f);
            long corner2 = ((long) Float.floatToRawIntBits(cornerPx2) << 32) | (Float.floatToRawIntBits(cornerPx2) & 4294967295L);
            ShapePath.addRoundRect(newPath, UiUtils.createRectSpec(rect2, corner2, corner2));
            PaintScope.drawPath(drawScope, newPath, new GradientBrush(list, null, 0L, 9187343241974906880L), 0.0f, null, 60);
            String extraText = StringUtils3.concatNumber(counts.extraCount, "+");
            TextAppearance extraStyle = TextAppearance.copy(this.textStyle, 0L, 0L, null, null, null, 0L, null, null, 0, 1, 0L, null, 16711679);
            extraPath = newPath;
            TextLayout2 textLayout = TextLayoutProcessor.layoutText(textLayoutProcessor, extraText, extraStyle, 0L, 1020);
            long textSize = textLayout.size;
            Offset2 bounds = newPath.getBounds();
            // Centring subtracts half the integer text width: with a centre x of 100 and a text
            // width of 41, the division gives 20, so x is 80.
            float textX = Float.intBitsToFloat((int) (bounds.getCenter() >> 32)) - (((int) (textSize >> 32)) / 2);
            float textY = Float.intBitsToFloat((int) (bounds.getCenter() & 4294967295L)) - (((int) (textSize & 4294967295L)) / 2);
            DescriptorFactory.drawText(drawScope, textLayout, ((long) Float.floatToRawIntBits(textX) << 32) | (Float.floatToRawIntBits(textY) & 4294967295L));
        }
        // With no extra box, extraPath still refers to the bar path after this check, so the popup
        // always has an anchor.
        if (((Boolean) this.visibleState.getValue()).booleanValue() && counts.count > 0) {
            if (extraPath == null) {
                extraPath = path;
            }
            int count = counts.count;
            // The same count string is used twice: countText is drawn and countLabel is only
            // measured for the popup height.
            String countText = String.valueOf(count);
            String countLabel = String.valueOf(count);
            // Limits the measured text to the canvas width, rounded to whole pixels.
            long constraints = Constraints2.create(0, MathUtil.roundToInt(width), 0, 0, 13);
            String str = this.label;
            AnnotatedText annotatedText = new AnnotatedText(str);
            TextAppearance labelTextStyle = this.labelStyle;
            TextLayout2 layoutCached = TextLayoutProcessor.layoutCached(textLayoutProcessor, annotatedText, labelTextStyle, false, 0, constraints, null, null, null, 1980);
            TextLayout2 layoutCached2 = TextLayoutProcessor.layoutCached(textLayoutProcessor, new AnnotatedText(countLabel), this.countStyle, false, 0, constraints, null, null, null, 1980);
            // Label height plus count height, for example 20 + 30 = 50, sizes the popup.
            float textHeight = ((int) (layoutCached.size & 4294967295L)) + ((int) (layoutCached2.size & 4294967295L));
            // Eight units of padding in px are added to the text height, and the total goes back
            // through toDp before calculateInsets receives it.
            float popupHeight = drawScope.toDp(drawScope.toPx(8.0f) + textHeight);
            ShapePath popupPath = PathFactory.create();
            float inset = drawScope.toPx(8.0f);
            // The popup is widened by inset px on both sides, spanning from -inset to width +
            // inset.
            Offset2 rect3 = Offset2.copy(ArticleUiKt.calculateInsets(drawScope, f, extraPath.getBounds().top, 4.0f, popupHeight), -inset, width + inset, 10);
            float cornerPx3 = drawScope.toPx(7.0f);
            long corner3 = ((long) Float.floatToRawIntBits(cornerPx3) << 32) | (Float.floatToRawIntBits(cornerPx3) & 4294967295L);
            ShapePath.addRoundRect(popupPath, new RoundedRect(rect3.left, rect3.top, rect3.right, rect3.bottom, corner3, corner3, corner3, corner3));
            float arrowWidth = drawScope.toPx(8.0f);
            float arrowHeight = drawScope.toPx(7.0f);
            // The arrow is centred on the popup: with centerX 150 and arrowWidth 8, its base runs
            // from 146 to 154 and its tip sits arrowHeight below the bottom.
            float centerX = Float.intBitsToFloat((int) (rect3.getCenter() >> 32));
            float halfArrow = arrowWidth / 2.0f;
            float bottom = rect3.bottom;
            // small triangle under the popup pointing down
            popupPath.moveTo(centerX - halfArrow, bottom);
            popupPath.lineTo(centerX, bottom + arrowHeight);
            popupPath.lineTo(centerX + halfArrow, bottom);
            popupPath.close();
            PaintScope.drawPath(drawScope, popupPath, BorderStrokeFactory.defaultGradient(list), 0.0f, null, 60);
            Offset2 bounds2 = popupPath.getBounds();
            TextLayout2 textLayout2 = TextLayoutProcessor.layoutText(textLayoutProcessor, this.label, labelTextStyle, 0L, 1020);
            TextLayout2 textLayout3 = TextLayoutProcessor.layoutText(textLayoutProcessor, countText, this.countStyle, 0L, 1020);
            long countSize = textLayout3.size;
            long labelSize = textLayout2.size;
            // Using >= means a label exactly as wide as the popup bounds is also split.
            if (((int) (labelSize >> 32)) >= bounds2.right - bounds2.left) {
                // label too wide: split it into two lines
                String firstLine = StringsKt.D(this.label, "**", false) ? StringsKt.Z(this.label, "**") : StringsKt.Z(this.label, " ");
                String secondLine = StringsKt.D(this.label, "**", false) ? StringsKt.W(this.label, "**", this.label) : StringsKt.W(this.label, " ", this.label);
                TextLayout2 textLayout4 = TextLayoutProcessor.layoutText(textLayoutProcessor, firstLine, labelTextStyle, 0L, 1020);
                long firstSize = textLayout4.size;
                TextLayout2 textLayout5 = TextLayoutProcessor.layoutText(textLayoutProcessor, secondLine, labelTextStyle, 0L, 1020);
                float firstX = Float.intBitsToFloat((int) (bounds2.getCenter() >> 32)) - (((int) (firstSize >> 32)) / 2);
                // The first line is raised two of its heights above centre: with a centre y of 60
                // and a height of 18, y is 24.
                float firstY = Float.intBitsToFloat((int) (bounds2.getCenter() & 4294967295L)) - (((int) (firstSize & 4294967295L)) * 2.0f);
                long firstOffset = ((long) Float.floatToRawIntBits(firstX) << 32) | (Float.floatToRawIntBits(firstY) & 4294967295L);
                // The second line keeps the first line's x and moves down by its own height, for
                // example 24 + 18 = 42; the count then moves down by the count height, 42 + 30 =
                // 72.
                long secondOffset = ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (firstOffset >> 32))) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (firstOffset & 4294967295L)) + ((int) (textLayout5.size & 4294967295L))) & 4294967295L);
                long countOffset = ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (secondOffset >> 32))) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (secondOffset & 4294967295L)) + ((int) (countSize & 4294967295L))) & 4294967295L);
                DescriptorFactory.drawText(drawScope, textLayout4, firstOffset);
                DescriptorFactory.drawText(drawScope, textLayout5, secondOffset);
                DescriptorFactory.drawText(drawScope, textLayout3, countOffset);
            } else {
                float labelX = Float.intBitsToFloat((int) (bounds2.getCenter() >> 32)) - (((int) (labelSize >> 32)) / 2);
                // On one line, the label sits 1.3 label heights above centre: with a centre of 60
                // and a height of 20, y is 34.
                float labelY = Float.intBitsToFloat((int) (bounds2.getCenter() & 4294967295L)) - (((int) (labelSize & 4294967295L)) * 1.3f);
                long labelOffset = ((long) Float.floatToRawIntBits(labelX) << 32) | (Float.floatToRawIntBits(labelY) & 4294967295L);
                float countX = Float.intBitsToFloat((int) (bounds2.getCenter() >> 32)) - (((int) (countSize >> 32)) / 2);
                // The count rises a quarter of its integer height: a height of 30 gives 7, so y is
                // 53 for a centre of 60.
                float countY = Float.intBitsToFloat((int) (bounds2.getCenter() & 4294967295L)) - (((int) (countSize & 4294967295L)) / 4);
                long countOffset = ((long) Float.floatToRawIntBits(countX) << 32) | (Float.floatToRawIntBits(countY) & 4294967295L);
                DescriptorFactory.drawText(drawScope, textLayout2, labelOffset);
                DescriptorFactory.drawText(drawScope, textLayout3, countOffset);
            }
        }
        return Unit.INSTANCE;
    }
}
