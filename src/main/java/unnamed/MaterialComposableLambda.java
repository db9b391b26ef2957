/*
 * Composable lambda that receives inner content, a composer and change flags, and passes the
 * stored text, shape, border, elevation and interaction to a material3 function. It records
 * whether the content changed, then either composes or skips the group.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MaterialComposableLambda implements InvokeFunction3 {
   public final TextFieldValueState colors;
   public final boolean enabled;
   public final ComposeShape shape;
   public final ComposeBorder border;
   public final ElevationSpec elevation;
   public final InteractionHolder interaction;

   public MaterialComposableLambda(TextFieldValueState colors, boolean enabled, ComposeShape shape, ComposeBorder border, ElevationSpec elevation, InteractionHolder interaction) {
      this.colors = colors;
      this.enabled = enabled;
      this.shape = shape;
      this.border = border;
      this.elevation = elevation;
      this.interaction = interaction;
   }

   @Override
   public final Object invoke(Object content, Object composerArg, Object flagsArg) {
      Function2 innerContent = (Function2)content;
      Composer composer = (Composer)composerArg;
      int flags = ((Number)flagsArg).intValue();
      int changedFlags = flags;
      // When bits 1 and 2 of flags carry no change information, the composer is asked instead: 4
      // means changed and 2 means unchanged.
      if ((flags & 6) == 0) {
         // Mark whether the content lambda changed since the last composition.
         int contentFlag;
         if (((ComposerImpl)composer).changed(innerContent)) {
            contentFlag = 4;
         } else {
            contentFlag = 2;
         }

         changedFlags = flags | contentFlag;
      }

      boolean shouldRun;
      label29: {
         // Running is turned off only when changedFlags & 19 equals 18; for example, flags 16 with
         // unchanged content give 18, so the group may be skipped.
         if ((changedFlags & 19) != 18) {
            shouldRun = true;
            break label29;
         }

         shouldRun = false;
      }

      ComposerImpl composerImpl = (ComposerImpl)composer;
      if (composerImpl.shouldCompose(changedFlags & 1, shouldRun)) {
         // changedFlags << 3 & 112 shifts the content bits three places, so changed content (4) is
         // passed on as 32.
         androidx.compose.material3.p.b_2.c(this.colors.value.text, innerContent, this.enabled, false, this.shape, this.border, this.elevation, this.interaction, null, null, composerImpl, changedFlags << 3 & 112);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
