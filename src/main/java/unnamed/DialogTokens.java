/*
 * Holds fixed design tokens for a dialog: color-scheme roles, shapes, typography roles and float
 * dimensions. Apart from containerColor, every value is assigned once in the static initializer.
 * Several tokens are aliases copied from tokens assigned earlier in that block, so the order of
 * assignment there matters. The float dimensions are plain numbers, and the class does not state
 * their unit.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.material3.tokens.TypographyKeyTokens;

public abstract class DialogTokens {
   /**
    * containerColor is the only token set at its declaration rather than in the static block.
    */
   public static final ColorSchemeKeyTokens containerColor = ColorSchemeKeyTokens.SurfaceContainerHigh;
   public static final float maxWidth;
   public static final ShapeKeyTokens containerShape;
   public static final float containerWidth;
   public static final float buttonHeight;
   public static final ShapeKeyTokens buttonShape;
   public static final float itemHeight;
   public static final TypographyKeyTokens bodyTextStyle;
   public static final ColorSchemeKeyTokens primaryColor;
   public static final ColorSchemeKeyTokens onPrimaryColor;
   public static final ColorSchemeKeyTokens iconColor;
   public static final float borderWidth;
   public static final ColorSchemeKeyTokens selectedColor;
   public static final ColorSchemeKeyTokens onSurfaceColor;
   public static final float minHeight;
   public static final ColorSchemeKeyTokens onSurfaceVariantColor;
   public static final TypographyKeyTokens headlineTextStyle;
   public static final ColorSchemeKeyTokens bodyColor;
   public static final TypographyKeyTokens labelTextStyle;
   public static final ColorSchemeKeyTokens secondaryContainerColor;
   public static final ColorSchemeKeyTokens onSecondaryContainerColor;
   public static final ColorSchemeKeyTokens actionContentColor;
   public static final ColorSchemeKeyTokens titleColor;
   public static final TypographyKeyTokens supportingTextStyle;
   public static final float rowHeight;
   public static final float rowWidth;
   public static final TypographyKeyTokens actionTextStyle;
   public static final ColorSchemeKeyTokens actionIconColor;
   public static final ColorSchemeKeyTokens actionLabelColor;
   public static final ShapeKeyTokens actionShape;
   public static final ColorSchemeKeyTokens outlineColor;

   static {
      maxWidth = 568.0F;
      containerShape = ShapeKeyTokens.CornerExtraLarge;
      containerWidth = 360.0F;
      buttonHeight = 40.0F;
      buttonShape = ShapeKeyTokens.CornerFull;
      itemHeight = 40.0F;
      bodyTextStyle = TypographyKeyTokens.BodyLarge;
      primaryColor = ColorSchemeKeyTokens.Primary;
      onPrimaryColor = ColorSchemeKeyTokens.OnPrimary;
      // This line reads primaryColor, so it must stay after the assignment of primaryColor.
      iconColor = primaryColor;
      borderWidth = 1.0F;
      // selectedColor chains through iconColor, so it also resolves to Primary.
      selectedColor = iconColor;
      onSurfaceColor = ColorSchemeKeyTokens.OnSurface;
      minHeight = 120.0F;
      onSurfaceVariantColor = ColorSchemeKeyTokens.OnSurfaceVariant;
      headlineTextStyle = TypographyKeyTokens.HeadlineLarge;
      // bodyColor resolves to OnSurfaceVariant, and actionContentColor and outlineColor reach the
      // same value through it.
      bodyColor = onSurfaceVariantColor;
      labelTextStyle = TypographyKeyTokens.LabelLarge;
      secondaryContainerColor = ColorSchemeKeyTokens.SecondaryContainer;
      onSecondaryContainerColor = ColorSchemeKeyTokens.OnSecondaryContainer;
      actionContentColor = bodyColor;
      // titleColor shares OnSurface with onSurfaceColor.
      titleColor = onSurfaceColor;
      // supportingTextStyle, and actionTextStyle after it, both end up as BodyLarge through this
      // chain.
      supportingTextStyle = bodyTextStyle;
      rowHeight = 36.0F;
      rowWidth = 72.0F;
      actionTextStyle = supportingTextStyle;
      // actionIconColor reaches Primary through selectedColor and iconColor, while
      // actionLabelColor takes OnPrimary.
      actionIconColor = selectedColor;
      actionLabelColor = onPrimaryColor;
      // actionShape shares CornerFull with buttonShape.
      actionShape = buttonShape;
      outlineColor = actionContentColor;
   }
}
