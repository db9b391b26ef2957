/*
 * Parses a Lottie shape object, which may be wrapped in a one-element array, into ShapeData built
 * from cubic Bezier segments. Key c gives the closed flag, and keys v, i and o give point lists
 * scaled by scale. Each segment runs from vertex k-1 to vertex k.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader$Token;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeDataParser implements ValueParser {
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();
    public static final TaggedHolder2 NAMES = TaggedHolder2.createJsonStrings("c", "v", "i", "o");

    public ShapeDataParser() {
    }

    @Override
    public Object parseValue(com.airbnb.lottie.parser.moshi.a reader, float scale) {
        if (reader.O() == JsonReader$Token.BEGIN_ARRAY) {
            reader.a();
        }
        reader.b();
        List list = null;
        List list2 = null;
        List list3 = null;
        boolean z = false;
        while (reader.o()) {
            int iV = reader.V(NAMES);
            if (iV == 0) {
                z = reader.p();
            } else if (iV == 1) {
                list = KeyframeParser.parsePoints(reader, scale);
            } else if (iV == 2) {
                list2 = KeyframeParser.parsePoints(reader, scale);
            } else if (iV != 3) {
                reader.a0();
                reader.f0();
            } else {
                list3 = KeyframeParser.parsePoints(reader, scale);
            }
        }
        reader.g();
        if (reader.O() == JsonReader$Token.END_ARRAY) {
            reader.f();
        }
        // All three point lists are required; if any is absent, a warning is logged and null is
        // returned instead of throwing.
        if (list == null || list2 == null || list3 == null) {
            ArgumentChecks.warn("Shape data was missing information.");
            return null;
        }
        // No vertices gives an open shape with an origin start point and no curves.
        if (list.isEmpty()) {
            return new ShapeData(new PointF(), false, Collections.EMPTY_LIST);
        }
        // The i and o lists need at least as many entries as there are vertices, or get() throws
        // IndexOutOfBoundsException.
        int size = list.size();
        PointF pointF = (PointF) list.get(0);
        ArrayList arrayList = new ArrayList(size);
        for (int i = 1; i < size; i++) {
            PointF pointF2 = (PointF) list.get(i);
            int i10 = i - 1;
            // Example: vertices v0 and v1 give one curve whose controls are v0+o0 and v1+i1 and
            // which ends at v1.
            arrayList.add(new BezierCurve(PointUtils.add((PointF) list.get(i10), (PointF) list3.get(i10)), PointUtils.add(pointF2, (PointF) list2.get(i)), pointF2));
        }
        // A closed shape adds a last curve back to the first vertex, using the last vertex's o
        // point and the first vertex's i point.
        if (z) {
            PointF pointF3 = (PointF) list.get(0);
            int i11 = size - 1;
            arrayList.add(new BezierCurve(PointUtils.add((PointF) list.get(i11), (PointF) list3.get(i11)), PointUtils.add(pointF3, (PointF) list2.get(0)), pointF3));
        }
        return new ShapeData(pointF, z, arrayList);
    }
}
