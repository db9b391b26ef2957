/*
 * Callback that, depending on kind, either places a measured Placeable within a placement scope or
 * adds a paragraph's text-selection outline to a shared PathHolder. Kinds 0 and 2 place the child
 * at the offset (first, second), and kind 1 centers it inside a first-by-second area. Any other
 * kind treats first and second as character offsets, and each call adds one outline to the same
 * target, shifted down to its paragraph's top.
 */
package unnamed;

import android.graphics.Path;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionHighlighter implements Function1 {
    public final int first;
    public final Object target;
    public final byte kind;
    public final int second;

    @Override
    public final Object invoke(Object obj) {
        int second = this.second;
        int first = this.first;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                PlacementScope scope = (PlacementScope) obj;
                Placeable placeable = (Placeable) target;
                PlacementScope.place(scope, placeable, first, second);
                return Unit.INSTANCE;
            case 1:
                PlacementScope scope2 = (PlacementScope) obj;
                Placeable placeable2 = (Placeable) target;
                // Centers the placeable inside the given size
                PlacementScope.place(scope2, placeable2, MathUtils.roundToInt((first - placeable2.width) / 2.0f), MathUtils.roundToInt((second - placeable2.height) / 2.0f));
                return Unit.INSTANCE;
            case 2:
                PlacementScope scope3 = (PlacementScope) obj;
                Placeable placeable3 = (Placeable) target;
                PlacementScope.place(scope3, placeable3, first, second);
                return Unit.INSTANCE;
            default:
                PathHolder targetPath = (PathHolder) target;
                ParagraphInfo paragraphInfo = (ParagraphInfo) obj;
                ParagraphLayout paragraph = paragraphInfo.paragraph;
                int clampIndex = paragraphInfo.clampIndex(first);
                int clampIndex2 = paragraphInfo.clampIndex(second);
                CharSequence charSequence = paragraph.text;
                // After clampIndex, the range must satisfy 0 <= start <= end <= text length;
                // otherwise the message built below is passed to Preconditions.fail.
                if (clampIndex < 0 || clampIndex > clampIndex2 || clampIndex2 > charSequence.length()) {
                    StringBuilder m = MiscUtils.newBuilderMixed("start(", clampIndex, ") or end(", clampIndex2, ") is out of range [0..");
                    m.append(charSequence.length());
                    m.append("], or start > end!");
                    Preconditions.fail(m.toString());
                }
                final Path localPath = new Path();
                LayoutHolder multiParagraph = paragraph.layout;
                multiParagraph.layout.getSelectionPath(clampIndex, clampIndex2, localPath);
                int pathAdjustment = multiParagraph.verticalOffset;
                // The layout's vertical offset is added only when it is nonzero and the path has
                // segments.
                if (pathAdjustment != 0 && !localPath.isEmpty()) {
                    localPath.offset(0.0f, pathAdjustment);
                }
                PathHolder selectionPath = new PathHolder(localPath);
                float f = paragraphInfo.top;
                // Packs x, which is 0, into the high 32 bits and y, the paragraph's top, into the
                // low 32 bits as raw float bits. This moves the outline down to where the
                // paragraph starts.
                long newPath = (((long) Float.floatToRawIntBits(0.0f)) << 32) | (((long) Float.floatToRawIntBits(f)) & 4294967295L);
                selectionPath.translate(newPath);
                PathHolder.addPath(targetPath, selectionPath);
                return Unit.INSTANCE;
        }
    }

    public SelectionHighlighter(byte b, int i, int i2, Object obj) {
        this.kind = b;
        this.target = obj;
        this.first = i;
        this.second = i2;
    }

    /**
     * Builds a kind 1 centering instance: first is the area width, second is its height, and the
     * Placeable is the child to center.
     */
    public SelectionHighlighter(int clampedA, Placeable contentSize, int clampedB) {
        this.kind = 1;
        this.first = clampedA;
        this.target = contentSize;
        this.second = clampedB;
    }
}
