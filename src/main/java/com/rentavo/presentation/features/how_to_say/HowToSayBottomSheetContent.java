/*
 * Emits the content of the how-to-say bottom sheet: a box filled to 0.9 of the available space
 * that holds a single HowToSayInputCard. On each pass it reads the current translation and input
 * text from their state holders. It then reuses or rebuilds seven callbacks from remembered slots:
 * six bound to view-model methods and one built from the scope, sheet state and dismiss callback.
 * The theme, typography, input state, enabled flag and send callback captured at construction go
 * to the card unchanged. A bit mask passed by the caller decides whether this content is emitted
 * or skipped.
 */
package com.rentavo.presentation.features.how_to_say;

import androidx.compose.material3.r;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.AlignmentHolder;
import unnamed.AppSessionTracker;
import unnamed.BaseDestination;
import unnamed.BoxComposables;
import unnamed.ComposerHandle;
import unnamed.ComposerEmpty;
import unnamed.ComposerRuntime;
import unnamed.ComposeNodeUpdater;
import unnamed.UiNodeFactory;
import unnamed.LocalValuesMap;
import unnamed.CoroutineContextProvider;
import unnamed.DividerFactory;
import unnamed.FieldState;
import unnamed.HowToSayScreenTheme;
import unnamed.IntrinsicMeasurePolicy;
import unnamed.InvokeFunction3;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.StateHolder6;
import unnamed.MutableValueHolder;
import unnamed.Modifier2;
import unnamed.TranslationResult;

/**
 * Holds everything the sheet content needs, captured once at construction; all fields are final,
 * so a change to any of them needs a new instance.
 */
public final class HowToSayBottomSheetContent implements InvokeFunction3 {
    public final HowToSayViewModel $viewModel;
    public final boolean $isInputEnabled;
    public final CoroutineContextProvider $scope;
    public final r $sheetState;
    public final Function0 $onDismiss;
    public final Function0 $onSendClick;
    public final HowToSayScreenTheme $colors;
    public final FieldState $typography;
    public final StateHolder6 $inputState;
    /**
     * The translation and input-text holders are read through getValue on every invocation, so the
     * card gets their current values rather than those from construction time.
     */
    public final StateHolder6 $translation$delegate;
    public final StateHolder6 $inputText$delegate;

