/*
 * Derives the four intrinsic sizes of a layout from its single measure method. Each default wraps
 * every child in an IntrinsicSizeMeasurePolicy tagged Min or Max and Width or Height. It then runs
 * measure_3p2s80s on those wrappers under constraints built from the given size and reads one
 * dimension of the result. The scope passed in is a fresh LayoutDirectionDensityDelegate built
 * from the provider and its current layout direction. An implementer supplies measure_3p2s80s, and
 * the four defaults follow from it unless overridden.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMinMax;
import androidx.compose.ui.layout.IntrinsicWidthHeight;

import java.util.ArrayList;
import java.util.List;

public interface IntrinsicMeasurePolicy {
    MeasureResult measure_3p2s80s(MeasureScopeBase measureScope, List measurables, long constraints);

    /**
     * The height queries put i in the second slot of Constraints2.create and return the result's
     * height. The width queries put i in the fourth slot and return the width.
     */
    default int maxIntrinsicHeight(LayoutDirectionProvider layoutDirectionProvider, List list, int i) {
        // The list is presized to the child count. Each child is cast to ValueMapper, so an
        // element of any other type throws ClassCastException. An empty list still runs one
        // measure pass, with no children.
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(new IntrinsicSizeMeasurePolicy((ValueMapper) list.get(i2), IntrinsicMinMax.Max, IntrinsicWidthHeight.Height));
        }
        // The layout direction is read from the provider on each call, not cached.
        return measure_3p2s80s(new LayoutDirectionDensityDelegate(layoutDirectionProvider, layoutDirectionProvider.getLayoutDirection()), arrayList, Constraints2.create(0, i, 0, 0, 13)).getHeight();
    }

    /**
     * Mirrors maxIntrinsicHeight but tags the wrappers Width and reads getWidth from the result.
     */
    default int maxIntrinsicWidth(LayoutDirectionProvider layoutDirectionProvider, List list, int i) {
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(new IntrinsicSizeMeasurePolicy((ValueMapper) list.get(i2), IntrinsicMinMax.Max, IntrinsicWidthHeight.Width));
        }
        return measure_3p2s80s(new LayoutDirectionDensityDelegate(layoutDirectionProvider, layoutDirectionProvider.getLayoutDirection()), arrayList, Constraints2.create(0, 0, 0, i, 7)).getWidth();
    }

    /**
     * Identical to maxIntrinsicHeight except that the wrappers are tagged Min.
     */
    default int minIntrinsicHeight(LayoutDirectionProvider layoutDirectionProvider, List list, int i) {
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(new IntrinsicSizeMeasurePolicy((ValueMapper) list.get(i2), IntrinsicMinMax.Min, IntrinsicWidthHeight.Height));
        }
        return measure_3p2s80s(new LayoutDirectionDensityDelegate(layoutDirectionProvider, layoutDirectionProvider.getLayoutDirection()), arrayList, Constraints2.create(0, i, 0, 0, 13)).getHeight();
    }

    /**
     * Identical to maxIntrinsicWidth except that the wrappers are tagged Min.
     */
    default int minIntrinsicWidth(LayoutDirectionProvider layoutDirectionProvider, List list, int i) {
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(new IntrinsicSizeMeasurePolicy((ValueMapper) list.get(i2), IntrinsicMinMax.Min, IntrinsicWidthHeight.Width));
        }
        return measure_3p2s80s(new LayoutDirectionDensityDelegate(layoutDirectionProvider, layoutDirectionProvider.getLayoutDirection()), arrayList, Constraints2.create(0, 0, 0, i, 7)).getWidth();
    }
}
