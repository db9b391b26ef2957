package unnamed;

import com.rentavo.uikit.displaymode.DisplayModeAlignment;

/**
 * Alignment is the only field. Every other reported property is a constant.
 */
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
        // Every comparison except alignment is between constants, so equality depends only on
        // alignment.
        return Float.compare(1.0f, 1.0f) == 0 && Float.compare(1.0f, 1.0f) == 0 && DimensionValue.areEqual(0.0f, 0.0f) && this.alignment == fullscreenConfiguration.alignment && DimensionValue.areEqual(0.0f, 0.0f);
    }

    @Override
    public final int hashCode() {
        // The constants are mixed in the same order equals compares them, which keeps the hash
        // consistent with equals.
        int hash = StringBuildUtilsKt.hashFloat(0.0f, StringBuildUtilsKt.hashFloat(1.0f, Float.hashCode(1.0f) * 31, 31), 31);
        int combined = HashCombiner.mixBoolean((this.alignment.hashCode() + hash) * 31, 31, false);
        return Float.hashCode(0.0f) + combined;
    }

    @Override
    public final String toString() {
        String cornerRadius = DimensionValue.toDisplayString(0.0f);
        return TextBuilders.appendTail(DimensionValue.toDisplayString(0.0f), ")", new StringBuilder("FullscreenConfiguration(widthFraction=1.0, heightFraction=1.0, cornerRadius=").append(cornerRadius).append(", alignment=").append(this.alignment).append(", clickable=false, shadowElevation="));
    }
}
