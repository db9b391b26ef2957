/*
 * Memoises the delegate's position calculation for one set of inputs. A call is answered from the
 * stored result only when constraints, layout direction and size all match the previous call.
 * bounds are not compared, so a change in bounds alone still returns the cached value.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

// Reuses the last result while the inputs stay the same.
public final class CachingSizeMeasurer implements PlacementProvider {
    @Override
    public final long calculatePosition(Bounds bounds, long j, LayoutDirection layoutDirection, long j2) {
        ColorValue colorValue = this.cachedResult;
        // A null cachedResult means nothing has been computed yet, so the first call always
        // reaches the delegate.
        if (colorValue != null) {
            PackedSize packedSize = this.lastConstraints;
            if (packedSize != null ? PackedSize.equal(packedSize.packed, j) : false) {
                if (this.lastDirection == layoutDirection) {
                    PackedSize packedSize2 = this.lastSize;
                    if (packedSize2 != null ? PackedSize.equal(packedSize2.packed, j2) : false) {
                        return colorValue.value;
                    }
                }
            }
        }
        long result = this.delegate.calculatePosition(bounds, j, layoutDirection, j2);
        // The keys and the result are replaced together after the delegate returns; if it throws,
        // the previous cache stays intact.
        this.lastConstraints = new PackedSize(j);
        this.lastDirection = layoutDirection;
        this.lastSize = new PackedSize(j2);
        this.cachedResult = new ColorValue(result);
        return result;
    }

    public ColorValue cachedResult;
    public final MultiRoleHolder delegate;
    public PackedSize lastConstraints;
    public LayoutDirection lastDirection;
    public PackedSize lastSize;

    public CachingSizeMeasurer(MultiRoleHolder multiRoleHolder) {
        this.delegate = multiRoleHolder;
    }
}
