/*
 * Two composable functions for the home screen: one keys an analytics effect on a lazy list's
 * start index, and the other walks the current list of home messages and composes one dialog per
 * message according to its type. Both follow the same restart-group pattern: open a group with a
 * fixed key, build a dirty bitmask from per-argument change checks, run the body only when
 * something changed or bit 0 asks for it (otherwise skip to the group end), and finally register a
 * block that re-invokes the function with the same arguments. Remembered values are read back in
 * call order, so each rememberedValue call must keep its position across compositions.
 */
package com.rentavo.presentation.ui.screens.home;

import androidx.compose.runtime.l;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ActionLambda;
import unnamed.AppLanguageData;
import unnamed.AppSessionTracker;
import unnamed.AppUtils2;
import unnamed.BranchErrors;
import unnamed.ComposableLambda3;
import unnamed.ComposeHelpers;
import unnamed.ComposeHelpers3;
import unnamed.ComposeUtils2;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.ConfirmationData;
import unnamed.EventCallbackInvoker;
import unnamed.FreeLessonsData;
import unnamed.HomeMessage;
import unnamed.HomeScreenInvoker;
import unnamed.InfoDialogData;
import unnamed.InternalRatingData;
import unnamed.Language;
import unnamed.LanguageSettings;
import unnamed.MutableState;
import unnamed.MutexFactory;
import unnamed.PopupData;
import unnamed.Preconditions;
import unnamed.RecomposeScopeImpl;
import unnamed.StateHolder6;

public abstract class HomeScreenKt {

