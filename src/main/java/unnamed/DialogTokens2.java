/*
 * Holds static design tokens: color scheme roles, shape roles, opacity fractions and sizes, all
 * assigned once in the static initializer. Many tokens alias earlier ones instead of naming a role
 * directly, so changing a source token moves its aliases with it. contentColor flows to
 * disabledIconColor, then disabledLabelColor, then disabledBorderColor. containerHighestColor
 * flows to dialogContainerColor and surfaceColorDefault. containerShape flows to outlineShape.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;

public abstract class DialogTokens2 {
  public static final ColorSchemeKeyTokens containerColor = ColorSchemeKeyTokens.Surface;
  public static final float containerOpacity;
  public static final ColorSchemeKeyTokens contentColor;
  public static final float disabledContentOpacity;
  public static final ColorSchemeKeyTokens disabledIconColor;
  public static final float disabledContainerOpacity;
  public static final ColorSchemeKeyTokens disabledLabelColor;
  public static final float disabledLabelOpacity;
  public static final ColorSchemeKeyTokens containerHighestColor;
  public static final float disabledIconOpacity;
  public static final ColorSchemeKeyTokens dialogContainerColor;
  public static final ColorSchemeKeyTokens disabledBorderColor;
  public static final ShapeKeyTokens containerShape;
  public static final float fabSize;
  public static final float iconSize;
  public static final ColorSchemeKeyTokens headerColor;
  public static final float headerSize;
  public static final float actionHeight;
  public static final float outlineWidth;
  public static final ShapeKeyTokens outlineShape;
  public static final float actionWidth;
  public static final float paddingSize;
  public static final ColorSchemeKeyTokens surfaceColorDefault;

  static {
    containerOpacity = 1.0f;
    contentColor = ColorSchemeKeyTokens.OnSurface;
    disabledContentOpacity = 0.38f;
    // Each alias must be assigned after its source. Java rejects reading a blank static final by
    // simple name before it is definitely assigned, so reordering these lines fails to compile.
    disabledIconColor = contentColor;
    // Disabled content, label and icon all use 0.38, while the disabled container uses the lower
    // 0.12.
    disabledContainerOpacity = 0.12f;
    disabledLabelColor = disabledIconColor;
    disabledLabelOpacity = 0.38f;
    containerHighestColor = ColorSchemeKeyTokens.SurfaceContainerHighest;
    disabledIconOpacity = 0.38f;
    dialogContainerColor = containerHighestColor;
    disabledBorderColor = disabledLabelColor;
    containerShape = ShapeKeyTokens.CornerFull;
    fabSize = 28.0f;
    ColorSchemeKeyTokens onPrimaryColor = ColorSchemeKeyTokens.OnPrimary;
    iconSize = 24.0f;
    headerColor = ColorSchemeKeyTokens.OnPrimaryContainer;
    ColorSchemeKeyTokens primaryColor = ColorSchemeKeyTokens.Primary;
    headerSize = 40.0f;
    actionHeight = 32.0f;
    outlineWidth = 2.0f;
    // The outline shares the container's CornerFull shape, so changing containerShape changes
    // both.
    outlineShape = containerShape;
    actionWidth = 52.0f;
    ColorSchemeKeyTokens outlineColor = ColorSchemeKeyTokens.Outline;
    paddingSize = 16.0f;
    // This is the end of the surface chain: ColorSchemeKeyTokens.SurfaceContainerHighest passes
    // through containerHighestColor and dialogContainerColor to this field.
    surfaceColorDefault = dialogContainerColor;
  }
}
