/*
 * Maps and tests positions packed into a long, with x as float bits in the high 32 bits and y in
 * the low 32. mapToEnd converts from startCoordinates space to endCoordinates space and mapToStart
 * does the reverse; both return the position unchanged when either coordinates object is null or
 * detached. clampToBounds keeps a position inside the start coordinates' bounding box as seen from
 * the end coordinates. getLineForOffset and containsPoint clamp as needed, map back into start
 * space and then query the text layout. startCoordinates begins null and is public, so it must be
 * set before any mapping happens.
 */
package unnamed;

public final class SelectionRangeMapper {
    public final TextLayout2 layout;
    public LayoutCoordinates startCoordinates;
    public LayoutCoordinates endCoordinates;

    public SelectionRangeMapper(TextLayout2 layout, LayoutCoordinates endCoordinates) {
        this.layout = layout;
        this.startCoordinates = null;
        this.endCoordinates = endCoordinates;
    }

    /**
     * Falls back to Offset2.DEFAULT as the box when start is null, detached, or when end is null
     * or gives no box. Example: x = 120 with bounds left 0 and right 100 becomes 100, and a y
     * already inside the box is kept.
     */
    public final long clampToBounds(long position) {
        LayoutCoordinates start = this.startCoordinates;
        Offset2 bounds = Offset2.DEFAULT;
        if(start != null) {
            Offset2 startBounds = start.isAttached() ? null : bounds;
            if(startBounds == null) {
                LayoutCoordinates end = this.endCoordinates;
                startBounds = end == null ? null : end.localBoundingBoxOf(start, true);
                if(startBounds == null) {
                    startBounds = bounds;
                }
            }
            if(startBounds != null) {
                bounds = startBounds;
            }
        }
        // Recovers x from the high 32 bits of the packed value.
        float x = Float.intBitsToFloat(((int)(position >> 0x20)));
        float clampedX = x < bounds.left ? bounds.left : (x > bounds.right ? bounds.right : x);
        float y = Float.intBitsToFloat(((int)(position & 0xFFFFFFFFL)));
        float clampedY = y < bounds.top ? bounds.top : (y > bounds.bottom ? bounds.bottom : y);
        // The low word is masked so that a negative y bit pattern cannot sign-extend over the x
        // bits.
        return (long)Float.floatToRawIntBits(clampedX) << 0x20 | Float.floatToRawIntBits(clampedY) & 0xFFFFFFFFL;
    }

    /**
     * Despite the name, returns the layout's offsetForPosition result for the position, which is
     * clamped first only when clamp is true.
     */
    public final int getLineForOffset(long position, boolean clamp) {
        long mapped = this.mapToStart(clamp ? this.clampToBounds(position) : position);
        return this.layout.paragraphs.offsetForPosition(mapped);
    }

    /**
     * True when the mapped x lies within the left and right edges, inclusive, of the line found at
     * the mapped y.
     */
    public final boolean containsPoint(long position) {
        long mapped = this.mapToStart(this.clampToBounds(position));
        float y = Float.intBitsToFloat(((int)(mapped & 0xFFFFFFFFL)));
        TextLayout2 textLayout = this.layout;
        int line = textLayout.paragraphs.lineForVertical(y);
        return Float.intBitsToFloat(((int)(mapped >> 0x20))) >= textLayout.lineLeft(line) && Float.intBitsToFloat(((int)(mapped >> 0x20))) <= textLayout.lineRight(line);
    }

    /**
     * Converts a position given in start space into end space, for example onStart uses it to turn
     * a handle position into a drag start position.
     */
    public final long mapToEnd(long position) {
        if(this.startCoordinates != null) {
            LayoutCoordinates start = this.startCoordinates;
            if(!start.isAttached()) {
                start = null;
            }
            if(start != null && this.endCoordinates != null) {
                LayoutCoordinates end = this.endCoordinates;
                if(!end.isAttached()) {
                    end = null;
                }
                if(end != null) {
                    return end.localPositionOf(start, position);
                }
            }
        }
        return position;
    }

    /**
     * Reverse of mapToEnd, with the same fallback of returning the input unchanged.
     */
    public final long mapToStart(long position) {
        if(this.startCoordinates != null) {
            LayoutCoordinates start = this.startCoordinates;
            if(!start.isAttached()) {
                start = null;
            }
            if(start != null && this.endCoordinates != null) {
                LayoutCoordinates end = this.endCoordinates;
                if(!end.isAttached()) {
                    end = null;
                }
                if(end != null) {
                    return start.localPositionOf(end, position);
                }
            }
        }
        return position;
    }
}
