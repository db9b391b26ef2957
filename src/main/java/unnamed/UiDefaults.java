/*
 * Holds a NONE constant of 0; loading the class runs ColorKt.Color and AppHelpers.symmetricInsets
 * once.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

public abstract class UiDefaults {
  public static final int NONE = 0;

  static {
    ColorKt.Color(4284900966L);
    AppHelpers.symmetricInsets(3, 0.0f);
  }
}
