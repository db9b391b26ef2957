/*
 * Adapts an eight-argument composable call into SelectableItem with the modifier companion as
 * modifier, filling in undetermined change bits, then rendering or skipping.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposableContentLambda3 implements ComposableFunction8 {
   @Override
   public final Object invoke(Object scope, Object titleArg, Object checkedArg, Object holderArg, Object contentArg, Object actionArg, Object composerArg, Object changedArg) {
      int changed = (Integer)changedArg;
      String title = (String)titleArg;
      boolean checked = (Boolean)checkedArg;
      DataHolder holder = (DataHolder)holderArg;
      ComposableFunction3 content = (ComposableFunction3)contentArg;
      Function0 action = (Function0)actionArg;
      UiComposer composer = (UiComposer)composerArg;
      ModifierCompanion modifier = ModifierCompanion.INSTANCE;
      // Each argument owns a three-bit slot in changed; a zero slot is resolved by the composer,
      // setting the higher bit (4, 32, 256...) if changed, else the lower (2, 16, 128...).
      if ((changed & 6) == 0) {
         changed |= (((UiComposerImpl)composer).changed(modifier) ? 4 : 2) | changed;
      }

      if ((changed & 48) == 0) {
         changed |= (((UiComposerImpl)composer).changed(title) ? 32 : 16) | changed;
      }

      if ((changed & 384) == 0) {
         changed |= (((UiComposerImpl)composer).changedBoolean(checked) ? 256 : 128) | changed;
      }

      if ((changed & 3072) == 0) {
         changed |= (((UiComposerImpl)composer).changed(holder) ? 2048 : 1024) | changed;
      }

      if ((changed & 24576) == 0) {
         changed |= (((UiComposerImpl)composer).changedInstance(content) ? 16384 : 8192) | changed;
      }

      if ((196608 & changed) == 0) {
         changed |= (((UiComposerImpl)composer).changedInstance(action) ? 131072 : 65536) | changed;
      }

      // Skips only when bit 0 is clear and every bit of 599186, each slot's unchanged bit, is set.
      if (((UiComposerImpl)composer).shouldExecute(changed & 1, (599187 & changed) != 599186)) {
         int dirty = changed;
         // Reorders slots to SelectableItem's parameter order: >> 3 moves title, checked and
         // holder down one slot, << 9 moves modifier from bits 1-3 to 10-12, content and action
         // stay.
         SelectableItemKt.SelectableItem(title, checked, holder, modifier, content, action, (UiComposerImpl)composer, dirty & 458752 | (changed >> 3 & 1022 | changed << 9 & 7168 | 57344 & changed));
      } else {
         ((UiComposerImpl)composer).skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