    /**
     * Remembers two boolean states and a start-index source, then launches an effect keyed on the
     * current start index, giving it both remembered states, the caller's state and onEvent;
     * because the states are remembered, every restart of the effect sees the same state objects.
     */
    public static final void HomeAnalyticsEffect(androidx.compose.foundation.lazy.b lazyListState, MutableState state, Function0 onEvent, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-500845726);
        // Each argument owns three bits above bit 0; 4/32/256 mark a changed argument and 2/16/128
        // an unchanged one, so with nothing changed the value is 2|16|128 = 146.
        int dirty = changed | (composerImpl.changed(lazyListState) ? 4 : 2) | (composerImpl.changed(state) ? 32 : 16) | (composerImpl.changedInstance(onEvent) ? 256 : 128);
        // Mask 0x93 keeps bit 0 plus the low bit of each slot. Example: a new lazyListState gives
        // 4|16|128 = 148, masked to 144, which differs from 146, so the body runs.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // On first composition the slot holds the ComposerEmpty.empty sentinel, so the state
            // is built from TRUE once and stored; later compositions read the stored object back.
            Object firstLaunchValue = composerImpl.rememberedValue();
            AppSessionTracker empty = ComposerEmpty.empty;
            if (firstLaunchValue == empty) {
                firstLaunchValue = l.g(Boolean.TRUE);
                composerImpl.updateRememberedValue(firstLaunchValue);
            }
            MutableState isFirstLaunch = (MutableState) firstLaunchValue;
            StateHolder6 startIndex = MutexFactory.rememberSessionSource(lazyListState, composerImpl);
            Object profileLoadedValue = composerImpl.rememberedValue();
            if (profileLoadedValue == empty) {
                profileLoadedValue = l.g(Boolean.FALSE);
                composerImpl.updateRememberedValue(profileLoadedValue);
            }
            MutableState isProfileLoaded = (MutableState) profileLoadedValue;
            Integer index = ((Number) startIndex.getValue()).intValue();
            // The effect object is rebuilt when state (32 in its slot) or onEvent (256 in its
            // slot) arrived as changed, or when startIndex itself changed; lazyListState is not
            // checked here directly.
            boolean invalid = (dirty & 0x70) == 32 | composerImpl.changed(startIndex) | (dirty & 0x380) == 256;
            Object effect = composerImpl.rememberedValue();
            if (invalid || effect == empty) {
                HomeAnalyticsEffectKt$HomeAnalyticsEffect$1$1 newEffect = new HomeAnalyticsEffectKt$HomeAnalyticsEffect$1$1(startIndex, state, isProfileLoaded, onEvent, isFirstLaunch, null);
                composerImpl.updateRememberedValue(newEffect);
                effect = newEffect;
            }
            // The effect restarts whenever the visible start index changes
            ComposeUtils2.launchedEffect(composerImpl, index, (Function2) effect);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when no restart is needed; otherwise the block keeps the
        // same arguments and the caller's original changed bits, so this function can recompose on
        // its own.
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposableLambda3((byte) 15, changed, lazyListState, state, onEvent);
        }
    }

    /**
     * Iterates the messages in list order and opens a replaceable group with a distinct key for
     * each message type before composing its dialog; an empty list composes nothing. Callbacks
     * built from onEvent are remembered and replaced only when onEvent changes.
     */
    public static final void HomeDialog(MutableState messages, MutableState showPopup, MutableState showConfirmationDialog, MutableState isRatingSubmitting, MutableState ratingStars, boolean loading, int popupId, Function1 onEvent, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(77533377);
        int dirty;
        // A slot's bits are computed only when the caller left them zero; bits the caller already
        // set pass through unchanged. The eight arguments use slots starting at bits 1, 4, 7, 10,
        // 13, 16, 19 and 22.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(messages) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(showPopup) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changed(showConfirmationDialog) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.changed(isRatingSubmitting) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.changed(ratingStars) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composerImpl.changed(loading) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composerImpl.changed(popupId) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= composerImpl.changedInstance(onEvent) ? 8388608 : 4194304;
        }
        // 0x492493 keeps bit 0 plus the low bit of all eight slots, and 4793490 is that pattern
        // with every argument unchanged, so any changed argument makes the body run.
        if (composerImpl.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            for (HomeMessage element : (Iterable<HomeMessage>) messages.getValue()) {
                AppSessionTracker empty = ComposerEmpty.empty;
                if (element instanceof FreeLessonsData) {
                    composerImpl.startReplaceableGroup(-1500533609);
                    // onEvent sits in bits 22–24, and the value 8388608 (bit 23) means it changed;
                    // only then, or on first composition, is the remembered callback replaced.
                    boolean onEventChanged = (dirty & 0x1c00000) == 8388608;
                    Object lambda = composerImpl.rememberedValue();
                    if (onEventChanged || lambda == empty) {
                        lambda = new EventCallbackInvoker(onEvent, (byte) 18);
                        composerImpl.updateRememberedValue(lambda);
                    }
                    AppUtils2.DialogContent((Function0) lambda, null, composerImpl, 0);
                    composerImpl.end(false);
                } else if (element instanceof PopupData) {
                    composerImpl.startReplaceableGroup(-1500291809);
                    // dirty >> 18 & 112 moves onEvent's bits 22–24 down to bits 4–6, the slot of
                    // the callee's second argument, which is onEvent.
                    ComposeHelpers3.PopupDialog((PopupData) element, onEvent, (Boolean) showPopup.getValue(), null, composerImpl, dirty >> 18 & 112);
                    Unit unit = Unit.INSTANCE;
                    boolean onEventChanged = (dirty & 0x1c00000) == 8388608;
                    Object lambda = composerImpl.rememberedValue();
                    if (onEventChanged || lambda == empty) {
                        lambda = new HomeDialogKt$HomeDialog$1$2$1(onEvent, null);
                        composerImpl.updateRememberedValue(lambda);
                    }
                    // The key is the constant Unit, so it never differs between compositions of
                    // this branch.
                    ComposeUtils2.launchedEffect(composerImpl, unit, (Function2) lambda);
                    composerImpl.end(false);
                } else if (element instanceof InfoDialogData) {
                    composerImpl.startReplaceableGroup(-1499923498);
                    ComposeUtils2.showSpecialDialog((InfoDialogData) element, onEvent, null, composerImpl, dirty >> 18 & 112);
                    Unit unit = Unit.INSTANCE;
                    boolean onEventChanged = (dirty & 0x1c00000) == 8388608;
                    Object lambda = composerImpl.rememberedValue();
                    if (onEventChanged || lambda == empty) {
                        lambda = new HomeDialogKt$HomeDialog$1$3$1(onEvent, null);
                        composerImpl.updateRememberedValue(lambda);
                    }
                    ComposeUtils2.launchedEffect(composerImpl, unit, (Function2) lambda);
                    composerImpl.end(false);
                } else if (element instanceof InternalRatingData) {
                    composerImpl.startReplaceableGroup(-1499604849);
                    // dirty & 0x1f80 keeps the showConfirmationDialog and isRatingSubmitting slots
                    // in place, matching the callee's third and fourth arguments, while dirty >> 9
                    // & 0xe000 moves onEvent from bits 22–24 to bits 13–15, the callee's fifth
                    // slot.
                    ComposeHelpers.showRatingDialog((InternalRatingData) element, ((Number) ratingStars.getValue()).intValue(), showConfirmationDialog, isRatingSubmitting, onEvent, null, composerImpl, dirty & 0x1f80 | dirty >> 9 & 0xe000);
                    composerImpl.end(false);
                } else if (element instanceof AppLanguageData) {
                    composerImpl.startReplaceableGroup(-1499228075);
                    AppLanguageData languageData = (AppLanguageData) element;
                    Language remoteLanguage = languageData.remoteLanguage;
                    Language appLanguage = languageData.appLanguage;
                    int onEventBits = dirty & 0x1c00000;
                    Object lambda = composerImpl.rememberedValue();
                    // The three callbacks use three consecutive remembered slots read in this
                    // fixed order, and all three are rebuilt together when onEvent changes.
                    if (onEventBits == 8388608 || lambda == empty) {
                        lambda = new EventCallbackInvoker(onEvent, (byte) 19);
                        composerImpl.updateRememberedValue(lambda);
                    }
                    Function0 function0 = (Function0) lambda;
                    Object lambda2 = composerImpl.rememberedValue();
                    if (onEventBits == 8388608 || lambda2 == empty) {
                        lambda2 = new ActionLambda(onEvent, (byte) 13);
                        composerImpl.updateRememberedValue(lambda2);
                    }
                    Function1 function1 = (Function1) lambda2;
                    Object lambda3 = composerImpl.rememberedValue();
                    if (onEventBits == 8388608 || lambda3 == empty) {
                        lambda3 = new EventCallbackInvoker(onEvent, (byte) 20);
                        composerImpl.updateRememberedValue(lambda3);
                    }
                    LanguageSettings.LanguageSettingsItem(remoteLanguage, appLanguage, function0, function1, (Function0) lambda3, true, false, null, composerImpl, 196608, 192);
                    composerImpl.end(false);
                } else {
                    // Any HomeMessage that is none of the six handled types ends composition by
                    // throwing the value BranchErrors.noWhenBranchMatched returns.
                    if (!(element instanceof ConfirmationData)) {
                        throw BranchErrors.noWhenBranchMatched(composerImpl, 1059974922, false);
                    }
                    composerImpl.startReplaceableGroup(-1498661798);
                    boolean value = (Boolean) showConfirmationDialog.getValue();
                    int onEventBits = dirty & 0x1c00000;
                    Object lambda = composerImpl.rememberedValue();
                    if (onEventBits == 8388608 || lambda == empty) {
                        lambda = new EventCallbackInvoker(onEvent, (byte) 21);
                        composerImpl.updateRememberedValue(lambda);
                    }
                    Function0 function02 = (Function0) lambda;
                    Object lambda2 = composerImpl.rememberedValue();
                    if (onEventBits == 8388608 || lambda2 == empty) {
                        lambda2 = new EventCallbackInvoker(onEvent, (byte) 22);
                        composerImpl.updateRememberedValue(lambda2);
                    }
                    // dirty >> 6 & 0xfc00 moves loading (bits 16–18) and popupId (bits 19–21) to
                    // bits 10–15, the slots of the callee's fourth and fifth arguments, which are
                    // those same two values.
                    Preconditions.showAlertDialog(function02, (Function0) lambda2, value, loading, popupId, composerImpl, 0xfc00 & dirty >> 6);
                    composerImpl.end(false);
                }
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The re-invoker stores all eight arguments and the caller's original changed bits, not
        // the computed dirty value.
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new HomeScreenInvoker(messages, showPopup, showConfirmationDialog, isRatingSubmitting, ratingStars, loading, popupId, onEvent, changed);
        }
    }
}
