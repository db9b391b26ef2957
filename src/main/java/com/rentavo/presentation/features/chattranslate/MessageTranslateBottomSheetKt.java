/*
 * Provides two composables for translating a message. MessageTranslateHost remembers a
 * ViewModelStore, an owner wrapper around it and a MessageTranslateViewModel, all rebuilt when the
 * source text changes, and seeds the view model with that text. It then shows a modal sheet whose
 * content receives the view model, text, store and dismiss callback. MessageTranslateBottomSheet
 * collects the view model's target language, translation and audio-playing flows as state and
 * passes them to the header along with a remembered playTextAudio reference. Each composable
 * stores a restart block that re-invokes it with its original arguments.
 */
package com.rentavo.presentation.features.chattranslate;

import androidx.compose.material3.o;
import androidx.compose.material3.r;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.d;

import unnamed.AppHelpers;
import unnamed.AppSessionTracker;
import unnamed.ArgumentChecks;
import unnamed.BaseDestination;
import unnamed.ColorValue2;
import unnamed.ComposableLambda3;
import unnamed.ComposableLambda4;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.DefaultExtrasProvider;
import unnamed.DependencyInjector;
import unnamed.EmptyViewModelExtras;
import unnamed.GrammarFeedbackContent;
import unnamed.KotlinClassRef;
import unnamed.LanguageCode;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.RecomposeScope;
import unnamed.RunnableAction;
import unnamed.StateHolder6;
import unnamed.ViewModelExtras;
import unnamed.ViewModelFactory;
import unnamed.ViewModelStore;
import unnamed.ViewModelStoreOwnerWrapper;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MessageTranslateBottomSheetKt {
    public static final void MessageTranslateBottomSheet(MessageTranslateViewModel viewModel, String sourceText, Function0 onDismiss, Modifier2 modifier, Composer composer, int flags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1556501324);
        // Each parameter adds a changed or unchanged bit: 4/2 for viewModel, 32/16 for sourceText,
        // 256/128 for onDismiss, plus a fixed 3072. Example: all unchanged gives 2|16|128|3072 =
        // 3218, and 3218 & 1171 = 1170, so skipping is allowed. A changed viewModel puts 4 in
        // place of 2, the masked value becomes 1168, and the body runs.
        int i3 = flags | (composerImpl.changedInstance(viewModel) ? 4 : 2) | (composerImpl.changed(sourceText) ? 32 : 16) | (composerImpl.changedInstance(onDismiss) ? 256 : 128) | 3072;
        Modifier2 resultModifier;
        if (composerImpl.shouldExecute(i3 & 1, (i3 & 1171) != 1170)) {
            StateHolder6 c = androidx.lifecycle.compose.a.c(viewModel.targetLanguage, composerImpl);
            StateHolder6 c2 = androidx.lifecycle.compose.a.c(viewModel.translation, composerImpl);
            StateHolder6 c3 = androidx.lifecycle.compose.a.c(d.a(viewModel.audioPlaying), composerImpl);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier2 r = ModifierExtensions.withSizing(companion, 3);
            // A language with no code, or a missing translation, is shown as an empty string
            // rather than null.
            String str = ((LanguageCode) c.getValue()).code;
            if (str == null) {
                str = "";
            }
            String str2 = (String) c2.getValue();
            String str3 = str2 == null ? "" : str2;
            boolean z = !StringsKt.K(sourceText);
            boolean h = composerImpl.changedInstance(viewModel);
            Object remembered = composerImpl.rememberedValue();
            // The reference is rebuilt when a different view model instance is passed, or on first
            // composition, so the audio callback always points at the current view model.
            if (h || remembered == ComposerEmpty.EMPTY) {
                MessageTranslateBottomSheetKt$MessageTranslateBottomSheet$1$1 playTextAudioReference = new MessageTranslateBottomSheetKt$MessageTranslateBottomSheet$1$1(0, viewModel, MessageTranslateViewModel.class, "playTextAudio", "playTextAudio()V", 0);
                composerImpl.updateRememberedValue(playTextAudioReference);
                remembered = playTextAudioReference;
            }
            BaseDestination playTextAudioCallback = (BaseDestination) remembered;
            // The last argument forwards changed bits. i3 & 112 keeps sourceText's bits in their
            // slot, and i3 << 12 & 3670016 moves onDismiss's 128 or 256 to 524288 or 1048576.
            AppHelpers.chatTranslateHeader(r, sourceText, str, str3, z, (Boolean) c3.getValue(), onDismiss, (Function0) playTextAudioCallback, composerImpl, i3 & 112 | i3 << 12 & 3670016);
            // When the body ran, the restart block receives the companion modifier; when it was
            // skipped, the caller's modifier is kept.
            resultModifier = companion;
        } else {
            composerImpl.skipToGroupEnd();
            resultModifier = modifier;
        }

        // The restart block is attached only when a scope is returned; it re-calls this function
        // with the same arguments and the original flags.
        RecomposeScope r2 = composerImpl.endRestartGroup();
        if (r2 != null) {
            r2.block = new ComposableLambda4(viewModel, sourceText, onDismiss, resultModifier, flags, (byte) 11);
        }
    }


    public static final void MessageTranslateHost(ViewModelFactory storeOwner, Function0 onDismiss, String sourceText, Composer composer, int flags) {
        // Null arguments throw NullPointerException before the restart group is started.
        storeOwner.getClass();
        onDismiss.getClass();
        sourceText.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1728882063);
        int i2 = flags | (composerImpl.changedInstance(storeOwner) ? 4 : 2) | (composerImpl.changedInstance(onDismiss) ? 32 : 16) | (composerImpl.changed(sourceText) ? 256 : 128);
        boolean changed = true;
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            // store, owner and view model are recreated whenever the source text changes
            int textFlags = i2 & 896;
            // sourceText contributes 256 when changed and 128 when not, so textFlags == 256 is
            // true only for a changed text; 128 gives false and keeps the remembered store.
            boolean f = textFlags == 256;
            Object rememberedStore = composerImpl.rememberedValue();
            AppSessionTracker ovCompanion = ComposerEmpty.EMPTY;
            if (f || rememberedStore == ovCompanion) {
                rememberedStore = new ViewModelStore();
                composerImpl.updateRememberedValue(rememberedStore);
            }
            ViewModelStore store = (ViewModelStore) rememberedStore;
            boolean f2 = textFlags == 256;
            Object rememberedWrapper = composerImpl.rememberedValue();
            if (f2 || rememberedWrapper == ovCompanion) {
                rememberedWrapper = new ViewModelStoreOwnerWrapper(store);
                composerImpl.updateRememberedValue(rememberedWrapper);
            }
            ViewModelStoreOwnerWrapper wrapper = (ViewModelStoreOwnerWrapper) rememberedWrapper;
            boolean f3 = textFlags == 256;
            Object rememberedViewModel = composerImpl.rememberedValue();
            if (f3 || rememberedViewModel == ovCompanion) {
                // Creation extras come from the wrapper when it supplies defaults; otherwise the
                // empty extras instance is used.
                wrapper.getClass();
                ViewModelStore store2 = wrapper.store;
                ViewModelExtras extras;
                if ((Object) wrapper instanceof DefaultExtrasProvider) {
                    extras = ((DefaultExtrasProvider) (Object) wrapper).getDefaultViewModelCreationExtras();
                } else {
                    extras = EmptyViewModelExtras.INSTANCE;
                }
                store2.getClass();
                extras.getClass();
                DependencyInjector factory = new DependencyInjector(store2, storeOwner, extras);
                KotlinClassRef modelClass = Reflection.getOrCreateKotlinClass(MessageTranslateViewModel.class);
                modelClass.getClass();
                String str = modelClass.getQualifiedName();
                // Local and anonymous classes have no qualified name; in that case the failure
                // helper is called and the function returns without obtaining a view model.
                if (str == null) {
                    ArgumentChecks.fail("Local and anonymous classes can not be ViewModels");
                    return;
                }
                // The key is a fixed prefix plus the qualified class name, so every lookup for
                // this view model class in a store uses the same key.
                String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(str);
                MessageTranslateViewModel viewModel = (MessageTranslateViewModel) factory.get(modelClass, key);
                rememberedViewModel = viewModel;
                // sourceText is assigned only when a view model is newly obtained, that is on
                // first composition or after the text changed; later passes reuse the remembered
                // instance unchanged.
                viewModel.sourceText = sourceText;
                composerImpl.updateRememberedValue(rememberedViewModel);
            }
            MessageTranslateViewModel viewModel2 = (MessageTranslateViewModel) rememberedViewModel;
            r modalState = o.f(6, composerImpl, 2);
            long containerColor = ColorValue2.sheetContainer;
            // The dismiss action is rebuilt when the store instance changes or onDismiss's bits
            // equal 32, meaning it was reported changed; 16 keeps the remembered action.
            boolean dismissChanged = composerImpl.changedInstance(store) | ((i2 & 112) != 32 ? false : changed);
            Object rememberedDismiss = composerImpl.rememberedValue();
            if (dismissChanged || rememberedDismiss == ovCompanion) {
                // The action captures the current store together with onDismiss.
                rememberedDismiss = new RunnableAction(store, onDismiss, (byte) 0);
                composerImpl.updateRememberedValue(rememberedDismiss);
            }
            Function0 dismissAction = (Function0) rememberedDismiss;
            androidx.compose.runtime.internal.a composableLambda = ComposableLambdaKt.rememberComposableLambda(266448621, true, new GrammarFeedbackContent(viewModel2, sourceText, store, onDismiss, (byte) 5), composerImpl, 54);


            o.a(dismissAction, ModifierCompanion.INSTANCE, modalState, 0.0f, false, null, containerColor, 0L, 0L, null, null, null, composableLambda, composerImpl, 1572912, 3072, 8120);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope r0 = composerImpl.endRestartGroup();
        if (r0 != null) {
            // The restart block re-calls the host with the original arguments and flags.
            r0.block = new ComposableLambda3(storeOwner, onDismiss, sourceText, flags, (byte) 23);
        }
    }


}
