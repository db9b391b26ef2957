/*
 * Singleton LayoutInfoProvider that returns fixed defaults: left-to-right layout, a SimpleDensity
 * built from 1.0 and 1.0, and an unspecified measured size. Each call returns the same shared
 * objects.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class DefaultDensityProvider implements LayoutInfoProvider {
  public static final DefaultDensityProvider INSTANCE = new DefaultDensityProvider();
  public static final LayoutDirection DEFAULT_LAYOUT_DIRECTION = LayoutDirection.Ltr;
  /**
   * One shared instance, so every caller gets the same density object.
   */
  public static final SimpleDensity DEFAULT_DENSITY = new SimpleDensity(1.0f, 1.0f);

  @Override
  public final Density2 getDensity() {
    return DEFAULT_DENSITY;
  }

  @Override
  public final LayoutDirection getLayoutDirection() {
    return DEFAULT_LAYOUT_DIRECTION;
  }

  @Override
  public final long getMeasuredSize() {
    // Both dimensions packed as Float.NaN bits, i.e. an unspecified size.
    return 9205357640488583168L;
  }
}
