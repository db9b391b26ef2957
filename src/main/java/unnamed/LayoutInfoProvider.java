/*
 * Supplies density, a measured size as a long, and layout direction.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface LayoutInfoProvider {
    Density2 getDensity();

    long getMeasuredSize();

    LayoutDirection getLayoutDirection();
}
