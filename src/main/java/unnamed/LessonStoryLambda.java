/*
 * Acts as a three-argument callback whose behavior depends on a byte kind, with each branch
 * feeding the stored callback. Kind 0 passes an error on and ignores the coroutine context. Kind 1
 * composes a full-width clickable lesson-story text that invokes the callback, and kind 2 passes
 * the previous pointer position as an Offset. Other kinds hand the callback to Assertions.draw
 * with a narrowed modifier.
 */
package unnamed;

import com.rentavo.app.R;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LessonStoryLambda implements InvokeFunction3 {
  public final byte kind;
  public final Function1 callback;

  public LessonStoryLambda(Function1 callback, byte kind) {
      this.kind = kind;
      this.callback = callback;
   }

  @Override
  public final Object invoke(Object first, Object second, Object third) {
      byte kind = this.kind;
      ModifierCompanion modifier = ModifierCompanion.INSTANCE;
      Function1 callback = this.callback;
      switch (kind) {
         case 0: {
            Throwable error = (Throwable)first;
            CoroutineContext context = (CoroutineContext)third;
            callback.invoke(error);
            return Unit.INSTANCE;
         }
         case 1: {
            TwoAnchorHolder scope = (TwoAnchorHolder)first;
            Composer composer = (Composer)second;
            int flags = (Integer)third;
            scope.getClass();
            // For example, flags 16 gives changed false and force 0, which lets shouldCompose
            // skip. Flags 0 or 17 both give changed true.
            boolean changed = (flags & 17) != 16;
            int force = flags & 1;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.shouldCompose(force, changed)) {
               String label = StringBuildUtilsKt.spacedStringResource(24.0F, R.string.str_see_lesson_story, composerImpl, composerImpl, modifier);
               TextStyle style = TextStyle.copyWithDefaults(((CustomTypography)composerImpl.consume(CodecHolder.CODEC)).linkText, ColorConstants.accent, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, 16777214);
               Modifier fullWidth = ModifierExtensions.fillMaxWidth(modifier, 1.0F);
               Object remembered = composerImpl.rememberedValue();
               EmptyMarker empty = ComposerCompanion.EMPTY;
               // The interaction source is created only when the remembered slot is empty, so the
               // same one survives recompositions.
               SubchannelPicker interactionSource = (SubchannelPicker)(remembered == empty ? StringBuildUtilsKt.newInteractionSource(composerImpl) : remembered);
               boolean callbackChanged = composerImpl.changed(callback);
               Object clickAction = composerImpl.rememberedValue();
               // The click action is rebuilt when the callback changes or on first composition, so
               // the stored action tracks the current callback.
               if (callbackChanged || clickAction == empty) {
                  clickAction = new CallbackFunction0(callback, (byte)26);
                  composerImpl.updateRememberedValue(clickAction);
               }

               Text.render(
                  label, AppHelpers.paddingSymmetric(30.0F, ClickableModifiers.clickable(fullWidth, interactionSource, null, false, null, null, (Function0)clickAction, 28), 0.0F, 2), 0L, null, 0L, null, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, style, composerImpl, 0, 0, 130044
               );
            } else {
               // When composition is skipped, the group's earlier content is kept as it was.
               composerImpl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 2: {
            PointerChange change = (PointerChange)first;
            PointerChange previous = (PointerChange)second;
            Offset offset = (Offset)third;
            // Only the previous change's position is used. The current change and the offset
            // argument are not read.
            long position = previous.position;
            callback.invoke(new Offset(position));
            return Unit.INSTANCE;
         }
         default: {
            FontScope visibilityScope = (FontScope)first;
            Composer composer = (Composer)second;
            ((Integer)third).getClass();
            visibilityScope.getClass();
            // The modifier fills 0.8 of the width and carries a 20.0 padding value before it
            // reaches Assertions.draw together with the callback.
            Assertions.draw(48, composer, AppHelpers.paddingEach(ModifierExtensions.fillMaxWidth(modifier, 0.8F), 0.0F, 0.0F, 0.0F, 20.0F, 7), callback);
            return Unit.INSTANCE;
         }
      }
   }
}
