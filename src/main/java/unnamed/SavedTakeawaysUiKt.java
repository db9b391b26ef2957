/*
 * Composable pieces for a saved-takeaways screen, plus two small helpers. Both buttons build a
 * shadowed, filled, clipped, clickable row node by hand through the composer, place an icon in it,
 * and register a restart block so the runtime can rerun them with the same arguments. Each
 * composable packs its argument states into a dirty mask to decide whether its body can be
 * skipped.
 */
package unnamed;

import com.rentavo.app.R;

import kotlin.jvm.functions.Function0;

public abstract class SavedTakeawaysUiKt {
    public static final void SpeakerIconButton(Function0 function0, Composer composer, int i) {
        // Throws a null pointer exception at once when no click handler is given.
        function0.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(802040507);
        // The handler's state goes in bits 1 to 3 (4 when it changed, 2 when it did not) and is
        // ORed over the caller's bits in i.
        int dirty = (composerImpl.changed(function0) ? 4 : 2) | i;
        // With i at 0 and an unchanged handler, dirty is 2, so dirty & 3 equals 2 and the body may
        // be skipped; a changed handler gives 4 and forces it to run.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // A 32 by 32 box. The shadow, background and clip all use the same button shape, so
            // they share one outline.
            Modifier sized = AppHelpers.height(AppHelpers.width(modifierCompanion, 32.0f), 32.0f);
            CompositionLocal shapeLocal = ShapeLocals.local;
            Modifier clipped = ClipModifiers.clip(AppUtils4.background(DispatcherUtils.applyShadow(sized, 5.0f, ((CustomShape) composerImpl.consume(shapeLocal)).roundedChatPronunciationSpeakerButton, Palette.shadow20, 20), ((CustomColorScheme) composerImpl.consume(ColorSchemeLocals.local)).background,
                    ((CustomShape) composerImpl.consume(shapeLocal)).roundedChatPronunciationSpeakerButton), ((CustomShape) composerImpl.consume(shapeLocal)).roundedChatPronunciationSpeakerButton);
            // The remembered click wrapper is rebuilt only when the handler changed or nothing is
            // remembered yet; otherwise recompositions keep the same instance.
            int invalid = (dirty & 0xe) == 4 ? 1 : 0;
            Object rememberedValue = composerImpl.rememberedValue();
            if (invalid != 0 || rememberedValue == ComposerEmpty.INSTANCE) {
                rememberedValue = new ClickWrapper(function0, (byte) 11);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Modifier clickable = ClickableModifiers.clickable(clipped, false, null, null, (Function0) rememberedValue, 15);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            MeasurePolicy measurePolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composerImpl, 48);
            int compositeKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.b.c(composerImpl, clickable);
            UiNodeFactory.Companion.getClass();
            Function0 constructor = androidx.compose.ui.node.d.b;
            // A new node is created while inserting and the existing one is reused otherwise; the
            // updaters below then set its measure policy, locals, key hash and modifier.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, measurePolicy, androidx.compose.ui.node.d.f);
            Updaters.set(composerImpl, localMap, androidx.compose.ui.node.d.e);
            Updaters.setKeyHash(composerImpl, compositeKeyHash, androidx.compose.ui.node.d.g);
            Updaters.reconcile(composerImpl, androidx.compose.ui.node.d.h_2);
            Updaters.set(composerImpl, materialized, androidx.compose.ui.node.d.d);
            IconImages.icon(CodecHolder.painterResource(R.drawable.ic_fluent_speaker_gray, composerImpl, 6), Paddings.all(modifierCompanion, 7.0f).then(new SolidBackgroundElement()), null, null, composerImpl, 48,
                    120);
            // Closes the node opened by startReusableNode.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When a scope comes back, its block reruns this function with the same handler and flags.
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposableRestarter(function0, i, (byte) 22);
        }
    }

    public static final void BookmarkToggleButton(int i, Composer composer, Function0 function0, boolean z) {
        function0.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1179521088);
        // Puts the handler in bits 1 to 3 (4 changed, 2 same) and the flag in bits 4 to 6 (32
        // changed, 16 same).
        int dirty = i | (composerImpl.changed(function0) ? 4 : 2) | (composerImpl.changedFlag(z) ? 32 : 16);
        // Skippable only when dirty & 0x13 is 18. For example, i at 0 with nothing changed gives 2
        // | 16 = 18.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier sized = AppHelpers.height(AppHelpers.width(Paddings.padding(modifierCompanion, 12.0f, 0.0f, 0.0f, 0.0f, 14), 78.0f), 32.0f);
            CompositionLocal shapeLocal = ShapeLocals.local;
            Modifier clipped = ClipModifiers.clip(AppUtils4.background(DispatcherUtils.applyShadow(sized, 5.0f, ((CustomShape) composerImpl.consume(shapeLocal)).roundedChatPronunciationSpeakerButton, Palette.shadow20, 20), ((CustomColorScheme) composerImpl.consume(ColorSchemeLocals.local)).background,
                    ((CustomShape) composerImpl.consume(shapeLocal)).roundedChatPronunciationSpeakerButton), ((CustomShape) composerImpl.consume(shapeLocal)).roundedChatPronunciationSpeakerButton);
            // Keyed on the handler only. The wrapper does not capture z, so toggling z keeps the
            // remembered value.
            int invalid = (dirty & 0xe) == 4 ? 1 : 0;
            Object rememberedValue = composerImpl.rememberedValue();
            if (invalid != 0 || rememberedValue == ComposerEmpty.INSTANCE) {
                rememberedValue = new ClickWrapper(function0, (byte) 10);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Modifier clickable = ClickableModifiers.clickable(clipped, false, null, null, (Function0) rememberedValue, 15);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            MeasurePolicy measurePolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.center, centerVertically, composerImpl, 54);
            int compositeKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.b.c(composerImpl, clickable);
            UiNodeFactory.Companion.getClass();
            Function0 constructor = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, measurePolicy, androidx.compose.ui.node.d.f);
            Updaters.set(composerImpl, localMap, androidx.compose.ui.node.d.e);
            Updaters.setKeyHash(composerImpl, compositeKeyHash, androidx.compose.ui.node.d.g);
            Updaters.reconcile(composerImpl, androidx.compose.ui.node.d.h_2);
            Updaters.set(composerImpl, materialized, androidx.compose.ui.node.d.d);
            // z chooses between the filled icon with the saved label and the outline icon with the
            // save label.
            IconImages.image(ImageResources.painterFor(z ? R.drawable.ic_bookmark_fill : R.drawable.ic_bookmark, composerImpl, 0),
                    Paddings.padding(modifierCompanion, 0.0f, 0.0f, 4.0f, 0.0f, 11), null, null, 0.0f, null, composerImpl, 440, 120);
            Texts.text(StringResources.stringResource(composerImpl, z ? R.string.saved : R.string.save), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0,
                    TextStyles.copy(((CustomTypography) composerImpl.consume(TypographyLocals.local)).label, Palette.labelText, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, 16777214),
                    composerImpl, 0, 0, 131070);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new BookmarkToggleRestarter(function0, z, i);
        }
    }

    public static final void ConfirmationDialog(String title, String message, String confirmText, String cancelText, boolean emphasized, boolean loading, boolean visible,
            Function0 onConfirm, Function0 onDismiss, Function0 onCancel, Composer composer, int i) {
        // Null text arguments fail here, before any group is opened.
        title.getClass();
        message.getClass();
        confirmText.getClass();
        cancelText.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-483338107);
        int dirty;
        // Each argument has a 3-bit slot, starting at bit 1. If the caller already filled a slot
        // in i, that state is kept; otherwise the value is compared here. For example, a changed
        // title gives 4 and an unchanged message gives 16.
        if ((i & 6) == 0) {
            dirty = (composerImpl.changedValue(title) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composerImpl.changedValue(message) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composerImpl.changedValue(confirmText) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            dirty |= composerImpl.changedValue(cancelText) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            dirty |= composerImpl.changedFlag(emphasized) ? 16384 : 8192;
        }
        if ((0x30000 & i) == 0) {
            dirty |= composerImpl.changedFlag(loading) ? 131072 : 65536;
        }
        if ((0x180000 & i) == 0) {
            dirty |= composerImpl.changedFlag(visible) ? 1048576 : 524288;
        }
        if ((0xc00000 & i) == 0) {
            dirty |= composerImpl.changed(onConfirm) ? 8388608 : 4194304;
        }
        if ((0x6000000 & i) == 0) {
            dirty |= composerImpl.changed(onDismiss) ? 67108864 : 33554432;
        }
        if ((0x30000000 & i) == 0) {
            dirty |= composerImpl.changed(onCancel) ? 536870912 : 268435456;
        }
        // The mask keeps bit 0 and each slot's unchanged bit; 306783378 is that mask with bit 0
        // clear. So the body may skip only when all ten arguments are unchanged and bit 0 is not
        // set.
        if (composerImpl.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            // Each branch has its own replace-group key, so showing or hiding the dialog swaps the
            // whole group; the hidden branch emits nothing.
            if (visible) {
                composerImpl.startReplaceGroup(1900181850);
                // dirty >> 24 & 0xe moves onDismiss's slot down from bits 25 to 27 into bits 1 to
                // 3, its position as the dialog's first argument. 0x180 is then ORed in for the
                // content lambda's slot.
                androidx.compose.ui.window.b.a(onDismiss, null,
                        ComposableLambdas.rememberLambda(-657023213, new ConfirmationDialogContent(loading, title, message, confirmText, cancelText, onCancel, onConfirm, emphasized), composerImpl), composerImpl,
                        dirty >> 24 & 0xe | 0x180, 2);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1902306621);
                composerImpl.end(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ConfirmationDialogRestarter(title, message, confirmText, cancelText, emphasized, loading, visible, onConfirm, onDismiss, onCancel, i);
        }
    }

    public static final int getBitField(int i, int i2) {
        // Returns the 5 bits that start at bit i2; for example, i = 96 and i2 = 5 give 3.
        return (i >> i2) & 31;
    }

    public static void addSuppressedSafely(Throwable th, Throwable th2) {
        try {
            // Looked up by reflection, and any exception is swallowed, so when the call cannot be
            // made th is left without the suppressed entry.
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, th2);
        } catch (Exception unused) {
        }
    }
}
