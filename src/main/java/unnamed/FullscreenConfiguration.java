/*
 * Holds a fullscreen layout configuration whose only instance field is the alignment, fixed at
 * TOP_START. Width and height fractions of 1.0, zero corner radius and shadow elevation, and the
 * non-clickable state exist only as constants inside equals, hashCode and toString.
 */
package unnamed;

import com.rentavo.uikit.displaymode.DisplayModeAlignment;

public final class FullscreenConfiguration {
    public final DisplayModeAlignment alignment = DisplayModeAlignment.TOP_START;

    public FullscreenConfiguration() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FullscreenConfiguration)) {
            return false;
        }
        FullscreenConfiguration fullscreenConfiguration = (FullscreenConfiguration) obj;
        // Every float comparison here is between equal constants and always passes, so equality
        // comes down to identical alignment values.
        return Float.compare(1.0f, 1.0f) == 0 && Float.compare(1.0f, 1.0f) == 0 && Float.compare(0.0f, 0.0f) == 0 && this.alignment == fullscreenConfiguration.alignment && Float.compare(0.0f, 0.0f) == 0;
    }

    @Override
    public final int hashCode() {
        int hash = (((Float.hashCode(1.0f) * 31 + Float.hashCode(1.0f)) * 31) + Float.hashCode(0.0f)) * 31;
        // Only the alignment changes the hash, because every other term is a constant; this keeps
        // hashCode consistent with equals.
        int combined = ((this.alignment.hashCode() + hash) * 31 + Boolean.hashCode(false)) * 31;
        return Float.hashCode(0.0f) + combined;
    }

    @Override
    public final String toString() {
        String cornerRadius = 0.0f + ".dp";
        return new StringBuilder("FullscreenConfiguration(widthFraction=1.0, heightFraction=1.0, cornerRadius=").append(cornerRadius).append(", alignment=").append(this.alignment).append(", clickable=false, shadowElevation=").append(0.0f + ".dp").append(")").toString();
    }
}
