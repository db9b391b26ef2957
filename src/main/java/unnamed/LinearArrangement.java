/*
 * Measures one line of children along a main axis and returns its MeasureResult. A first pass
 * measures children without weight against the space left. A second pass splits the leftover space
 * among weighted children in proportion to their weights. Alignment-line extents then fix the
 * cross size, factory.arrange computes main-axis positions, and factory.createResult builds the
 * result. The factory decides which measured dimension counts as main and which as cross. The
 * placeables array is shared with the caller: non-null entries are reused as already measured, and
 * this method fills in the rest for startIndex up to endIndex.
 */
package unnamed;

import java.util.List;

public abstract class LinearArrangement {
    public static final MeasureResult arrangeRow(TrackRendererFactory factory, int mainAxisMin, int crossAxisMin, int mainAxisMax, int crossAxisMax, int spacing, MeasureScopeBase measureScope, List measurables, Dimensions[] placeables, int startIndex, int endIndex, int[] crossAxisOffsets, int lineIndex) {
        // Spacing is widened to long so that (weightChildrenCount - 1) * spacing below cannot
        // overflow int.
        long spacingLong = spacing;
        int count = endIndex - startIndex;
        int[] childMainAxisSizes = new int[count];
        int crossAxisSpace = 0;
        int weightChildrenCount = 0;
        // Works as a boolean flag, 0 or 1. Once any child is found with an alignment-line policy,
        // the flag stays 1 for the rest of the loop.
        int anyAlignBy = 0;
        int fixedSpace = 0;
        int lastSpacing = 0;
        float totalWeight = 0.0f;
        for (int i = startIndex; i < endIndex; i++) {
            ValueMapper child = (ValueMapper) measurables.get(i);
            RowColumnParentData parentData = ParentDataUtils.parentData(child);
            float weight = ParentDataUtils.weight(parentData);
            if (anyAlignBy == 0) {
                AsyncResultBase alignment;
                if (parentData != null) {
                    alignment = parentData.crossAxisAlignment;
                } else {
                    alignment = null;
                }
                if (alignment != null ? !(alignment instanceof AlignmentLineOffsetPolicy) : true) {
                    anyAlignBy = 0;
                } else {
                    anyAlignBy = 1;
                }
            } else {
                anyAlignBy = 1;
            }
            if (weight > 0.0f) {
                totalWeight += weight;
                weightChildrenCount++;
            } else {
                Dimensions placeable = placeables[i];
                // This is the main-axis room not yet used by fixed children and their trailing
                // spacing. It can go negative when children overflow.
                int remaining = mainAxisMax - fixedSpace;
                if (placeable == null) {
                    int maxMainAxis;
                    // An unbounded maximum stays unbounded. Otherwise the child may use at most
                    // what is left, floored at 0.
                    if (mainAxisMax == Integer.MAX_VALUE) {
                        maxMainAxis = Integer.MAX_VALUE;
                    } else {
                        maxMainAxis = remaining < 0 ? 0 : remaining;
                    }
                    placeable = child.toDuration(factory.createConstraints(0, maxMainAxis, crossAxisMax, false));
                }
                int mainSize = factory.mainAxisSize(placeable);
                int crossSize = factory.crossAxisSize(placeable);
                childMainAxisSizes[i - startIndex] = mainSize;
                int available = remaining - mainSize;
                if (available < 0) {
                    available = 0;
                }
                // Spacing after a child is cut to whatever room remains. With max 100, spacing 8
                // and a first child of 95: remaining 100, available 5, lastSpacing 5, fixedSpace
                // 100.
                lastSpacing = Math.min(spacing, available);
                fixedSpace += mainSize + lastSpacing;
                crossAxisSpace = Math.max(crossAxisSpace, crossSize);
                placeables[i] = placeable;
            }
        }
        int weightedSpace;
        if (weightChildrenCount == 0) {
            // With no weighted children, the spacing added after the last fixed child is not a gap
            // between children, so it is taken back.
            fixedSpace -= lastSpacing;
            weightedSpace = 0;
        } else {
            long totalSpacing = (weightChildrenCount - 1) * spacingLong;
            // The target is mainAxisMax, or mainAxisMin when the maximum is unbounded. Space
            // already used by fixed children and by the gaps between weighted children is
            // subtracted, floored at 0.
            long remainingToTarget = (mainAxisMax != Integer.MAX_VALUE ? mainAxisMax : mainAxisMin) - fixedSpace - totalSpacing;
            if (remainingToTarget < 0L) {
                remainingToTarget = 0L;
            }
            // Worked example: 100 px and total weight 3 give a unit of 33.33. Three weight-1
            // children round to 33 each, so the next loop leaves 1 px of rounding remainder.
            float weightUnitSpace = remainingToTarget / totalWeight;
            for (int i = startIndex; i < endIndex; i++) {
                remainingToTarget -= (long) Math.round(ParentDataUtils.weight(ParentDataUtils.parentData((ValueMapper) measurables.get(i))) * weightUnitSpace);
            }
            int weightedMainSize = 0;
            for (int i = startIndex; i < endIndex; i++) {
                if (placeables[i] == null) {
                    ValueMapper child = (ValueMapper) measurables.get(i);
                    RowColumnParentData parentData = ParentDataUtils.parentData(child);
                    float weight = ParentDataUtils.weight(parentData);
                    // The first pass measured every child without weight, so any placeable still
                    // null here must belong to a weighted child.
                    if (!(weight > 0.0f)) {
                        InlineErrors.throwIllegalState("All weights <= 0 should have placeables");
                    }
                    // The rounding remainder is handed out one unit per weighted child.
                    int remainderUnit = Long.signum(remainingToTarget);
                    // Continuing the 33.33 example, the first weighted child gets 33 + 1 = 34, the
                    // remainder reaches 0, and the other two get 33. A negative remainder takes 1
                    // per child instead.
                    remainingToTarget -= (long) remainderUnit;
                    int childMainSize = Math.max(0, Math.round(weightUnitSpace * weight) + remainderUnit);
                    // When fill is set, or when there is no parent data, the minimum equals the
                    // share, so the child is forced to exactly that size. Otherwise the minimum is
                    // 0.
                    Dimensions placeable = child.toDuration(factory.createConstraints((parentData != null ? parentData.fill : true) && childMainSize != Integer.MAX_VALUE ? childMainSize : 0, childMainSize, crossAxisMax, true));
                    int mainSize = factory.mainAxisSize(placeable);
                    int crossSize = factory.crossAxisSize(placeable);
                    childMainAxisSizes[i - startIndex] = mainSize;
                    weightedMainSize += mainSize;
                    crossAxisSpace = Math.max(crossAxisSpace, crossSize);
                    placeables[i] = placeable;
                }
            }
            // The weighted children's sizes plus the gaps between them are floored at 0, then
            // capped at the room left after the fixed children.
            weightedSpace = (int) (weightedMainSize + totalSpacing);
            int maxWeightedSpace = mainAxisMax - fixedSpace;
            if (weightedSpace < 0) {
                weightedSpace = 0;
            }
            if (weightedSpace > maxWeightedSpace) {
                weightedSpace = maxWeightedSpace;
            }
        }
        int afterAlignmentLine;
        int beforeAlignmentLine;
        // Along the cross axis, beforeAlignmentLine becomes the largest alignment-line position
        // and afterAlignmentLine the largest extent below it. The cross size must fit both.
        if (anyAlignBy != 0) {
            beforeAlignmentLine = 0;
            afterAlignmentLine = 0;
            for (int i = startIndex; i < endIndex; i++) {
                Dimensions placeable = placeables[i];
                placeable.getClass();
                Object data = placeable.getParentData();
                RowColumnParentData parentData;
                if (data instanceof RowColumnParentData) {
                    parentData = (RowColumnParentData) data;
                } else {
                    parentData = null;
                }
                AsyncResultBase alignment;
                if (parentData != null) {
                    alignment = parentData.crossAxisAlignment;
                } else {
                    alignment = null;
                }
                Integer alignmentLine;
                if (alignment != null) {
                    alignmentLine = alignment.alignmentLinePosition(placeable);
                } else {
                    alignmentLine = null;
                }
                if (alignmentLine != null) {
                    int lineValue = alignmentLine.intValue();
                    int crossSize = factory.crossAxisSize(placeable);
                    beforeAlignmentLine = Math.max(beforeAlignmentLine, lineValue != Integer.MIN_VALUE ? alignmentLine.intValue() : 0);
                    if (lineValue == Integer.MIN_VALUE) {
                        lineValue = crossSize;
                    }
                    afterAlignmentLine = Math.max(afterAlignmentLine, crossSize - lineValue);
                }
            }
        } else {
            afterAlignmentLine = 0;
            beforeAlignmentLine = 0;
        }
        int mainAxisLayoutSize = fixedSpace + weightedSpace;
        // A negative total is floored at 0, and the result is never below mainAxisMin.
        int mainAxisSize = Math.max(mainAxisLayoutSize < 0 ? 0 : mainAxisLayoutSize, mainAxisMin);
        int crossAxisSize = Math.max(crossAxisSpace, Math.max(crossAxisMin, afterAlignmentLine + beforeAlignmentLine));
        int[] mainAxisPositions = new int[count];
        // arrange writes each child's start offset into mainAxisPositions, based on the final main
        // size and the measured child sizes.
        factory.arrange(mainAxisSize, childMainAxisSizes, mainAxisPositions, measureScope);
        return factory.createResult(placeables, measureScope, beforeAlignmentLine, mainAxisPositions, mainAxisSize, crossAxisSize, crossAxisOffsets, lineIndex, startIndex, endIndex);
    }
}
