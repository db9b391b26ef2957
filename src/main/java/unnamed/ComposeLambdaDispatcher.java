/*
 * One three-argument Compose lambda whose behaviour is picked by kind, a byte fixed at
 * construction, with every case using the same captured content function. Most cases are item or
 * container bodies that take a scope, the Composer and a changed mask, and either draw their
 * content or skip the group. Two cases build and return a modifier inside a replaceable group, and
 * the default case is a measure block that returns a layout result. Every case casts its arguments
 * directly, so callers must pass argument types that match the chosen kind.
 */
package unnamed;

import com.rentavo.presentation.ui.screens.lessons.contentLibrary.ContentLibraryUiKt;
import com.rentavo.presentation.ui.screens.onboarding.quiz.QuizScreenComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposeLambdaDispatcher implements InvokeFunction3 {
    /**
     * Selects the case in invoke: values 0 to 7 each have their own case, and any other value runs
     * the measure block.
     */
    public final byte kind;
    public final Function0 content;

    public ComposeLambdaDispatcher(Function0 content, byte kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte kind = this.kind;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        Function0 content = this.content;
        // Zero serves as the false value of execute in case 0 and as the fallback height in the
        // default case.
        int i = 0;
        switch (kind) {
            case 0: {
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                // Bits 0 and 4 of the changed mask decide whether to run, and the body may be
                // skipped only when (changed & 17) == 16. For example, changed 16 gives false,
                // while 0 or 17 gives true.
                int execute = (changed & 17) != 16 ? 1 : i;
                int flags = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags, execute != 0)) {
                    // Passes 80, a padded companion modifier and content to AvatarWithLabel, with
                    // 438 and 0 as fixed masks for that call.
                    ComposeHelpers3.AvatarWithLabel(80.0f, null, PaddingModifiers.symmetricPadding(4.0f, modifierCompanion, 0.0f, 2), content, composerImpl, 438, 0);
                } else {
                    // Skipping jumps past the group that this body would have written, so the slot
                    // table stays aligned.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier2 modifier = (Modifier2) obj;
                Composer composer = (Composer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The endReplaceableGroup just before the return closes this group on both
                // branches below.
                composerImpl.startReplaceableGroup(-756081143);
                ProvidedValueHolder providedValueHolder = (ProvidedValueHolder) composerImpl.consume(ProvidedLocals.INSTANCE);
                SubchannelPicker subchannelPicker;
                // When a provided value exists, no remembered object is needed, so an empty group
                // is opened and closed to keep the group structure the same on both paths, and the
                // picker is null.
                if (providedValueHolder != null) {
                    composerImpl.startReplaceableGroup(-1604682242);
                    composerImpl.endReplaceableGroup(false);
                    subchannelPicker = null;
                } else {
                    composerImpl.startReplaceableGroup(-1604549624);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // ComposerEmpty marks an unfilled remember slot on first composition, and
                    // captureInto creates the picker then. Later compositions reuse the remembered
                    // one.
                    subchannelPicker = (SubchannelPicker) (rememberedValue == ComposerEmpty.INSTANCE ? StringBuildUtilsKt.captureInto(composerImpl) : rememberedValue);
                    composerImpl.endReplaceableGroup(false);
                }
                // The clickable modifier is built on the bare companion rather than the incoming
                // modifier, is always enabled, and runs content on click.
                Modifier2 clickableModifier = ClickableModifiers.clickableModifier(modifierCompanion, subchannelPicker, providedValueHolder, true, null, null, content);
                composerImpl.endReplaceableGroup(false);
                return clickableModifier;
            }
            case 2: {
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                boolean execute = (changed & 17) != 16;
                int flags = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags, execute)) {
                    ContentLibraryUiKt.DailyCompletedBadge(content, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                boolean execute = (changed & 17) != 16;
                int flags = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags, execute)) {
                    ContentLibraryUiKt.DailyCompletedBadge(content, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Modifier2 modifier = (Modifier2) obj;
                Composer composer = (Composer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceableGroup(475282765);
                // Here content is read as a Boolean, so for this kind it must return one.
                boolean booleanValue = (Boolean) content.invoke();
                // The five offsets depend on the flag: true gives -25, -25, -25, -25 and 0, while
                // false gives -5, -5, -8, 5 and 12. Both use colorBlack8 from the local colour
                // scheme.
                Modifier2 shadowBorder = SurfaceModifiers.withShadowBorder(modifier, ((CustomColorScheme) composerImpl.consume(LocalCustomColors.INSTANCE)).colorBlack8, booleanValue ? -25.0f : -5.0f,
                        booleanValue ? -25.0f : -5.0f, booleanValue ? -25.0f : -8.0f, !booleanValue ? 5.0f : -25.0f,
                        booleanValue ? 0.0f : 12.0f, 0.0f, 64);
                composerImpl.endReplaceableGroup(false);
                return shadowBorder;
            }
            case 5: {
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                boolean execute = (changed & 17) != 16;
                int flags = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags, execute)) {
                    // A 12-wide spacer comes before the content.
                    ModifierHelpers.Spacer(composerImpl, ModifierExtensions.width(modifierCompanion, 12.0f));
                    DescriptorFactory.Content(content, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                FontScope fontScope = (FontScope) obj;
                Composer composer = (Composer) obj2;
                // This case ignores the changed mask and always calls ContinueButton, with content
                // as its second argument and 5 as its last mask.
                QuizScreenComposablesKt.ContinueButton(null, this.content, null, composer, 0, 5);
                return Unit.INSTANCE;
            }
            case 7: {
                ContainerScope containerScope = (ContainerScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                boolean execute = (changed & 17) != 16;
                int flags = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags, execute)) {
                    // Opens and closes an empty group, so nothing is drawn even when the body
                    // runs.
                    composerImpl.startReplaceableGroup(1155130087);
                    composerImpl.endReplaceableGroup(false);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                MeasureScopeBase measureScopeBase = (MeasureScopeBase) obj;
                ValueMapper valueMapper = (ValueMapper) obj2;
                PackedSizeInfo packedSizeInfo = (PackedSizeInfo) obj3;
                // For this kind, content must return a DimensionValue, and its value is the wanted
                // height.
                float value = ((DimensionValue) content.invoke()).value;
                long constraints = packedSizeInfo.value;
                // An unspecified dimension leaves the minimum height at zero.
                int minHeight = ConstraintUtils.constrainHeight(!DimensionValue.isUnspecified(value, Float.NaN) ? measureScopeBase.toPx(value) : i, constraints);
                // minHeight is packed into a copy of the incoming constraints, which valueMapper
                // converts into the dimensions used for the layout.
                Dimensions dimensions = valueMapper.toDpSize(PackedSizeInfo.pack(packedSizeInfo.value, 0, 0, minHeight, 0, 11));
                // The layout takes the converted height and width, and a LayoutPlacer of kind 13
                // holding the same dimensions does the placing.
                return MeasureScopeBase.layout(measureScopeBase, dimensions.height, dimensions.width, new LayoutPlacer(dimensions, (byte) 13));
            }
        }
    }
}
