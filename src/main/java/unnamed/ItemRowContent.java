/*
 * Composable item body that renders one lesson cover card inside a padded, sized layout node. It
 * asks the composer whether to run and otherwise skips to the end of the group. When it runs, it
 * picks edge padding from the item's position, builds the modifier chain, creates or reuses a
 * node, and pushes the measure policy, locals, key hash and modifier onto that node. It then emits
 * LessonCoverCard with the stored content, click handler and selection state, and always returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemRowContent implements InvokeFunction3 {
   public final ContentPreview content;
   public final int count;
   public final int index;
   public final Function1 onClick;
   public final boolean selected;

   public ItemRowContent(int index, int count, ContentPreview content, Function1 onClick, boolean selected) {
      this.index = index;
      this.count = count;
      this.content = content;
      this.onClick = onClick;
      this.selected = selected;
   }

   @Override
   public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      ItemScope scope = (ItemScope)scopeArg;
      ComposerHandle composerHandle = (ComposerHandle)composerArg;
      int changed = (Integer)changedArg;
      scope.getClass();
      // shouldRun is false only when, of bits 1 and 16 of changed, bit 16 alone is set: changed 16
      // gives false, while 0 or 17 give true.
      boolean shouldRun = (changed & 17) != 16;
      int forceFlag = changed & 1;
      ComposerState composer = (ComposerState)composerHandle;
      if (composer.shouldExecute(forceFlag, shouldRun)) {
         int position = this.index;
         // only the first and last items get outer padding
         float startPadding;
         // With count 3, index 0 gets 16 at the start and 0 at the end, and index 2 gets 0 at the
         // start and 16 at the end. A lone item with count 1 gets 16 on both sides.
         if (position == 0) {
            startPadding = 16.0F;
         } else {
            startPadding = 0.0F;
         }

         float endPadding;
         if (position == this.count - 1) {
            endPadding = 16.0F;
         } else {
            endPadding = 0.0F;
         }

         ModifierChain sizedModifier = SizeModifiers.withSize(PaddingModifiers.padding(ModifierCompanion.INSTANCE, startPadding, 0.0F, endPadding, 0.0F, 10), 190.0F);
         IntrinsicMeasurePolicy measurePolicy = BoxLayouts.measurePolicy(AlignmentValues.boxAlignment, false);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalValueMap localMap = composer.currentLocalMap();
         ModifierChain materializedModifier = androidx.compose.ui.b.c(composer, sizedModifier);
         ComposeNodeFactory.COMPANION.getClass();
         Function0 nodeConstructor = androidx.compose.ui.node.d.b;
         composer.startReusableNode();
         // A new node is created only while the composer is inserting; otherwise the existing node
         // is reused.
         if (composer.inserting) {
            composer.createNode(nodeConstructor);
         } else {
            composer.useNode();
         }

         // These updates target the node just started, so they must come after creation or reuse
         // and before the card content that composer.end(true) closes.
         NodeUpdates.set(composer, measurePolicy, androidx.compose.ui.node.d.f);
         NodeUpdates.set(composer, localMap, androidx.compose.ui.node.d.e);
         NodeUpdates.setHash(composer, keyHash, androidx.compose.ui.node.d.g);
         NodeUpdates.apply(composer, androidx.compose.ui.node.d.h_2);
         NodeUpdates.set(composer, materializedModifier, androidx.compose.ui.node.d.d);
         ContentPreview preview = this.content;
         com.rentavo.presentation.ui.screens.lessons.contentLibrary.ContentLibraryCardsKt.LessonCoverCard(preview.imageUrl, preview.title, preview.itemId, this.onClick, this.selected, 0.0F, 0.0F, null, composer, 0, 224);
         composer.end(true);
      } else {
         // Nothing is emitted on this path; the previous output stays in place.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
