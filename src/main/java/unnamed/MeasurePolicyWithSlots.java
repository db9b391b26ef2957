/*
 * Measures children in two groups and lays them out over the full maximum size from the incoming
 * constraints. Children without SlotParentData are measured to rectangles from boundsProvider and
 * paired with their rounded top-left positions. Children with SlotParentData go through
 * mapMeasuredItems with itemsProvider. Both lists are handed to a PlacementLambda, which decides
 * the placement.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class MeasurePolicyWithSlots implements IntrinsicMeasurePolicy {
    public final Function0 boundsProvider;
    public final Function0 itemsProvider;

    public MeasurePolicyWithSlots(Function0 itemsProvider, Function0 boundsProvider) {
        this.itemsProvider = itemsProvider;
        this.boundsProvider = boundsProvider;
    }

    @Override
    public final MeasureResult measure_3p2s80s(MeasureScopeBase scope, List list, long constraints) {
        // Children without slot parent data are measured to the bounds from boundsProvider
        ArrayList boundedMeasurables = new ArrayList(list.size());
        int count = list.size();
        for (int index = 0; index < count; index++) {
            Object measurable = list.get(index);
            if (!(((MeasurableNode) measurable).getParentData() instanceof SlotParentData)) {
                boundedMeasurables.add(measurable);
            }
        }
        // Bound i is applied to the i-th non-slot child, so the bounds list must not be longer
        // than that child list, or get throws. A null entry is skipped but still uses up its
        // index.
        List bounds = (List) this.boundsProvider.invoke();
        ArrayList placeables;
        if (bounds != null) {
            placeables = new ArrayList(bounds.size());
            int boundsCount = bounds.size();
            for (int index = 0; index < boundsCount; index++) {
                Offset2 rect = (Offset2) bounds.get(index);
                Pair pair;
                if (rect != null) {
                    float top = rect.top;
                    float left = rect.left;
                    // Width and height are floored to whole pixels: left 10.4, right 110.9, top
                    // 20.6 and bottom 70 give 100 by 49.
                    Dimensions placeable = ((MeasurableNode) boundedMeasurables.get(index))
                            .measure(Constraints2.create(0, (int) (float) Math.floor(rect.right - left), 0, (int) (float) Math.floor(rect.bottom - top), 5));
                    // Packs rounded left into the high 32 bits and rounded top into the low 32
                    // bits; the mask stops a negative top from filling the high bits, so the
                    // example gives x 10 and y 21.
                    long position = (long) Math.round(left) << 32 | Math.round(top) & 0xffffffffL;
                    pair = new Pair(placeable, new ColorValue(position));
                } else {
                    pair = null;
                }
                if (pair != null) {
                    placeables.add(pair);
                }
            }
        } else {
            // With no bounds, a null placeables list reaches PlacementLambda and no bounded child
            // is measured.
            placeables = null;
        }
        ArrayList slotMeasurables = new ArrayList(list.size());
        int slotCount = list.size();
        for (int index = 0; index < slotCount; index++) {
            Object measurable = list.get(index);
            if (((MeasurableNode) measurable).getParentData() instanceof SlotParentData) {
                slotMeasurables.add(measurable);
            }
        }
        ArrayList mapMeasuredItems = ComposeScreenHelpers.mapMeasuredItems(slotMeasurables, this.itemsProvider);
        return MeasureScopeBase.layout(scope, PackedSizeInfo.maxWidth(constraints), PackedSizeInfo.maxHeight(constraints), new PlacementLambda(placeables, mapMeasuredItems, (byte) 1));
    }
}
