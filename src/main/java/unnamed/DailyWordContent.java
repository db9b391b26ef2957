/*
 * Composes the daily-word list as a composable lambda that takes a composer and change flags. It
 * constrains a full-width modifier to the items reference inside a ConstraintLayout scope. The
 * constraint block differs by whether the state has a usage context. It then shows a lazy column
 * whose content callback is built from the UI state and the dismiss action. Each callback object
 * is remembered in the composer and rebuilt only when its inputs change.
 */
package unnamed;

import com.rentavo.presentation.parcelable.dailyword.DailyWordUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DailyWordContent implements Function2 {
   public final DailyWordUiState uiState;
   public final Function0 onDismiss;
   public final ConstraintLayoutScope listHelper;
   public final LayoutReference items;
   public final LayoutReference onSelect;
   public final LayoutReference onRetry;

   public DailyWordContent(DailyWordUiState uiState, Function0 onDismiss, ConstraintLayoutScope listHelper, LayoutReference items, LayoutReference onSelect, LayoutReference onRetry) {
      this.uiState = uiState;
      this.onDismiss = onDismiss;
      this.listHelper = listHelper;
      this.items = items;
      this.onSelect = onSelect;
      this.onRetry = onRetry;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int changed = ((Number) changedArg).intValue();
      // Example: changed = 2 gives shouldRun false and skipFlag 0, so shouldExecute may skip;
      // changed = 3 gives shouldRun true and skipFlag 1.
      boolean shouldRun = (changed & 3) != 2;
      int skipFlag = changed & 1;
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
         composerImpl.startReplaceGroup(-782372577);
         Modifier modifier = ModifierExtensions.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F);
         DailyWordUiState uiState = this.uiState;
         String usageContext = uiState.usageContext;
         EmptyValue empty = ComposerCompanion.EMPTY;
         ConstraintLayoutScope listHelper = this.listHelper;
         LayoutReference items = this.items;
         LayoutReference onSelect = this.onSelect;
         Modifier constrained;
         // The two branches use different replace-group keys, so each keeps its own remembered
         // block in the slot table.
         if (usageContext == null) {
            composerImpl.startReplaceGroup(1737805052);
            boolean selectChanged = composerImpl.changed(onSelect);
            LayoutReference onRetry = this.onRetry;
            // The non-short-circuit OR makes both changed calls run, so the composer records both
            // inputs on every pass.
            boolean invalid = selectChanged | composerImpl.changed(onRetry);
            Object block = composerImpl.rememberedValue();
            // A new block is made when an input changed or nothing is remembered yet, which shows
            // up as the EMPTY marker.
            if (invalid || block == empty) {
               block = new ReferencePairCallback(onSelect, onRetry, (byte) 0);
               composerImpl.updateRememberedValue(block);
            }

            Function1 constrainBlock = (Function1) block;
            listHelper.getClass();
            constrained = ConstraintLayoutScope.constrainAs(modifier, items, constrainBlock);
            composerImpl.endGroup(false);
         } else {
            composerImpl.startReplaceGroup(1738119919);
            boolean selectChanged = composerImpl.changed(onSelect);
            Object block = composerImpl.rememberedValue();
            if (selectChanged || block == empty) {
               block = new ReferenceCallback(onSelect, (byte) 2);
               composerImpl.updateRememberedValue(block);
            }

            Function1 constrainBlock = (Function1) block;
            listHelper.getClass();
            constrained = ConstraintLayoutScope.constrainAs(modifier, items, constrainBlock);
            composerImpl.endGroup(false);
         }

         // Closes the outer group opened with key -782372577 before the list state is remembered.
         composerImpl.endGroup(false);
         androidx.compose.foundation.lazy.b listState = LazyListDefaults.rememberLazyListState(0, 0, 3, composerImpl);
         boolean noContext = uiState.usageContext == null;
         boolean stateChanged = composerImpl.changed(uiState);
         Function0 onDismiss = this.onDismiss;
         boolean invalid = stateChanged | composerImpl.changed(onDismiss);
         Object callback = composerImpl.rememberedValue();
         if (invalid || callback == empty) {
            callback = new MultiCallback(uiState, onDismiss, (byte) 7);
            composerImpl.updateRememberedValue(callback);
         }

         // The flag derived from a null usage context and the remembered callback go to the lazy
         // column along with the constrained modifier and the list state.
         Axis.lazyColumn(constrained, listState, null, null, null, null, noContext, null, (Function1) callback, composerImpl, 0, 380);
      } else {
         // Nothing here needs recomposition, so the composer jumps past this group's recorded
         // content.
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
