/*
 * Keeps the current insets and visibility for one inset type mask in two Compose snapshot states,
 * initially Insets.NONE and visible. update refreshes both from a window insets snapshot when its
 * type mask is 0 or overlaps this type. The side getters ignore density and layout direction and
 * read the stored insets, and equality and hash use only the type bits.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class WindowInsetsHolder implements InsetsValues {
    public final short typeBits;
    public final String label;
    public final MutableState1 insetsState;
    public final MutableState1 visibleState;

    public WindowInsetsHolder(int typeBits, String label) {
        // Stored as a short, so masks above 32767 wrap.
        this.typeBits = (short) typeBits;
        this.label = label;
        this.insetsState = androidx.compose.runtime.l.g(Insets.NONE);
        this.visibleState = androidx.compose.runtime.l.g(Boolean.TRUE);
    }

    @Override
    public final int getTop(Density2 density) {
        return getInsets().top;
    }

    @Override
    public final int getLeft(Density2 density, LayoutDirection direction) {
        return getInsets().left;
    }

    @Override
    public final int getBottom(Density2 density) {
        return getInsets().bottom;
    }

    @Override
    public final int getRight(Density2 density, LayoutDirection direction) {
        return getInsets().right;
    }

    public final Insets getInsets() {
        return (Insets) ((SnapshotMutableValue) this.insetsState).getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        return (obj instanceof WindowInsetsHolder) && (this.typeBits == ((WindowInsetsHolder) obj).typeBits);
    }

    public final void setVisible(boolean z) {
        ((SnapshotMutableValue) this.visibleState).setValue(z);
    }

    public final void update(ThrowableCause windowInsets, int typeMask) {
        short typeBits = this.typeBits;
        // A typeMask of 0 always updates; otherwise an update needs overlapping bits. With
        // typeBits 8, mask 10 updates and mask 2 does not.
        if (typeMask == 0 || (typeMask & typeBits) != 0) {
            Insets insets = windowInsets.insets.getInsetsForType(typeBits);
            ((SnapshotMutableValue) this.insetsState).setValue(insets);
            setVisible(windowInsets.insets.isVisible(typeBits));
        }
    }

    @Override
    public final int hashCode() {
        return this.typeBits;
    }

    @Override
    public final String toString() {
        // The label is followed by an opening parenthesis and the left, top and right values.
        // Bottom and ')' are then passed to MiscUtils.appendIntChar to finish the text.
        StringBuilder sb = new StringBuilder(this.label);
        sb.append('(');
        sb.append(getInsets().left);
        sb.append(", ");
        sb.append(getInsets().top);
        sb.append(", ");
        sb.append(getInsets().right);
        sb.append(", ");
        return MiscUtils.appendIntChar(sb, getInsets().bottom, ')');
    }
}
