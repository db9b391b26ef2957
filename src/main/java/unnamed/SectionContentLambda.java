/*
 * Composable content lambda that renders SelectionList with the captured items and onSelect
 * callback, applying a size modifier built from the captured size.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SectionContentLambda implements ComposableFunction3 {
   public final float size;
   public final List items;
   public final Function1 onSelect;

   public SectionContentLambda(float size, List items, Function1 onSelect) {
      this.size = size;
      this.items = items;
      this.onSelect = onSelect;
   }

   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      UiComposer composer = (UiComposer)composerArg;
      // The modifier is rebuilt on each invocation from ModifierCompanion and the stored size.
      SelectionListKt.SelectionList(0, composer, SizeModifiers.withSize(ModifierCompanion.INSTANCE, this.size), this.items, this.onSelect);
      return Unit.INSTANCE;
   }
}
