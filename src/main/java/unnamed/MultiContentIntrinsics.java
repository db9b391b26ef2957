/*
 * Gives a layout that measures several groups of children a way to report intrinsic sizes using
 * only its own measure method. Each of the four default methods wraps every child in an
 * IntrinsicSizeMeasurePolicy tagged with Min or Max and Width or Height, keeps the original
 * grouping, builds constraints from the given height or width, runs measure_3p2s80s with a scope
 * carrying the caller's layout direction, and returns the width or height of the result.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMinMax;
import androidx.compose.ui.layout.IntrinsicWidthHeight;

import java.util.ArrayList;
import java.util.List;

public interface MultiContentIntrinsics {
    /**
     * The only abstract method; implementers supply the layout logic, and the intrinsic methods
     * below reuse it with wrapped children.
     */
    MeasureResult measure_3p2s80s(MeasureScopeBase scope, List measurables, long constraints);

    default int minIntrinsicWidth(final LayoutDirectionProvider scope, final List measurables, final int height) {
        // measurables is a list of groups: each element must be a List of IntrinsicMeasurable, or
        // a cast throws ClassCastException.
        List groups = measurables;
        // Pre-sized to the group count; an empty outer list still reaches measure_3p2s80s as an
        // empty list.
        ArrayList wrappedGroups = new ArrayList(measurables.size());

        for(int groupIndex = 0; groupIndex < groups.size(); ++groupIndex) {
            List group = (List)groups.get(groupIndex);
            ArrayList wrapped = new ArrayList(group.size());

            for(int index = 0; index < group.size(); ++index) {
                IntrinsicMeasurable measurable = (IntrinsicMeasurable)group.get(index);
                wrapped.add(new IntrinsicSizeMeasurePolicy(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width));
            }

            wrappedGroups.add(wrapped);
        }

        // The given height goes in as the fourth argument with 7 last; both width-returning
        // methods build their constraints this way.
        long constraints = Constraints2.createConstraints(0, 0, 0, height, 7);
        // The scope is wrapped with its own layout direction before measuring, and only the width
        // of the result is read.
        return this.measure_3p2s80s(new LayoutDirectionDensityDelegate(scope, scope.getLayoutDirection()), wrappedGroups, constraints).getWidth();
    }

    default int minIntrinsicHeight(final LayoutDirectionProvider scope, final List measurables, final int width) {
        List groups = measurables;
        ArrayList wrappedGroups = new ArrayList(measurables.size());

        for(int groupIndex = 0; groupIndex < groups.size(); ++groupIndex) {
            List group = (List)groups.get(groupIndex);
            ArrayList wrapped = new ArrayList(group.size());

            for(int index = 0; index < group.size(); ++index) {
                IntrinsicMeasurable measurable = (IntrinsicMeasurable)group.get(index);
                wrapped.add(new IntrinsicSizeMeasurePolicy(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height));
            }

            wrappedGroups.add(wrapped);
        }

        // Here the given width is the second argument and 13 the last, and only the result's
        // height is used.
        long constraints = Constraints2.createConstraints(0, width, 0, 0, 13);
        return this.measure_3p2s80s(new LayoutDirectionDensityDelegate(scope, scope.getLayoutDirection()), wrappedGroups, constraints).getHeight();
    }

    default int maxIntrinsicWidth(final LayoutDirectionProvider scope, final List measurables, final int height) {
        List groups = measurables;
        ArrayList wrappedGroups = new ArrayList(measurables.size());

        for(int groupIndex = 0; groupIndex < groups.size(); ++groupIndex) {
            List group = (List)groups.get(groupIndex);
            ArrayList wrapped = new ArrayList(group.size());

            for(int index = 0; index < group.size(); ++index) {
                IntrinsicMeasurable measurable = (IntrinsicMeasurable)group.get(index);
                wrapped.add(new IntrinsicSizeMeasurePolicy(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width));
            }

            wrappedGroups.add(wrapped);
        }

        long constraints = Constraints2.createConstraints(0, 0, 0, height, 7);
        return this.measure_3p2s80s(new LayoutDirectionDensityDelegate(scope, scope.getLayoutDirection()), wrappedGroups, constraints).getWidth();
    }

    default int maxIntrinsicHeight(final LayoutDirectionProvider scope, final List measurables, final int width) {
        List groups = measurables;
        ArrayList wrappedGroups = new ArrayList(measurables.size());

        for(int groupIndex = 0; groupIndex < groups.size(); ++groupIndex) {
            List group = (List)groups.get(groupIndex);
            ArrayList wrapped = new ArrayList(group.size());

            for(int index = 0; index < group.size(); ++index) {
                IntrinsicMeasurable measurable = (IntrinsicMeasurable)group.get(index);
                wrapped.add(new IntrinsicSizeMeasurePolicy(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height));
            }

            wrappedGroups.add(wrapped);
        }

        long constraints = Constraints2.createConstraints(0, width, 0, 0, 13);
        return this.measure_3p2s80s(new LayoutDirectionDensityDelegate(scope, scope.getLayoutDirection()), wrappedGroups, constraints).getHeight();
    }
}
