/*
 * Builds a "how to say" bottom sheet for a composition runtime. HowToSayBottomSheetWrapper gets a
 * HowToSayViewModel from a ViewModel store it remembers, wires a speech-permission handler to the
 * recognizer's results, and then calls HowToSayBottomSheet. HowToSayBottomSheet turns the view
 * model's translationState, inputText, inputEnabled and recordingState streams into observed
 * state, starts keyed effects that share one remembered coroutine scope and sheet state, and shows
 * the sheet with a content lambda. HowToSayContent lays out a header, TranslationResult and an
 * input field. TranslationResult picks a layout for each TranslationState subtype, using
 * HowToSayInputCard, StatusText and ActionButtons. Each composable packs per-parameter change
 * flags into ints, 3 bits per parameter with 4 meaning changed and 2 meaning unchanged, and passes
 * them on to its children.
 */
package com.rentavo.presentation.features.how_to_say;

import android.content.Context;

import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.material3.SheetValue;
import androidx.compose.material3.o;
import androidx.compose.material3.r;
import androidx.compose.runtime.l;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.platform.g;

import com.rentavo.app.R;

import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import unnamed.AlignmentHolder;
import unnamed.ArgumentChecks;
import unnamed.ArrangementAlignmentLambda;
import unnamed.ArrangementConstants;
import unnamed.BackgroundModifiers;
import unnamed.BoxPolicies;
import unnamed.BoxPolicy;
import unnamed.ClipModifiers;
import unnamed.ColorValue2;
import unnamed.ColumnPolicies;
import unnamed.ColumnPolicy;
import unnamed.ComposableCaptureLambda;
import unnamed.ComposableLambdas;
import unnamed.ComposeErrors;
import unnamed.ComposeHelpers;
import unnamed.ComposeInlines;
import unnamed.ComposeNodeUpdater;
import unnamed.ComposeScreenHelpers;
import unnamed.ComposeUtils2;
import unnamed.ComposerEmpty;
import unnamed.ContentRestartLambda;
import unnamed.CoroutineContextProvider;
import unnamed.DefaultExtrasProvider;
import unnamed.DividerComposables;
import unnamed.EmptyValue;
import unnamed.EmptyViewModelExtras;
import unnamed.FieldState;
import unnamed.FunctionRef;
import unnamed.HeaderButtons;
import unnamed.HorizontalBias;
import unnamed.HowToSayScreenTheme;
import unnamed.IconComposables;
import unnamed.InputCardRestartLambda;
import unnamed.InputFieldComposables;
import unnamed.InsetModifiers;
import unnamed.KotlinClassRef;
import unnamed.LauncherCallback;
import unnamed.LocalValueMap;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.ModifierHelpers;
import unnamed.MultiActionFunction3;
import unnamed.ObservedState;
import unnamed.PaddingModifiers;
import unnamed.PainterResolver;
import unnamed.PermissionHost;
import unnamed.PermissionHostLocal;
import unnamed.RecordingWordState;
import unnamed.ResourceInlines;
import unnamed.RestartScope;
import unnamed.RowPolicies;
import unnamed.RowPolicy;
import unnamed.ScopedViewModelStore;
import unnamed.ShapeValue;
import unnamed.SheetHiddenCallback;
import unnamed.SpacedAlignedArrangement;
import unnamed.SpeechErrorMessageLambda;
import unnamed.SpeechPermissionEffects;
import unnamed.StringResources;
import unnamed.SwitchedFunction0;
import unnamed.TextAlignValue;
import unnamed.TextAppearance;
import unnamed.TextComposables;
import unnamed.TranslationFailure;
import unnamed.TranslationIdle;
import unnamed.TranslationLoading;
import unnamed.TranslationRestartLambda;
import unnamed.TranslationState;
import unnamed.TranslationSuccess;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;
import unnamed.UiNodeFactory;
import unnamed.VerticalArrangement;
import unnamed.VerticalBias;
import unnamed.ViewModelExtras;
import unnamed.ViewModelFactory;
import unnamed.ViewModelResolver;
import unnamed.ViewModelStoreHolder;
import unnamed.WeightModifier;
import unnamed.WordSummaryRowLambda;
import unnamed.WrapperRestartLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public abstract class HowToSayComposablesKt {
    public static final void HowToSayBottomSheet(HowToSayViewModel viewModel, LauncherCallback launcher, Function0 onDismiss, Function1 onSend, Function0 onAction, Modifier2 modifier, HowToSayScreenTheme theme, r sheetState, UiComposer composer, int changed) {
        // Calling getClass on a null callback throws NullPointerException, so these calls reject
        // null onDismiss, onSend and onAction before any group is opened. viewModel, launcher,
        // modifier, theme and sheetState get no such check.
        onDismiss.getClass();
        onSend.getClass();
        onAction.getClass();
        UiComposerImpl comp = (UiComposerImpl) composer;
        // Opens the restart group that endRestartGroup closes at the bottom. Every path through
        // the method, including the skip branch, has to reach that end call so the group stays
        // balanced.
        comp.startRestartGroup(2095861859);
        int changed1 = changed;
        // Slot 0 (bits 1-3, mask 6) holds viewModel's flag. It is compared only when the caller
        // left the slot at zero, so a caller that already knows the answer saves the comparison.
        if ((changed & 6) == 0) {
            changed1 |= (comp.changedInstance(viewModel) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            // When the caller sets bit 0x40, launcher is compared by instance; otherwise it is
            // compared with changed. Either way the result lands in slot 1: 32 means changed and
            // 16 means unchanged.
            changed1 |= ((changed & 0x40) == 0 ? comp.changed(launcher) : comp.changedInstance(launcher)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            changed1 |= comp.changedInstance(onDismiss) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            changed1 |= comp.changedInstance(onSend) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            changed1 |= comp.changedInstance(onAction) ? 16384 : 8192;
        }
        // The slots for modifier, theme and sheetState get constant bits rather than comparisons.
        // This is because those three are either taken from the caller unchanged or replaced by
        // defaults below.
        int updateOr = 0x30000 | changed1;
        if ((changed & 0x180000) == 0) {
            updateOr |= 0xb0000;
        }
        if ((changed & 0xc00000) == 0) {
            updateOr |= 0x400000;
        }
        boolean z = true;
        HowToSayScreenTheme localTheme = theme;
        r sheetState2 = sheetState;
        Modifier2 currentModifier = modifier;
        // The body runs unless bit 0 is clear and every slot under mask 0x492493 holds the
        // "unchanged" value 2. When all eight slots read 2, the masked value is exactly 0x492492
        // (4793490), and the group is skipped.
        if (comp.shouldExecute(updateOr & 1, (0x492493 & updateOr) != 4793490)) {
            comp.startDefaults();
            int localChanged = updateOr;
            // The caller's modifier, theme and sheetState are kept only when bit 0 of changed is
            // set and the defaults are still valid. In every other case the else branch replaces
            // them, even if the caller passed non-null values.
            if ((changed & 1) != 0 && !comp.getDefaultsInvalid()) {
                comp.skipToGroupEnd();
                currentModifier = modifier;
                localTheme = theme;
                sheetState2 = sheetState;
                // The mask 0xfe07ffff clears bits 19-24, the theme and sheetState slots, in both
                // branches. This stops later flag arithmetic from reading stale comparison results
                // for those two values.
                localChanged = updateOr & 0xfe07ffff;
            } else {
                // Default theme, sheet state and modifier when the caller supplied none
                HowToSayScreenTheme localTheme2 = new HowToSayScreenTheme();
                localTheme = localTheme2;
                sheetState2 = o.f(6, comp, 2);
                currentModifier = ModifierCompanion.INSTANCE;
                localChanged = updateOr & 0xfe07ffff;
            }
            comp.endDefaults();
            // remembered values come back in call order. On first composition rememberedValue
            // returns ComposerEmpty.EMPTY, so the scope is created once and the same scope is
            // reused on every recomposition by the effects and the sheet content.
            Object next = comp.rememberedValue();
            EmptyValue composeNode = ComposerEmpty.EMPTY;
            if (next == composeNode) {
                next = ComposeUtils2.rememberCoroutineScope(EmptyCoroutineContext.a, comp);
                comp.updateRememberedValue(next);
            }
            CoroutineContextProvider scope = (CoroutineContextProvider) next;
            // The Context comes from the composition locals. Because it is a key of the
            // permission-aware recording callback below, a new Context rebuilds that callback.
            Context context = (Context) comp.consume(g.b);
            // The FieldState is created once and kept for the life of this composition. It is
            // shared between the sheet-value effect and the sheet content, so both work on the
            // same instance.
            Object next2 = comp.rememberedValue();
            if (next2 == composeNode) {
                next2 = new FieldState();
                comp.updateRememberedValue(next2);
            }
            FieldState recordingWordState = (FieldState) next2;
            // Each view-model stream becomes observed state. inputEnabled is unwrapped to a
            // boolean right away, so any change to it recomposes this function; the other three
            // are passed on as state objects.
            ObservedState translationState = androidx.lifecycle.compose.a.c(viewModel.translationState, comp);
            ObservedState inputText = androidx.lifecycle.compose.a.c(viewModel.inputText, comp);
            boolean booleanValue = ((Boolean) androidx.lifecycle.compose.a.c(viewModel.inputEnabled, comp).getValue()).booleanValue();
            ObservedState recordingState = androidx.lifecycle.compose.a.c(viewModel.recordingState, comp);
            // The StartRecordingIfPermitted callback is rebuilt when context or viewModel change,
            // or when launcher changed. launcher counts as changed either when its slot reads 32,
            // i.e. 4 << 3, or when bit 0x40 asks for an instance comparison and that comparison
            // reports a change.
            boolean switchOr = comp.changedInstance(context) | comp.changedInstance(viewModel);
            boolean switchOr2 = ((localChanged & 0x70) == 32 || (localChanged & 0x40) != 0 && comp.changedInstance(launcher)) | switchOr;
            Object next3 = comp.rememberedValue();
            if (switchOr2 || next3 == composeNode) {
                Object startRecordingIfPermitted = new StartRecordingIfPermitted(context, viewModel, launcher);
                comp.updateRememberedValue(startRecordingIfPermitted);
                next3 = startRecordingIfPermitted;
            }
            Function0 startRecordingIfPermitted2 = (Function0) next3;
            Unit unit = Unit.INSTANCE;
            boolean hasChanged = comp.changedInstance(viewModel);
            Object next4 = comp.rememberedValue();
            // The effect block is rebuilt only when viewModel changes. Keying the effect on
            // Unit.INSTANCE gives it a key that never differs between compositions.
            if (hasChanged || next4 == composeNode) {
                Object howToSayScreenKt$HowToSayBottomSheet$1$12 = new HowToSayScreenKt$HowToSayBottomSheet$1$1(viewModel, null);
                comp.updateRememberedValue(howToSayScreenKt$HowToSayBottomSheet$1$12);
                next4 = howToSayScreenKt$HowToSayBottomSheet$1$12;
            }
            ComposeUtils2.launchedEffect(comp, unit, (Function2) next4);
            // This effect is keyed on the SheetValue read from sheetState2, so each new sheet
            // value gives the effect a new key. The block is rebuilt when sheetState2 itself
            // changes and receives the shared recordingWordState.
            SheetValue sheetValue = sheetState2.c();
            boolean hasChanged2 = comp.changed(sheetState2);
            Object next5 = comp.rememberedValue();
            if (hasChanged2 || next5 == composeNode) {
                Object howToSayScreenKt$HowToSayBottomSheet$2$1 = new HowToSayScreenKt$HowToSayBottomSheet$2$1(sheetState2, recordingWordState, null);
                comp.updateRememberedValue(howToSayScreenKt$HowToSayBottomSheet$2$1);
                next5 = howToSayScreenKt$HowToSayBottomSheet$2$1;
            }
            ComposeUtils2.launchedEffect(comp, sheetValue, (Function2) next5);
            boolean hasChanged3 = comp.changedInstance(viewModel);
            // (localChanged & 0x1c00) == 0x800 tests whether onSend's slot (bits 10-12) holds 4,
            // i.e. changed, since 4 << 9 = 0x800. z is always true, so the last term means
            // "onDismiss changed": 0x380 masks slot 2, and 4 << 6 = 0x100.
            boolean hasChanged4 = hasChanged3 | ((localChanged & 0x1c00) == 0x800);
            boolean hasChanged5 = hasChanged4 | comp.changedInstance(scope);
            boolean hasChanged6 = hasChanged5 | comp.changed(sheetState2);
            boolean hasChanged7 = hasChanged6 | (((localChanged & 0x380) == 0x100) ? z : false);
            Object next6 = comp.rememberedValue();
            // The send-effect block captures viewModel, onSend, the shared scope, sheetState2 and
            // onDismiss. It is rebuilt if any of them changed, but the effect it feeds is keyed on
            // viewModel alone.
            if (hasChanged7 || next6 == composeNode) {
                Object howToSayScreenKt$HowToSayBottomSheet$3$1 = new HowToSayScreenKt$HowToSayBottomSheet$3$1(viewModel, onSend, scope, sheetState2, onDismiss, null);
                comp.updateRememberedValue(howToSayScreenKt$HowToSayBottomSheet$3$1);
                next6 = howToSayScreenKt$HowToSayBottomSheet$3$1;
            }
            ComposeUtils2.launchedEffect(comp, viewModel, (Function2) next6);
            boolean hasChanged8 = comp.changedInstance(viewModel);
            // This does the same as the onSend chain for onAction, whose slot is bits 13-15: 4 <<
            // 12 = 0x4000 means changed. A second effect is registered, also keyed on viewModel,
            // with a block that captures onAction in place of onSend.
            boolean hasChanged9 = hasChanged8 | ((localChanged & 0xe000) == 0x4000);
            boolean hasChanged10 = hasChanged9 | comp.changedInstance(scope);
            boolean hasChanged11 = hasChanged10 | comp.changed(sheetState2);
            boolean hasChanged12 = hasChanged11 | (((localChanged & 0x380) == 0x100) ? z : false);
            Object next7 = comp.rememberedValue();
            if (hasChanged12 || next7 == composeNode) {
                Object howToSayScreenKt$HowToSayBottomSheet$4$1 = new HowToSayScreenKt$HowToSayBottomSheet$4$1(viewModel, onAction, scope, sheetState2, onDismiss, null);
                comp.updateRememberedValue(howToSayScreenKt$HowToSayBottomSheet$4$1);
                next7 = howToSayScreenKt$HowToSayBottomSheet$4$1;
            }
            ComposeUtils2.launchedEffect(comp, viewModel, (Function2) next7);
            // Shows the sheet with onDismiss, the chosen modifier and sheet state, the theme's
            // shape and background, and a copy of BLACK built with 0.5F. The content lambda is
            // remembered under a fixed key and captures all the state gathered above. In the
            // flags, (localChanged >> 6) & 0xe moves onDismiss's slot (bits 7-9) to slot 0, and
            // (localChanged >> 12) & 0x70 moves modifier's slot (bits 16-18) to slot 1.
            o.a(onDismiss, currentModifier, sheetState2, 0.0F, false, localTheme.sheetShape, localTheme.backgroundColor, 0L,
                    ColorValue2.copy(ColorValue2.BLACK, 0.5F, 0.0F, 0.0F, 0.0F, 14), null, null,
                    null, ComposableLambdas.rememberComposableLambda(507073093, new HowToSayBottomSheetContent(viewModel, booleanValue, scope, sheetState2, onDismiss, startRecordingIfPermitted2, localTheme, recordingWordState, recordingState, inputText, translationState), comp), comp, ((localChanged >> 6) & 0xe) | 0x30000000 | ((localChanged >> 12) & 0x70), 3078, 6552);
        } else {
            comp.skipToGroupEnd();
        }
        RestartScope restartScope = comp.endRestartGroup();
        if (restartScope != null) {
            // The restart lambda captures the resolved modifier, theme and sheet state, not the
            // raw parameters, together with the caller's original changed flags.
            restartScope.block = new ComposableCaptureLambda(viewModel, launcher, onDismiss, onSend, onAction, currentModifier, localTheme, sheetState2, changed);
        }
    }

    public static final void hideBottomSheet(CoroutineContextProvider scope, r sheetState, Function0 onDismiss) {
        // Launches the hide coroutine in the given scope and attaches SheetHiddenCallback, built
        // with sheetState and onDismiss, through invokeOnCompletion. That callback runs however
        // the job completes, including by cancellation.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HowToSayScreenKt$HowToSayBottomSheet$hideBottomSheet$1(sheetState, null)).invokeOnCompletion(new SheetHiddenCallback(sheetState, onDismiss, (byte) 0));
    }

    public static final void HowToSayBottomSheetWrapper(ViewModelFactory owner, LauncherCallback launcher, Function0 onDismiss, Function1 onSend, Function0 onAction, UiComposer composer, int changed) {
        // Only owner and onDismiss are null-checked here. launcher, onSend and onAction are passed
        // straight through to HowToSayBottomSheet, which checks onSend and onAction itself.
        owner.getClass();
        onDismiss.getClass();
        UiComposerImpl comp = (UiComposerImpl) composer;
        comp.startRestartGroup(-1709869107);
        // All five parameters are compared on every call, whatever the caller's bits say, and the
        // results are ORed over changed. The skip test then checks mask 0x2493 against 0x2492,
        // which is slots 0-4 all reading "unchanged" with bit 0 clear.
        int changed1 = changed | (comp.changedInstance(owner) ? 4 : 2) | (comp.changedInstance(launcher) ? 32 : 16) | (comp.changedInstance(onDismiss) ? 256 : 128) | (comp.changedInstance(onSend) ? 2048 : 1024) | (comp.changedInstance(onAction) ? 16384 : 8192);
        if (comp.shouldExecute(changed1 & 1, (changed1 & 0x2493) != 9362)) {
            Context context = (Context) comp.consume(g.b);
            PermissionHost permissionHost = (PermissionHost) comp.consume(PermissionHostLocal.LOCAL);
            // The store and the holder that wraps it are each created once. Later recompositions
            // therefore resolve the view model from the same store instance.
            Object next = comp.rememberedValue();
            EmptyValue composeNode = ComposerEmpty.EMPTY;
            if (next == composeNode) {
                next = new ScopedViewModelStore();
                comp.updateRememberedValue(next);
            }
            ScopedViewModelStore store = (ScopedViewModelStore) next;
            Object next2 = comp.rememberedValue();
            if (next2 == composeNode) {
                next2 = new ViewModelStoreHolder(store);
                comp.updateRememberedValue(next2);
            }
            ViewModelStoreHolder holder = (ViewModelStoreHolder) next2;
            // The view model is looked up again only when owner changes. The lookup key is fixed
            // for the class, so the same store gives back the same instance whenever it still
            // holds one.
            boolean hasChanged = comp.changed(owner);
            Object next3 = comp.rememberedValue();
            if (hasChanged || next3 == composeNode) {
                holder.getClass();
                ScopedViewModelStore store2 = holder.store;
                // Creation extras come from the holder when it implements DefaultExtrasProvider;
                // otherwise EmptyViewModelExtras is used. The resolver combines the store, owner
                // and these extras.
                ViewModelExtras defaultViewModelCreationExtras = (Object) holder instanceof DefaultExtrasProvider ? ((DefaultExtrasProvider) (Object) holder).getDefaultViewModelCreationExtras() : EmptyViewModelExtras.INSTANCE;
                store2.getClass();
                defaultViewModelCreationExtras.getClass();
                ViewModelResolver resolver = new ViewModelResolver(store2, owner, defaultViewModelCreationExtras);
                KotlinClassRef modelClass = Reflection.getOrCreateKotlinClass(HowToSayViewModel.class);
                modelClass.getClass();
                String canonicalName = modelClass.getQualifiedName();
                // A class with no qualified name cannot form a key, so the code fails with the
                // message shown instead of resolving. Otherwise the key is the fixed prefix
                // followed by the qualified name of HowToSayViewModel.
                if (canonicalName == null) {
                    ArgumentChecks.fail("Local and anonymous classes can not be ViewModels");
                    return;
                } else {
                    Object obj = (HowToSayViewModel) resolver.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
                    comp.updateRememberedValue(obj);
                    next3 = obj;
                }
            }
            HowToSayViewModel viewModel = (HowToSayViewModel) next3;
            Unit unit = Unit.INSTANCE;
            boolean hasChanged2 = comp.changedInstance(store);
            Object next4 = comp.rememberedValue();
            // The disposable effect is keyed on Unit.INSTANCE, so its key never changes. Its
            // function is built around store and rebuilt only if store changes, which cannot
            // happen because store is remembered once.
            if (hasChanged2 || next4 == composeNode) {
                Object multiActionFunction3 = new MultiActionFunction3(store, (byte) 10);
                comp.updateRememberedValue(multiActionFunction3);
                next4 = multiActionFunction3;
            }
            ComposeUtils2.disposableEffect(unit, (Function1) next4, comp);
            // Reads the recognizer's results list. The permission handler below receives this list
            // directly.
            SnapshotStateList transcription = viewModel.speechRecognizer.getResults();
            boolean hasChanged3 = comp.changedInstance(context);
            Object next5 = comp.rememberedValue();
            // Three more callbacks for the permission handler. The error-message function is
            // rebuilt when context changes, the launcher provider when permissionHost changes, and
            // a function reference to viewModel.onPermissionDialogDismissed when viewModel
            // changes.
            if (hasChanged3 || next5 == composeNode) {
                Object speechErrorLambda = new SpeechErrorMessageLambda(context, (byte) 3);
                comp.updateRememberedValue(speechErrorLambda);
                next5 = speechErrorLambda;
            }
            Function1 speechErrorMessageProvider = (Function1) next5;
            boolean hasChanged4 = comp.changedInstance(permissionHost);
            Object next6 = comp.rememberedValue();
            if (hasChanged4 || next6 == composeNode) {
                Object switchedFunction0 = new SwitchedFunction0(permissionHost, (byte) 18);
                comp.updateRememberedValue(switchedFunction0);
                next6 = switchedFunction0;
            }
            Function0 activityResultLauncherProvider = (Function0) next6;
            boolean hasChanged5 = comp.changedInstance(viewModel);
            Object next7 = comp.rememberedValue();
            if (hasChanged5 || next7 == composeNode) {
                Object howToSayBottomSheetWrapperKt$HowToSayBottomSheetWrapper$6$1 = new HowToSayBottomSheetWrapperKt$HowToSayBottomSheetWrapper$6$1(0, viewModel, HowToSayViewModel.class, "onPermissionDialogDismissed", "onPermissionDialogDismissed()V", 0);
                comp.updateRememberedValue(howToSayBottomSheetWrapperKt$HowToSayBottomSheetWrapper$6$1);
                next7 = howToSayBottomSheetWrapperKt$HowToSayBottomSheetWrapper$6$1;
            }
            FunctionRef onPermanentlyDeniedInDialog = (FunctionRef) next7;
            // (changed1 << 9) & 0xe000 moves launcher's slot (bits 4-6) to slot 4 (bits 13-15),
            // where the handler takes its launcher argument.
            SpeechPermissionEffects.speechPermissionHandler(transcription, speechErrorMessageProvider, activityResultLauncherProvider, (Function0) onPermanentlyDeniedInDialog, launcher, comp, ((changed1 << 9) & 0xe000) | 0x8000);
            // Passing null for modifier, theme and sheetState, with bit 0 clear, makes
            // HowToSayBottomSheet pick its defaults. Slots 1-4 pass through unchanged. 0x40 asks
            // for launcher to be compared by instance. viewModel's slot stays zero, so the callee
            // compares it itself.
            HowToSayBottomSheet(viewModel, launcher, onDismiss, onSend, onAction, null, null, null, comp, (changed1 & 0xe000) | ((changed1 & 0x70) | 0x40 | (changed1 & 0x380) | (changed1 & 0x1c00)));
        } else {
            comp.skipToGroupEnd();
        }
        RestartScope restartScope = comp.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new WrapperRestartLambda(owner, launcher, onDismiss, onSend, onAction, changed, (byte) 7);
        }
    }

    public static final void TranslationResult(TranslationState result, HowToSayScreenTheme theme, Function0 onSend, Function0 onRetry, Function0 onCopy, Function0 onPlay, Function0 onStop, Modifier2 modifier, RecordingWordState fieldState, UiComposer composer, int changed) {
        // theme.messageStyle is read before the group opens, so a null theme throws
        // NullPointerException even on a skipped recomposition.
        TextAppearance messageStyle = theme.messageStyle;
        UiComposerImpl comp = (UiComposerImpl) composer;
        comp.startRestartGroup(1247330840);
        // result and modifier are always compared, regardless of the caller's bits. The other
        // parameters are compared only when their slot in changed is zero.
        int changed1 = (comp.changed(result) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            changed1 |= comp.changed(theme) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            changed1 |= comp.changedInstance(onSend) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            changed1 |= comp.changedInstance(onRetry) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            changed1 |= comp.changedInstance(onCopy) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            changed1 |= comp.changedInstance(onPlay) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            changed1 |= comp.changedInstance(onStop) ? 1048576 : 524288;
        }
        int changed2 = changed1 | (comp.changed(modifier) ? 8388608 : 4194304);
        if ((0x6000000 & changed) == 0) {
            changed2 |= comp.changed(fieldState) ? 67108864 : 33554432;
        }
        // Mask 0x2492493 covers bit 0 and the low bit of each of the nine slots. The group is
        // skipped only when the masked value equals 0x2492492, i.e. all nine slots report
        // "unchanged".
        if (comp.shouldExecute(changed2 & 1, (0x2492493 & changed2) != 38347922)) {
            // The outer column draws the theme background and then fills the maximum size. Every
            // branch below puts its children into this one column.
            Modifier2 columnModifier = ModifierExtensions.fillMaxSize(BackgroundModifiers.background(modifier, theme.backgroundColor, ComposeHelpers.defaultShape), 1.0F);
            HorizontalBias horizontalAlignment = AlignmentHolder.columnHorizontal;
            VerticalArrangement vertical = ArrangementConstants.columnVertical;
            ColumnPolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(vertical, horizontalAlignment, comp, 54);
            int keyHash = Long.hashCode(comp.compoundKeyHash);
            LocalValueMap currentLocalMap = comp.currentLocalMap();
            Modifier2 modifierMaterialize = androidx.compose.ui.b.c(comp, columnModifier);
            UiNodeFactory.Companion.getClass();
            Function0 constructor = androidx.compose.ui.node.d.b;
            // Emitting a layout node follows a fixed order. startReusableNode comes first, then
            // createNode when inserting or useNode when reusing, then the measure policy, local
            // map, key hash, initialiser and modifier are applied. The node is closed by the
            // comp.end(true) after the branches.
            comp.startReusableNode();
            if (comp.inserting) {
                comp.createNode(constructor);
            } else {
                comp.useNode();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
            ComposeNodeUpdater.set(comp, measurePolicy, setMeasurePolicy);
            Function2 setLocalMap = androidx.compose.ui.node.d.e;
            ComposeNodeUpdater.set(comp, currentLocalMap, setLocalMap);
            Integer boxedKeyHash = keyHash;
            Function2 setKeyHash = androidx.compose.ui.node.d.g;
            ComposeNodeUpdater.setCompositeKeyHash(comp, boxedKeyHash, setKeyHash);
            Function1 initNode = androidx.compose.ui.node.d.h_2;
            ComposeNodeUpdater.initialize(comp, initNode);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            ComposeNodeUpdater.set(comp, modifierMaterialize, setModifier);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // Branches are tried in this order: idle, then anything that is not success (loading
            // or failure), and success last. Each branch opens a replace group with its own key,
            // so switching state swaps the whole subtree.
            if (result instanceof TranslationIdle) {
                comp.startReplaceGroup(-463116693);
                TranslationIdle transIdle = (TranslationIdle) result;
                // In the idle state the card shows the source text with the hint string, and the
                // flag is false, so StatusText draws no divider. (changed2 >> 3) & 0xe moves
                // theme's slot (bits 4-6) into the card's slot 0.
                HowToSayInputCard(theme, transIdle.sourceText, StringResources.stringResource(comp, transIdle.hintResId), false, PaddingModifiers.paddingSymmetric(40.0F, companion, 0.0F, 2), comp, ((changed2 >> 3) & 0xe) | 0x6c00);
                comp.end(false);
            } else if (!(result instanceof TranslationSuccess)) {
                if (result instanceof TranslationLoading) {
                    comp.startReplaceGroup(-461782794);
                    // The loading branch nests a second column node, filling the width, that holds
                    // a progress indicator above the str_translate_to_english text in
                    // messageStyle. That is why the branch ends with end(true) for the node before
                    // end(false) for the group.
                    Modifier2 loadingModifier = ModifierExtensions.fillMaxWidth(companion, 1.0F);
                    ColumnPolicy measurePolicy2 = ColumnPolicies.columnMeasurePolicy(vertical, AlignmentHolder.loadingHorizontal, comp, 48);
                    int keyHash2 = Long.hashCode(comp.compoundKeyHash);
                    LocalValueMap currentLocalMap2 = comp.currentLocalMap();
                    Modifier2 modifierMaterialize2 = androidx.compose.ui.b.c(comp, loadingModifier);
                    comp.startReusableNode();
                    if (comp.inserting) {
                        comp.createNode(constructor);
                    } else {
                        comp.useNode();
                    }
                    ComposeNodeUpdater.set(comp, measurePolicy2, setMeasurePolicy);
                    ComposeNodeUpdater.set(comp, currentLocalMap2, setLocalMap);
                    ComposeInlines.setKeyHashThenInitialize(keyHash2, comp, setKeyHash, comp, initNode);
                    ComposeNodeUpdater.set(comp, modifierMaterialize2, setModifier);
                    ComposeHelpers.progressIndicator(PaddingModifiers.paddingSymmetric(40.0F, PaddingModifiers.paddingEdges(companion, 0.0F, 100.0F, 0.0F, 40.0F, 5), 0.0F, 2), 3.0F, 0L, comp, 54, 4);
                    TextComposables.text(StringResources.stringResource(comp, R.string.str_translate_to_english), PaddingModifiers.paddingSymmetric(70.0F, ModifierExtensions.fillMaxWidth(companion, 1.0F), 0.0F, 2), 0L, null, 0L, null, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, messageStyle, comp, 48, 0, 130044);
                    comp.end(true);
                    comp.end(false);
                } else {
                    if (!(result instanceof TranslationFailure)) {
                        // Any TranslationState subtype other than the four handled here throws the
                        // error built by ComposeErrors.invalidBranch.
                        throw ComposeErrors.invalidBranch(comp, -846222936, false);
                    }
                    comp.startReplaceGroup(-460890521);
                    // On failure the card shows the source text with the flag true, and
                    // translate_error_message is shown under it in messageStyle.
                    HowToSayInputCard(theme, ((TranslationFailure) result).sourceText, "", true, PaddingModifiers.paddingSymmetric(40.0F, companion, 0.0F, 2), comp, ((changed2 >> 3) & 0xe) | 0x6d80);
                    TextComposables.text(ResourceInlines.paddedStringResource(70.0F, R.string.translate_error_message, comp, comp, companion), PaddingModifiers.paddingSymmetric(70.0F, ModifierExtensions.fillMaxWidth(companion, 1.0F), 0.0F, 2), 0L, null, 0L, null, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, messageStyle, comp, 48, 0, 130044);
                    comp.end(false);
                }
            } else {
                comp.startReplaceGroup(-462715181);
                // On success the source text fills the card's first line and translatedText its
                // second, followed by a 24 spacer and the action buttons.
                String translationText = ((TranslationSuccess) result).sourceText;
                String composedLabel = ((TranslationSuccess) result).translatedText;
                Modifier2 paddedInput = PaddingModifiers.paddingSymmetric(40.0F, companion, 0.0F, 2);
                int shifted = changed2 >> 3;
                int themeBits = shifted & 0xe;
                HowToSayInputCard(theme, translationText, composedLabel, true, paddedInput, comp, themeBits | 0x6c00);
                ModifierHelpers.spacer(comp, ModifierExtensions.height(companion, 24.0F));
                // shifted = changed2 >> 3 lines the slots up with ActionButtons. For example,
                // onSend moves from bits 7-9 to bits 4-6, and fieldState moves from bits 25-27 to
                // bits 22-24, the recordingWordState slot. 0x180000 fills ActionButtons' modifier
                // slot so it skips comparing the padded modifier built here.
                ActionButtons(theme, onSend, onRetry, onCopy, onPlay, onStop, PaddingModifiers.paddingSymmetric(40.0F, companion, 0.0F, 2), fieldState, comp, themeBits | 0x180000 | (shifted & 0x70) | (shifted & 0x380) | (shifted & 0x1c00) | (shifted & 0xe000) | (shifted & 0x70000) | (shifted & 0x1c00000));
                comp.end(false);
            }
            comp.end(true);
        } else {
            comp.skipToGroupEnd();
        }
        RestartScope restartScope = comp.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new TranslationRestartLambda(result, theme, onSend, onRetry, onCopy, onPlay, onStop, modifier, fieldState, changed);
        }
    }

    public static final void HowToSayContent(TranslationState state, String text, boolean isInputEnabled, Function1 onTextChange, Function0 onImeAction, Function0 onClose, Function0 onSend, Function0 onRetry, Function0 onCopy, Function0 onPlay, Function0 onStop, Modifier2 modifier, HowToSayScreenTheme theme, FieldState fieldState, RecordingWordState recordingWordState, UiComposer composer, int changed) {
        // getClass null-checks state, text, every callback and recordingWordState. theme,
        // fieldState and modifier are not checked; theme is dereferenced as soon as the body runs.
        state.getClass();
        text.getClass();
        onTextChange.getClass();
        onImeAction.getClass();
        onClose.getClass();
        onSend.getClass();
        onRetry.getClass();
        onCopy.getClass();
        onPlay.getClass();
        onStop.getClass();
        recordingWordState.getClass();
        UiComposerImpl comp = (UiComposerImpl) composer;
        comp.startRestartGroup(-1728690777);
        // changed1 holds slots 0-9 for state through onPlay, all compared unconditionally.
        // changed2 is a second word: onStop in slot 0, theme in slot 2 and recordingWordState in
        // slot 4. The constant 0xc30 fills slots 1 and 3 (modifier and fieldState) without
        // comparing them.
        int changed1 = changed | (comp.changed(state) ? 4 : 2) | (comp.changed(text) ? 32 : 16) | (comp.changedFlag(isInputEnabled) ? 256 : 128) | (comp.changedInstance(onTextChange) ? 2048 : 1024)
                | (comp.changedInstance(onImeAction) ? 16384 : 8192) | (comp.changedInstance(onClose) ? 131072 : 65536)
                | (comp.changedInstance(onSend) ? 1048576 : 524288) | (comp.changedInstance(onRetry) ? 8388608 : 4194304)
                | (comp.changedInstance(onCopy) ? 67108864 : 33554432) | (comp.changedInstance(onPlay) ? 536870912 : 268435456);
        int changed2 = (comp.changedInstance(onStop) ? 4 : 2) | 0xc30 | (comp.changed(theme) ? 256 : 128) | (!comp.changed(recordingWordState) ? 8192 : 16384);
        Modifier2 currentModifier;
        // The body runs when either word has a slot that is not "unchanged". The first word is
        // checked with mask 0x12492493 against 0x12492492, and the second with 0x2493 against
        // 0x2492.
        if (comp.shouldExecute(changed1 & 1, (0x12492493 & changed1) != 306783378 || (changed2 & 0x2493) != 9362)) {
            comp.startDefaults();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // Here there is no theme default, unlike in HowToSayBottomSheet. Only the modifier
            // falls back to ModifierCompanion.INSTANCE, when bit 0 is clear or the defaults are
            // invalid.
            if ((changed & 1) != 0 && !comp.getDefaultsInvalid()) {
                comp.skipToGroupEnd();
                currentModifier = modifier;
            } else {
                currentModifier = companion;
            }
            comp.endDefaults();
            // The outer column fills the width, is clipped to theme.sheetShape, and then gets the
            // background color. Its children are a 24 top spacer, the header row, the result area
            // and the input box, in that order.
            Modifier2 clipped = ClipModifiers.clip(ModifierExtensions.fillMaxWidth(currentModifier, 1.0F), theme.sheetShape);
            long backgroundColor = theme.backgroundColor;
            ShapeValue shape = ComposeHelpers.defaultShape;
            Modifier2 columnModifier = BackgroundModifiers.background(clipped, backgroundColor, shape);
            ColumnPolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(ArrangementConstants.columnVertical, AlignmentHolder.columnHorizontal, comp, 0);
            int keyHash = Long.hashCode(comp.compoundKeyHash);
            LocalValueMap currentLocalMap = comp.currentLocalMap();
            Modifier2 modifierMaterialize = androidx.compose.ui.b.c(comp, columnModifier);
            UiNodeFactory.Companion.getClass();
            Function0 constructor = androidx.compose.ui.node.d.b;
            comp.startReusableNode();
            if (comp.inserting) {
                comp.createNode(constructor);
            } else {
                comp.useNode();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
            ComposeNodeUpdater.set(comp, measurePolicy, setMeasurePolicy);
            Function2 setLocalMap = androidx.compose.ui.node.d.e;
            ComposeNodeUpdater.set(comp, currentLocalMap, setLocalMap);
            Integer boxedKeyHash = keyHash;
            Function2 setKeyHash = androidx.compose.ui.node.d.g;
            ComposeNodeUpdater.setCompositeKeyHash(comp, boxedKeyHash, setKeyHash);
            Function1 initNode = androidx.compose.ui.node.d.h_2;
            ComposeNodeUpdater.initialize(comp, initNode);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            ComposeNodeUpdater.set(comp, modifierMaterialize, setModifier);
            ModifierHelpers.spacer(comp, ModifierExtensions.fixedHeight(companion, 24.0F));
            // Header row: icon, title and close button
            Modifier2 headerModifier = ModifierExtensions.fillMaxWidth(PaddingModifiers.paddingSymmetric(24.0F, currentModifier, 0.0F, 2), 1.0F);
            VerticalBias rowVertical = AlignmentHolder.rowVertical;
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(ArrangementConstants.rowHorizontal, rowVertical, comp, 48);
            int keyHash2 = Long.hashCode(comp.compoundKeyHash);
            LocalValueMap currentLocalMap2 = comp.currentLocalMap();
            Modifier2 modifierMaterialize2 = androidx.compose.ui.b.c(comp, headerModifier);
            comp.startReusableNode();
            if (comp.inserting) {
                comp.createNode(constructor);
            } else {
                comp.useNode();
            }
            ComposeNodeUpdater.set(comp, rowPolicy, setMeasurePolicy);
            ComposeNodeUpdater.set(comp, currentLocalMap2, setLocalMap);
            ComposeInlines.setKeyHashThenInitialize(keyHash2, comp, setKeyHash, comp, initNode);
            ComposeNodeUpdater.set(comp, modifierMaterialize2, setModifier);
            IconComposables.icon(PainterResolver.painterResource(R.drawable.ic_how_to_say, comp, 0), null, null, 0L, comp, 56, 12);
            ModifierHelpers.spacer(comp, ModifierExtensions.width(companion, 8.0F));
            TextComposables.text(StringResources.stringResource(comp, R.string.str_how_to_say_in_english), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, theme.titleStyle, comp, 0, 0, 131070);
            ModifierHelpers.spacer(comp, new WeightModifier(1.0F, true));
            // changed1 >> 15 & 0xe moves onClose's slot (bits 16-18) to the button's slot 0.
            HeaderButtons.headerButton(onClose, null, comp, changed1 >> 15 & 0xe, 2);
            ComposeInlines.endNodeThenSpacer(comp, true, companion, 32.0F, comp);
            // The result area fills the width and carries a WeightModifier of 1.0F, placed between
            // the header and the input box.
            Modifier2 resultModifier = ModifierExtensions.fillMaxWidth(companion, 1.0F).then(new WeightModifier(1.0F, true));
            int shifted = changed1 >> 12;
            // The flags are remapped into TranslationResult's slots. state stays in slot 0. theme
            // moves from bits 7-9 of changed2 to 4-6. onSend through onPlay drop 12 bits, so
            // onSend goes from 19-21 to 7-9. onStop moves from bits 1-3 to 19-21, and
            // recordingWordState from bits 13-15 to 25-27.
            TranslationResult(state, theme, onSend, onRetry, onCopy, onPlay, onStop, resultModifier, recordingWordState, comp,
                    changed1 & 0xe | changed2 >> 3 & 0x70 | shifted & 0x380 | shifted & 0x1c00 | 0xe000 & shifted | shifted & 0x70000
                    | changed2 << 18 & 0x380000 | 0xe000000 & changed2 << 12);
            // Input box at the bottom
            Modifier2 inputModifier = InsetModifiers.windowInsetsPadding(PaddingModifiers.padding(BackgroundModifiers.background(ModifierExtensions.fillMaxWidth(currentModifier, 1.0F), theme.inputBackgroundColor, shape), 8.0F));
            BoxPolicy boxPolicy = BoxPolicies.boxMeasurePolicy(AlignmentHolder.boxContent, false);
            int keyHash3 = Long.hashCode(comp.compoundKeyHash);
            LocalValueMap currentLocalMap3 = comp.currentLocalMap();
            Modifier2 modifierMaterialize3 = androidx.compose.ui.b.c(comp, inputModifier);
            comp.startReusableNode();
            if (comp.inserting) {
                comp.createNode(constructor);
            } else {
                comp.useNode();
            }
            ComposeNodeUpdater.set(comp, boxPolicy, setMeasurePolicy);
            ComposeNodeUpdater.set(comp, currentLocalMap3, setLocalMap);
            ComposeInlines.setKeyHashThenInitialize(keyHash3, comp, setKeyHash, comp, initNode);
            ComposeNodeUpdater.set(comp, modifierMaterialize3, setModifier);
            // The flags are realigned for the input field: text moves from bits 4-6 to 1-3,
            // onTextChange from 10-12 to 4-6, and onImeAction from 13-15 to 7-9. In the second
            // word, isInputEnabled moves from bits 7-9 to 4-6.
            int shifted3 = changed1 >> 3;
            int shifted6 = changed1 >> 6;
            InputFieldComposables.inputField(text, onTextChange, onImeAction, null, 0, null, null, null, fieldState, null, true, isInputEnabled, true, comp,
                    shifted3 & 0xe | shifted6 & 0x70 | shifted6 & 0x380 | 0x6000000, shifted3 & 0x70 | 0x186);
            // The two end calls close the input box node and then the outer column, in reverse
            // order of opening.
            comp.end(true);
            comp.end(true);
        } else {
            comp.skipToGroupEnd();
            // On skip, the caller's modifier is kept, so the restart lambda receives what was
            // passed in rather than the default.
            currentModifier = modifier;
        }
        RestartScope restartScope = comp.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ContentRestartLambda(state, text, isInputEnabled, onTextChange, onImeAction, onClose, onSend, onRetry, onCopy, onPlay,
                    onStop, currentModifier, theme, fieldState, recordingWordState, changed);
        }
    }

    public static final void StatusText(boolean defaultHasCharacterSpacing, String word, TextAppearance style, UiComposer composer, int changed) {
        UiComposerImpl comp = (UiComposerImpl) composer;
        comp.startRestartGroup(750625495);
        int changed1 = changed;
        if ((changed & 6) == 0) {
            // The flag, word and style are compared only when their slot in changed is zero. The
            // skip test uses mask 0x93 for the three slots against 0x92.
            changed1 |= (comp.changedFlag(defaultHasCharacterSpacing) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            changed1 |= comp.changed(word) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            changed1 |= comp.changed(style) ? 256 : 128;
        }
        if (comp.shouldExecute(changed1 & 1, (changed1 & 0x93) != 146)) {
            VerticalBias verticalAlignment = AlignmentHolder.rowVertical;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The row fills the width and requests IntrinsicSize.Max for its height, and it aligns
            // its children with rowVertical.
            Modifier2 rowModifier = PaddingModifiers.intrinsicHeight(ModifierExtensions.fillMaxWidth(companion, 1.0F), IntrinsicSize.Max);
            RowPolicy measurePolicy = RowPolicies.rowMeasurePolicy(ArrangementConstants.rowHorizontal, verticalAlignment, comp, 48);
            int keyHash = Long.hashCode(comp.compoundKeyHash);
            LocalValueMap currentLocalMap = comp.currentLocalMap();
            Modifier2 modifierMaterialize = androidx.compose.ui.b.c(comp, rowModifier);
            UiNodeFactory.Companion.getClass();
            Function0 constructor = androidx.compose.ui.node.d.b;
            comp.startReusableNode();
            if (comp.inserting) {
                comp.createNode(constructor);
            } else {
                comp.useNode();
            }
            ComposeNodeUpdater.set(comp, measurePolicy, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.set(comp, currentLocalMap, androidx.compose.ui.node.d.e);
            ComposeNodeUpdater.setCompositeKeyHash(comp, keyHash, androidx.compose.ui.node.d.g);
            ComposeNodeUpdater.initialize(comp, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.set(comp, modifierMaterialize, androidx.compose.ui.node.d.d);
            // When the flag is true, a 2-wide vertical divider in the style's color and a 14
            // spacer come before the text. The false branch opens and closes an empty group with
            // its own key, so flipping the flag changes group keys rather than shifting slots.
            if (defaultHasCharacterSpacing) {
                comp.startReplaceGroup(-1517493792);
                DividerComposables.verticalDivider(null, 2.0F, style.color(), comp, 48, 1);
                ModifierHelpers.spacer(comp, ModifierExtensions.width(companion, 14.0F));
                comp.end(false);
            } else {
                comp.startReplaceGroup(-1517364057);
                comp.end(false);
            }
            // (changed1 >> 3) & 0xe moves word's slot (bits 4-6) to slot 0, and (changed1 << 15) &
            // 0x1c00000 moves style's slot (bits 7-9) to bits 22-24.
            TextComposables.text(word, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, comp, (changed1 >> 3) & 0xe, (changed1 << 15) & 0x1c00000, 131070);
            comp.end(true);
        } else {
            comp.skipToGroupEnd();
        }
        RestartScope restartScope = comp.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new WordSummaryRowLambda(defaultHasCharacterSpacing, word, style, changed, (byte) 2);
        }
    }

    public static final void HowToSayInputCard(HowToSayScreenTheme theme, String translationText, String translationLabel, boolean defaultHasCharacterSpacing, Modifier2 modifier, UiComposer composer, int changed) {
        UiComposerImpl comp = (UiComposerImpl) composer;
        comp.startRestartGroup(-92342171);
        int changed1 = changed;
        if ((changed & 6) == 0) {
            changed1 |= (comp.changed(theme) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            changed1 |= comp.changed(translationText) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            changed1 |= comp.changed(translationLabel) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            changed1 |= comp.changedFlag(defaultHasCharacterSpacing) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            changed1 |= comp.changed(modifier) ? 16384 : 8192;
        }
        if (comp.shouldExecute(changed1 & 1, (changed1 & 0x2493) != 9362)) {
            // Nothing is drawn when both texts are blank
            if (StringsKt.K(translationText) && StringsKt.K(translationLabel)) {
                // The early exit must still close the restart group opened above and register its
                // restart lambda, with byte 0. No layout node has been started yet, so nothing
                // else needs ending.
                RestartScope restartScope = comp.endRestartGroup();
                if (restartScope != null) {
                    restartScope.block = new InputCardRestartLambda(theme, translationText, translationLabel, defaultHasCharacterSpacing, modifier, changed, (byte) 0);
                    return;
                }
                return;
            }
            HorizontalBias horizontalAlignment = AlignmentHolder.columnHorizontal;
            // The column fills the width of the caller's modifier and centres its children with
            // columnHorizontal. The first StatusText, the divider and the second StatusText are
            // placed in it.
            Modifier2 contentModifier = ModifierExtensions.fillMaxWidth(modifier, 1.0F);
            ColumnPolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(ArrangementConstants.columnVertical, horizontalAlignment, comp, 48);
            int keyHash = Long.hashCode(comp.compoundKeyHash);
            LocalValueMap currentLocalMap = comp.currentLocalMap();
            Modifier2 modifierMaterialize = androidx.compose.ui.b.c(comp, contentModifier);
            UiNodeFactory.Companion.getClass();
            Function0 constructor = androidx.compose.ui.node.d.b;
            comp.startReusableNode();
            if (comp.inserting) {
                comp.createNode(constructor);
            } else {
                comp.useNode();
            }
            ComposeNodeUpdater.set(comp, measurePolicy, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.set(comp, currentLocalMap, androidx.compose.ui.node.d.e);
            ComposeNodeUpdater.setCompositeKeyHash(comp, keyHash, androidx.compose.ui.node.d.g);
            ComposeNodeUpdater.initialize(comp, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.set(comp, modifierMaterialize, androidx.compose.ui.node.d.d);
            boolean textBlank = StringsKt.K(translationText);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            if (!textBlank) {
                comp.startReplaceGroup(1340870679);
                // The first line uses primaryTextStyle and is followed by a 24 spacer. (changed1
                // >> 9) & 0xe moves the flag's slot (bits 10-12) to StatusText's slot 0, and the
                // text slot (bits 4-6) already matches.
                StatusText(defaultHasCharacterSpacing, translationText, theme.primaryTextStyle, comp, ((changed1 >> 9) & 0xe) | (changed1 & 0x70));
                ComposeInlines.spacerThenEndGroup(companion, 24.0F, comp, false);
            } else {
                comp.startReplaceGroup(1341112851);
                comp.end(false);
            }
            // The divider is drawn whenever the card is not skipped by the early exit, between the
            // two optional lines, in theme.dividerColor.
            DividerComposables.horizontalDivider(null, 0.0F, theme.dividerColor, comp, 0, 3);
            if (!StringsKt.K(translationLabel)) {
                ComposeInlines.startGroupThenSpacer(24.0F, 1341218127, comp, comp, companion);
                // The second line uses secondaryTextStyle after a 24 spacer. (changed1 >> 3) &
                // 0x70 moves the label's slot (bits 7-9) into StatusText's word slot.
                StatusText(defaultHasCharacterSpacing, translationLabel, theme.secondaryTextStyle, comp, ((changed1 >> 9) & 0xe) | ((changed1 >> 3) & 0x70));
                comp.end(false);
            } else {
                comp.startReplaceGroup(1341467987);
                comp.end(false);
            }
            comp.end(true);
        } else {
            comp.skipToGroupEnd();
        }
        RestartScope restartScope = comp.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new InputCardRestartLambda(theme, translationText, translationLabel, defaultHasCharacterSpacing, modifier, changed, (byte) 1);
        }
    }

    public static final void ActionButtons(HowToSayScreenTheme theme, Function0 onSend, Function0 onRetry, Function0 onCopy, Function0 onPlay, Function0 onStop, Modifier2 modifier, RecordingWordState recordingWordState, UiComposer composer, int changed) {
        // sendStyle is read before the group opens, so theme must be non-null even when the body
        // is skipped.
        TextAppearance sendStyle = theme.sendStyle;
        UiComposerImpl comp = (UiComposerImpl) composer;
        comp.startRestartGroup(-1254103562);
        int changed2 = changed;
        if ((changed & 6) == 0) {
            changed2 |= (comp.changed(theme) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            changed2 |= comp.changedInstance(onSend) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            changed2 |= comp.changedInstance(onRetry) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            changed2 |= comp.changedInstance(onCopy) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            changed2 |= comp.changedInstance(onPlay) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            changed2 |= comp.changedInstance(onStop) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            changed2 |= comp.changed(modifier) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            changed2 |= comp.changed(recordingWordState) ? 8388608 : 4194304;
        }
        if (comp.shouldExecute(changed2 & 1, (0x492493 & changed2) != 4793490)) {
            // The row has a fixed height of 80 and spaces its children by 12 using a
            // SpacedAlignedArrangement. The weight-1 spacer further down splits the buttons into a
            // left pair and the say-it button on the right.
            Modifier2 modifier2 = ModifierExtensions.height(modifier, 80.0F);
            RowPolicy measurePolicy = RowPolicies.rowMeasurePolicy(new SpacedAlignedArrangement(12.0F, true, new ArrangementAlignmentLambda((byte) 25)), AlignmentHolder.rowVertical, comp, 54);
            int keyHash = Long.hashCode(comp.compoundKeyHash);
            LocalValueMap currentLocalMap = comp.currentLocalMap();
            Modifier2 modifierMaterialize = androidx.compose.ui.b.c(comp, modifier2);
            UiNodeFactory.Companion.getClass();
            Function0 constructor = androidx.compose.ui.node.d.b;
            comp.startReusableNode();
            if (comp.inserting) {
                comp.createNode(constructor);
            } else {
                comp.useNode();
            }
            ComposeNodeUpdater.set(comp, measurePolicy, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.set(comp, currentLocalMap, androidx.compose.ui.node.d.e);
            ComposeNodeUpdater.setCompositeKeyHash(comp, keyHash, androidx.compose.ui.node.d.g);
            ComposeNodeUpdater.initialize(comp, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.set(comp, modifierMaterialize, androidx.compose.ui.node.d.d);
            // The speaker icon button is wired to onSend and tinted with speakerStyle's color.
            // (changed2 << 18) & 0x1c00000 moves onSend's slot (bits 4-6) to bits 22-24 of the
            // button's flags.
            ComposeScreenHelpers.iconButton(null, false, false, null, null, PainterResolver.painterResource(R.drawable.ic_chat_pronunciation_speaker, comp, 0), theme.speakerStyle.color(), onSend, 16.0F, null, comp, 0x6040000 | ((changed2 << 18) & 0x1c00000), 543);
            // Upper-casing with Locale.ROOT makes the label the same on every device, since
            // locale-specific casing rules, such as those for Turkish, are not applied.
            String stringResource = StringResources.stringResource(comp, R.string.send_message).toUpperCase(Locale.ROOT);
            stringResource.getClass();
            // The send-labelled button is wired to onRetry. (changed2 << 9) & 0x70000 moves
            // onRetry's slot (bits 7-9) to bits 16-18.
            ComposeScreenHelpers.textIconButton(stringResource, null, PainterResolver.painterResource(R.drawable.ic_send_2, comp, 0), sendStyle.color(), null, onRetry, comp, 0x200 | ((changed2 << 9) & 0x70000));
            ModifierHelpers.spacer(comp, new WeightModifier(1.0F, true));
            String stringResource2 = StringResources.stringResource(comp, R.string.str_say_it);
            // Two remembered values are each built once from Boolean.TRUE and are not changed in
            // this method. Both go to sayItButton.
            Object next = comp.rememberedValue();
            EmptyValue empty = ComposerEmpty.EMPTY;
            if (next == empty) {
                next = l.g(Boolean.TRUE);
                comp.updateRememberedValue(next);
            }
            ObservedState stateOf = (ObservedState) next;
            Object next2 = comp.rememberedValue();
            if (next2 == empty) {
                next2 = l.g(Boolean.TRUE);
                comp.updateRememberedValue(next2);
            }
            ObservedState showSay = (ObservedState) next2;
            int shifted = changed2 << 6;
            // shifted = changed2 << 6 moves onCopy from bits 10-12 to 16-18, onPlay from 13-15 to
            // 19-21 and onStop from 16-18 to 22-24. In the second word, (changed2 >> 18) & 0x70
            // moves recordingWordState from bits 22-24 to 4-6.
            ComposeHelpers.sayItButton(stringResource2, sendStyle, stateOf, showSay, null, onCopy, onPlay, onStop, null, false, recordingWordState, comp, (shifted & 0x70000) | 0x30000d80 | (0x380000 & shifted) | (shifted & 0x1c00000), ((changed2 >> 18) & 0x70) | 6, 272);
            comp.end(true);
        } else {
            comp.skipToGroupEnd();
        }
        RestartScope restartScope = comp.endRestartGroup();
        if (restartScope != null) {
            // The restart lambda receives the raw parameters and the caller's original changed
            // flags, not the flags computed in this call.
            restartScope.block = new ComposableCaptureLambda(theme, onSend, onRetry, onCopy, onPlay, onStop, modifier, recordingWordState, changed);
        }
    }
}
