/*
 * Runs the placement pass for a measured layout: each instance keeps the measured items, the
 * measure scope and the layout's width and height. When invoked with a PlacementContext, it places
 * them using the scope's layout direction. Each constructor fixes the tag and what the untyped
 * fields first, second and third hold, and invoke casts them back according to that tag.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// tag 0 places a single child inside a box, tag 1 places the children of a column
public final class PlacementLambda implements Function1 {
    /**
     * Holds one PlaceableItem under tag 0 and a PlaceableItem array under tag 1; second holds the
     * MeasurableItem or the ColumnPolicy, and third holds the BoxPolicy or the positions array.
     */
    public final Object first;
    public final Object second;
    public final LayoutMeasureScope measureScope;
    public final Object third;
    public final int layoutWidth;
    public final int layoutHeight;
    public final byte tag;

    /**
     * positions needs at least one entry per placeable, since entry i is passed with placeable i
     * as its position along the column; a shorter array throws ArrayIndexOutOfBoundsException
     * during placement.
     */
    public PlacementLambda(PlaceableItem[] placeables, ColumnPolicy columnPolicy, int i, int i2, LayoutMeasureScope measureScope, int[] positions) {
        this.tag = (byte) 1;
        this.first = placeables;
        this.second = columnPolicy;
        this.layoutWidth = i;
        this.layoutHeight = i2;
        this.measureScope = measureScope;
        this.third = positions;
    }

    public PlacementLambda(PlaceableItem placeable, MeasurableItem measurable, LayoutMeasureScope measureScope, int i, int i2, BoxPolicy boxPolicy) {
        this.tag = (byte) 0;
        this.first = placeable;
        this.second = measurable;
        this.measureScope = measureScope;
        this.layoutWidth = i;
        this.layoutHeight = i2;
        this.third = boxPolicy;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.tag;
        Object obj2 = this.third;
        LayoutDirectionProvider measureScope = this.measureScope;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (b) {
            case 0:
                {
                    PlaceableItem placeable = (PlaceableItem) obj4;
                    MeasurableItem measurable = (MeasurableItem) obj3;
                    BoxPolicy boxPolicy = (BoxPolicy) obj2;
                    PlacementContext scope = (PlacementContext) obj;
                    LayoutDirection layoutDirection = measureScope.getLayoutDirection();
                    ContentAlignment alignment = boxPolicy.alignment;
                    // Alignment inside the box is left entirely to BoxLayout.placeInBox, given the
                    // policy's alignment and the layout direction.
                    BoxLayout.placeInBox(scope, placeable, measurable, layoutDirection, this.layoutWidth, this.layoutHeight, alignment);
                    return Unit.INSTANCE;
                }
            default:
                {
                    PlaceableItem[] placeables = (PlaceableItem[]) obj4;
                    ColumnPolicy columnPolicy = (ColumnPolicy) obj3;
                    int[] positions = (int[]) obj2;
                    PlacementContext scope = (PlacementContext) obj;
                    int i = 0;
                    // Placeables are visited in array order, and i tracks the index into
                    // positions.
                    for (PlaceableItem placeable : placeables) {
                        int next = i + 1;
                        Object parentData = placeable.getParentData();
                        boolean isLinearData = parentData instanceof LinearParentData;
                        CrossAxisAlignment alignment = null;
                        LinearParentData data;
                        // Parent data that is null or of another type leaves alignment null, so
                        // the child falls back to the column's alignment.
                        if (isLinearData) {
                            data = (LinearParentData) parentData;
                        } else {
                            data = null;
                        }
                        LayoutDirection layoutDirection = measureScope.getLayoutDirection();
                        if (data != null) {
                            alignment = data.crossAxisAlignment;
                        }
                        int width = this.layoutWidth;
                        // The cross-axis offset comes from the child's own alignment when it has
                        // one, which also receives the placeable and layoutHeight; otherwise the
                        // column's horizontalAlignment computes it from the child width, the
                        // layout width and the direction.
                        PlacementContext.place(scope, placeable,
                                alignment != null
                                        ? alignment.align(width, placeable.width, layoutDirection, placeable, this.layoutHeight)
                                        : columnPolicy.horizontalAlignment.align(placeable.width, width, layoutDirection),
                                positions[i]);
                        i = next;
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
