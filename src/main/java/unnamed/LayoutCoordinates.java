/*
 * Contract for mapping positions between a layout node's local space and its ancestors, root and
 * window. Positions travel as packed long values, getParent walks upward, and the transform
 * methods write into a float matrix the caller supplies.
 */
package unnamed;

public interface LayoutCoordinates {
    long ancestorToLocal(long position);

    Offset2 boundsInAncestor(LayoutCoordinates source, boolean clip);

    LayoutCoordinates getParent();

    long getSize();

    boolean isAttached();

    long localPositionOf(LayoutCoordinates source, long position);

    long localToRoot(long position);

    long localToWindow(long position);

    long positionInAncestor(LayoutCoordinates source, long position);

    long rootToLocal(long position);

    void transformFromAncestor(LayoutCoordinates source, float[] matrix);

    void transformToRoot(float[] matrix);

    long windowToLocal(long position);
}