    /**
     * The three MutableValueHolder arguments are stored in this order as the input state,
     * translation and input-text holders; swapping them would feed the wrong values to the card.
     */
    public HowToSayBottomSheetContent(HowToSayViewModel viewModel, boolean isInputEnabled, CoroutineContextProvider scope, r sheetState, Function0 onDismiss, Function0 onSendClick, HowToSayScreenTheme colors, FieldState typography, MutableValueHolder mutableState, MutableValueHolder mutableState2, MutableValueHolder mutableState3) {
        this.$viewModel = viewModel;
        this.$isInputEnabled = isInputEnabled;
        this.$scope = scope;
        this.$sheetState = sheetState;
        this.$onDismiss = onDismiss;
        this.$onSendClick = onSendClick;
        this.$colors = colors;
        this.$typography = typography;
        this.$inputState = mutableState;
        this.$translation$delegate = mutableState2;
        this.$inputText$delegate = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        DividerFactory dividerFactory = (DividerFactory) obj;
        ComposerHandle composer = (ComposerHandle) obj2;
        int intValue = (Integer) obj3;
        dividerFactory.getClass();
        // changed is false only when bit 16 is set and bit 1 is clear: 16 masks to 16, giving
        // false, while 17 masks to 17 and 0 masks to 0, both giving true. Together with the low
        // bit this decides below whether the box is emitted or the group is skipped.
        boolean changed = (intValue & 17) != 16;
        int bit = intValue & 1;
        ComposerRuntime composerImpl = (ComposerRuntime) composer;
        if (composerImpl.shouldExecute(bit, changed)) {
            // Box filling 0.9 of the available space that hosts the input card
            Modifier2 sizedModifier = ModifierExtensions.fillFraction(ModifierCompanion.INSTANCE, 0.9F);
            IntrinsicMeasurePolicy measurePolicy = BoxComposables.boxMeasurePolicy(AlignmentHolder.contentAlignment, false);
            int compositionKey = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValuesMap compositionContext = composerImpl.currentLocalMap();
            Modifier2 composedModifier = androidx.compose.ui.b.c(composerImpl, sizedModifier);
            UiNodeFactory.Companion.getClass();
            Function0 ctor = androidx.compose.ui.node.d.b;
            // The existing node is reused when the composer is not inserting, and one is created
            // from ctor only on insertion; the setters that follow then apply the measure policy,
            // local values, key hash and modifier to that node.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ctor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, measurePolicy, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.set(composerImpl, compositionContext, androidx.compose.ui.node.d.e);
            ComposeNodeUpdater.setKeyHash(composerImpl, compositionKey, androidx.compose.ui.node.d.g);
            ComposeNodeUpdater.applyUpdate(composerImpl, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.set(composerImpl, composedModifier, androidx.compose.ui.node.d.d);
            TranslationResult translationResult = (TranslationResult) $translation$delegate.getValue();
            String inputText = (String) $inputText$delegate.getValue();
            HowToSayViewModel viewModel = this.$viewModel;
            boolean vmChanged = composerImpl.changedInstance(viewModel);
            Object inputChangeRef = composerImpl.rememberedValue();
            AppSessionTracker emptyValue = ComposerEmpty.EMPTY;
            // A handler is rebuilt only when the view model instance differs from the last pass or
            // its slot is still empty; otherwise the stored object is reused, so the card keeps
            // the same callback objects across passes.
            if (vmChanged || inputChangeRef == emptyValue) {
                // Arity 1 matches onInputChange taking a String, which is why this handler is
                // later cast to Function1; the other five view-model handlers use 0 and are cast
                // to Function0.
                HowToSayScreenKt$HowToSayBottomSheet$5$1$1$1 created = new HowToSayScreenKt$HowToSayBottomSheet$5$1$1$1(1,
                        viewModel, HowToSayViewModel.class, "onInputChange", "onInputChange(Ljava/lang/String;)V", 0);
                composerImpl.updateRememberedValue(created);
                inputChangeRef = created;
            }
            BaseDestination inputChangeHandler = (BaseDestination) inputChangeRef;
            boolean sendInputChanged = composerImpl.changedInstance(viewModel);
            Object sendInputRef = composerImpl.rememberedValue();
            if (sendInputChanged || sendInputRef == emptyValue) {
                HowToSayScreenKt$HowToSayBottomSheet$5$1$2$1 created = new HowToSayScreenKt$HowToSayBottomSheet$5$1$2$1(0,
                        viewModel, HowToSayViewModel.class, "onSendInputClick", "onSendInputClick()V", 0);
                composerImpl.updateRememberedValue(created);
                sendInputRef = created;
            }
            BaseDestination sendInputHandler = (BaseDestination) sendInputRef;
            // Each handler takes the next remembered slot in turn, so the six view-model lookups
            // and the sheet lookup must keep this order on every pass.
            boolean speakerChanged = composerImpl.changedInstance(viewModel);
            Object speakerRef = composerImpl.rememberedValue();
            if (speakerChanged || speakerRef == emptyValue) {
                speakerRef = new HowToSayScreenKt$HowToSayBottomSheet$5$1$3$1(0, viewModel, HowToSayViewModel.class, "onSpeakerClick",
                        "onSpeakerClick()V", 0);
                composerImpl.updateRememberedValue(speakerRef);
            }
            BaseDestination speakerHandler = (BaseDestination) speakerRef;
            boolean sendChanged = composerImpl.changedInstance(viewModel);
            Object sendRef = composerImpl.rememberedValue();
            if (sendChanged || sendRef == emptyValue) {
                HowToSayScreenKt$HowToSayBottomSheet$5$1$4$1 created = new HowToSayScreenKt$HowToSayBottomSheet$5$1$4$1(0,
                        viewModel, HowToSayViewModel.class, "onSendClick", "onSendClick()V", 0);
                composerImpl.updateRememberedValue(created);
                sendRef = created;
            }
            BaseDestination sendHandler = (BaseDestination) sendRef;
            boolean stopChanged = composerImpl.changedInstance(viewModel);
            Object stopRef = composerImpl.rememberedValue();
            if (stopChanged || stopRef == emptyValue) {
                HowToSayScreenKt$HowToSayBottomSheet$5$1$5$1 created = new HowToSayScreenKt$HowToSayBottomSheet$5$1$5$1(0,
                        viewModel, HowToSayViewModel.class, "onRecordStopped", "onRecordStopped()V", 0);
                composerImpl.updateRememberedValue(created);
                stopRef = created;
            }
            BaseDestination stopHandler = (BaseDestination) stopRef;
            boolean cancelChanged = composerImpl.changedInstance(viewModel);
            Object cancelRef = composerImpl.rememberedValue();
            if (cancelChanged || cancelRef == emptyValue) {
                HowToSayScreenKt$HowToSayBottomSheet$5$1$6$1 created = new HowToSayScreenKt$HowToSayBottomSheet$5$1$6$1(0,
                        viewModel, HowToSayViewModel.class, "onRecordCancelled", "onRecordCancelled()V", 0);
                composerImpl.updateRememberedValue(created);
                cancelRef = created;
            }
            BaseDestination cancelHandler = (BaseDestination) cancelRef;
            Function1 inputChangeFn = (Function1) inputChangeHandler;
            Function0 sendInputFn = (Function0) sendInputHandler;
            CoroutineContextProvider localScope = $scope;
            boolean scopeChanged = composerImpl.changedInstance(localScope);
            r sheetState = $sheetState;
            // Bitwise | rather than || means changed is still called for sheetState and onDismiss
            // when an earlier check already returned true, so all three values are compared on
            // every pass.
            boolean scopeOrSheetChanged = scopeChanged | composerImpl.changed(sheetState);
            Function0 onDismiss = $onDismiss;
            boolean callbacksChanged = scopeOrSheetChanged | composerImpl.changed(onDismiss);
            Object sheetContentRef = composerImpl.rememberedValue();
            if (callbacksChanged || sheetContentRef == emptyValue) {
                // This handler depends only on the scope, sheet state and onDismiss, not on the
                // view model, so a new view model alone does not rebuild it.
                sheetContentRef = new HowToSayScreenKt$HowToSayBottomSheet$5$1$7$1(localScope, sheetState, onDismiss);
                composerImpl.updateRememberedValue(sheetContentRef);
            }
            Function0 sheetContentFn = (Function0) (BaseDestination) sheetContentRef;
            Function0 speakerFn = (Function0) speakerHandler;
            Function0 sendFn = (Function0) sendHandler;
            Function0 stopFn = (Function0) stopHandler;
            Function0 cancelFn = (Function0) cancelHandler;
            // Arguments are positional: the sheet handler sits between the send-input and speaker
            // handlers, null fills the twelfth slot, and the trailing 0 is passed as the final
            // int.
            HowToSayComposablesKt.HowToSayInputCard(translationResult, inputText, $isInputEnabled, inputChangeFn, sendInputFn, sheetContentFn, speakerFn, sendFn, $onSendClick, stopFn, cancelFn, null, $colors, $typography, $inputState, composerImpl, 0);
            // Closes the box node started above, pairing with startReusableNode.
            composerImpl.end(true);
        } else {
            // When skipped, no state is read and no handler is created on this pass.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
