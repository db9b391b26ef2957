/*
 * Insets controller for API 30 that reads and sets light status-bar and navigation-bar appearance
 * as bit flags on the inherited insetsController.
 */
package unnamed;

import android.view.Window;

public final class WindowInsetsControllerApi30 extends WindowInsetsControllerCompatBase {
    public WindowInsetsControllerApi30(Window window, ReadableBuffer buffer) {
        super(window, buffer);
    }

    @Override
    public final boolean isAppearanceLightStatusBars() {
        // Bit 8 marks light status bars; the setter passes 8 or 0, so false clears the bit.
        return (WindowInsetsHelper.getSystemBarsAppearance(insetsController) & 8) != 0;
    }

    @Override
    public final void setAppearanceLightNavigationBars(boolean z) {
        // Navigation bars use bit 16 in the same way.
        WindowInsetsHelper.setLightNavigationBars(insetsController, z ? 16 : 0);
    }

    @Override
    public final void setAppearanceLightStatusBars(boolean z) {
        WindowInsetsHelper.setLightStatusBars(insetsController, z ? 8 : 0);
    }

    @Override
    public final void updateSystemBars() {
        WindowInsetsHelper.updateSystemBars(insetsController);
    }
}
