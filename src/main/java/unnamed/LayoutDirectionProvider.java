/*
 * Extends DensityProvider with a layout direction and a mirroring flag.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface LayoutDirectionProvider extends DensityProvider {
    LayoutDirection getLayoutDirection();

    boolean shouldMirrorLayout();
}
