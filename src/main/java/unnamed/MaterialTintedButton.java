/*
 * A compound button that can tint itself with a four-state color list derived from the theme's
 * activated, on-surface and surface colors. The list is built lazily and cached in tintList.
 * setUseMaterialThemeColors applies or clears it, and onAttachedToWindow reapplies it when the
 * flag is set but no button tint is present.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.rentavo.app.R;

public final class MaterialTintedButton extends CompoundButtonBase {

    public static final int[][] colorStates;
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    static {
        // Rows pair with the colors array by index: enabled+checked, enabled+unchecked,
        // disabled+checked, disabled+unchecked; a negated attribute matches when that state is
        // absent.
        colorStates = new int[][]{{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        ColorStateList current = this.tintList;
        // The list is built once; later calls return the cached list without resolving the theme
        // attributes again.
        if(current == null) {
            int[] colors = new int[4];
            int activated = ComposeHelpers.resolveColorOrThrow(this, R.attr.colorControlActivated);
            int onSurface = ComposeHelpers.resolveColorOrThrow(this, R.attr.colorOnSurface);
            int surface = ComposeHelpers.resolveColorOrThrow(this, R.attr.colorSurface);
            // Checked uses the activated color at opacity 1.0, unchecked uses on-surface at 0.54,
            // and both disabled states use on-surface at 0.38, each combined with the surface
            // color.
            colors[0] = ComposeHelpers.withOpacity(1.0f, surface, activated);
            colors[1] = ComposeHelpers.withOpacity(0.54f, surface, onSurface);
            colors[2] = ComposeHelpers.withOpacity(0.38f, surface, onSurface);
            colors[3] = ComposeHelpers.withOpacity(0.38f, surface, onSurface);
            ColorStateList created = new ColorStateList(MaterialTintedButton.colorStates, colors);
            this.tintList = created;
            return created;
        }
        return current;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(this.useMaterialThemeColors) {
            ColorStateList buttonTint = this.getButtonTintList();
            // Only a null tint is replaced, so a tint set by other code stays.
            if(buttonTint == null) {
                this.setUseMaterialThemeColors(true);
            }
        }
    }

    public void setUseMaterialThemeColors(boolean z) {
        this.useMaterialThemeColors = z;
        if(z) {
            this.setButtonTintList(this.getMaterialThemeColorsTintList());
            return;
        }
        // Turning the flag off removes the tint rather than restoring an earlier one.
        this.setButtonTintList(null);
    }

    public MaterialTintedButton(Context context, AttributeSet set) {
        super(context, set);
    }
}
