/*
 * Outline shape that builds a new path on each createOutline call. The stored draw block fills the
 * path for the given size and layout direction, then the path is closed and wrapped as the
 * returned outline.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class DrawnOutlineFactory implements OutlineShape {

    public final DispatchLambda3 drawBlock;

    public DrawnOutlineFactory(DispatchLambda3 drawBlock) {
        this.drawBlock = drawBlock;
    }

    @Override
    public final AppUtils3 createOutline(long size, LayoutDirection layoutDirection, Density2 density) {
        AndroidPath path = PathFactory.create();
        PackedSize packedSize = new PackedSize(size);

        // The block receives the path, the size wrapped as PackedSize, and the layout direction.
        // The density is not handed to it.
        this.drawBlock.invoke(path, packedSize, layoutDirection);
        path.close();

        return new DelegatingSource2(path);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        DrawnOutlineFactory other = (obj instanceof DrawnOutlineFactory) ? (DrawnOutlineFactory) obj : null;

        DispatchLambda3 otherDrawBlock = (other != null) ? other.drawBlock : null;

        // Equality is reference identity of the draw blocks, so two factories built from distinct
        // but equivalent lambdas are unequal. Arguments that are not factories are compared
        // against null.
        return (otherDrawBlock == this.drawBlock);
    }

    @Override
    public final int hashCode() {
        // Hashing the same block keeps hashCode consistent with the identity-based equals.
        return this.drawBlock.hashCode();
    }
}
