/*
 * Composes one row of the onboarding list for a given index, as an item lambda taking a scope, the
 * index, the composer and changed flags. It fills in the changed bits for scope and index, then
 * lets the composer decide whether to run or skip the row. When the row runs, it builds a
 * test-tagged modifier, keeps the view model and fragment callbacks in remembered slots, and
 * passes everything to ListItemContent. The fragment's view model is used both as SelectionState
 * and as BaseListOnboardingViewModel, so it must be both.
 */
package com.rentavo.presentation.ui.screens.onboarding.baselistonboarding;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.AppHelpers2;
import unnamed.ComposerEmpty;
import unnamed.FunctionHandle;
import unnamed.HeaderItem;
import unnamed.OnboardingListItem;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.MutableValueState;
import unnamed.MutableValueStateImpl;
import unnamed.OnboardingViewClickHandler;
import unnamed.ScreenViewModel;
import unnamed.SelectionState;
import unnamed.SpanTypeResolver;
import unnamed.SpannedHeader;
import unnamed.SuspendFunction4;
import unnamed.TwoAnchorHolder;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;
import unnamed.ValueState;
import androidx.compose.ui.platform.TestTagKt;

public final class OnboardingItemsContent implements SuspendFunction4 {
    public final SnapshotStateList items;
    public final BaseListOnboardingFragment view;

    public OnboardingItemsContent(SnapshotStateList items, BaseListOnboardingFragment view) {
        this.items = items;
        this.view = view;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        TwoAnchorHolder itemScope = (TwoAnchorHolder) scopeArg;
        int index = ((Number) indexArg).intValue();
        UiComposer composer = (UiComposer) composerArg;
        int flags = ((Number) changedArg).intValue();
        int changedFlags;
        // Bits 1 and 2 describe the scope. When the caller left them 0, they are filled from
        // composer.changed: 4 if it changed, 2 if not.
        if ((flags & 6) == 0) {
            changedFlags = (((UiComposerImpl) composer).changed(itemScope) ? 4 : 2) | flags;
        } else {
            changedFlags = flags;
        }
        // Bits 4 and 5 do the same for the index: 32 if it changed, 16 if not.
        if ((flags & 48) == 0) {
            changedFlags |= ((UiComposerImpl) composer).changedInt(index) ? 32 : 16;
        }
        // False only when bit 0 is clear and bits 1, 4 and 7 are set. For example, an unchanged
        // scope and index give 2 | 16 = 18, so the result is false only if the incoming flags also
        // carry bit 7 (128), making 146.
        boolean shouldRender = (changedFlags & 147) != 146;
        int forceFlag = changedFlags & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
            // Throws if index is outside the list or the element is not an OnboardingListItem.
            OnboardingListItem item = (OnboardingListItem) this.items.get(index);
            // Must be closed by the endReplaceableGroup call at the end of this branch.
            composerImpl.startReplaceableGroup(-548517421);
            ModifierCompanion application = ModifierCompanion.INSTANCE;
            BaseListOnboardingFragment fragment = this.view;
            Modifier2 modifier = application;
            // Headers are tagged with getTitleKey(), and value items with an id built from the
            // screen name and the item's label. A null name, or any other item kind, keeps the
            // untagged modifier.
            if (item instanceof HeaderItem || (item instanceof SpannedHeader)) {
                String titleKey = fragment.getTitleKey();
                if (titleKey != null) {
                    Modifier2 taggedModifier = TestTagKt.testTag(application, titleKey);
                    if (taggedModifier != null) {
                        modifier = taggedModifier;
                    }
                }
            } else if (item instanceof ValueState) {
                String screenName = fragment.getScreenName();
                if (screenName != null) {
                    Modifier2 taggedModifier2 = TestTagKt.testTag(application, AppHelpers2.buildButtonId(screenName, fragment.getItemLabel(((ValueState) item).computeValue())));
                    if (taggedModifier2 != null) {
                        modifier = taggedModifier2;
                    }
                }
            }
            ScreenViewModel screenViewModel = fragment.viewModel;
            screenViewModel.getClass();
            SelectionState selectionState = (SelectionState) screenViewModel;
            // Remembered slots are read in a fixed order on every composition, so reordering the
            // three blocks would hand callbacks to the wrong slot. Each callback is rebuilt only
            // on first composition (slot holds EMPTY) or when its owner instance changed. As a
            // result, ListItemContent keeps getting the same object across recompositions.
            boolean selectionStateChanged = composerImpl.changedInstance(selectionState);
            Object rememberedValue = composerImpl.rememberedValue();
            SpanTypeResolver empty = ComposerEmpty.EMPTY;
            if (selectionStateChanged || rememberedValue == empty) {
                BaseListOnboardingFragment$renderViewItems$1$1$1 onSelectionStarted = new BaseListOnboardingFragment$renderViewItems$1$1$1(1, selectionState, SelectionState.class, "onSelectionStarted", "onSelectionStarted(Lcom/rentavo/presentation/ui/screens/onboarding/baselistonboarding/OnboardingItem$OnboardingDataItem;)V", 0);
                composerImpl.updateRememberedValue(onSelectionStarted);
                rememberedValue = onSelectionStarted;
            }
            FunctionHandle selectionStartedHandle = (FunctionHandle) rememberedValue;
            ScreenViewModel screenViewModel2 = fragment.viewModel;
            screenViewModel2.getClass();
            // The same isSelectionBlocked state that deselect sets, passed as the state object
            // itself, while focus is read as a plain Boolean here.
            MutableValueState state = ((BaseListOnboardingViewModel) ((SelectionState) screenViewModel2)).isSelectionBlocked;
            ScreenViewModel screenViewModel3 = fragment.viewModel;
            screenViewModel3.getClass();
            boolean booleanValue = ((Boolean) ((MutableValueStateImpl) ((SelectionState) screenViewModel3).getFocus()).getValue()).booleanValue();
            ScreenViewModel screenViewModel4 = fragment.viewModel;
            screenViewModel4.getClass();
            boolean isEnabled = ((SelectionState) screenViewModel4).isEnabled();
            ScreenViewModel screenViewModel5 = fragment.viewModel;
            screenViewModel5.getClass();
            SelectionState selectionState2 = (SelectionState) screenViewModel5;
            boolean selectionState2Changed = composerImpl.changedInstance(selectionState2);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (selectionState2Changed || rememberedValue2 == empty) {
                BaseListOnboardingFragment$renderViewItems$1$2$1 onItemClick = new BaseListOnboardingFragment$renderViewItems$1$2$1(1, selectionState2, SelectionState.class, "onItemClick", "onItemClick(Lcom/rentavo/presentation/ui/screens/onboarding/baselistonboarding/OnboardingItem$OnboardingDataItem;)V", 0);
                composerImpl.updateRememberedValue(onItemClick);
                rememberedValue2 = onItemClick;
            }
            FunctionHandle itemClickHandle = (FunctionHandle) rememberedValue2;
            boolean fragmentChanged = composerImpl.changedInstance(fragment);
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (fragmentChanged || rememberedValue3 == empty) {
                rememberedValue3 = new OnboardingViewClickHandler(fragment, (byte) 2);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            // Changed flags of 0 leave ListItemContent to compare every argument itself.
            com.rentavo.presentation.ui.composeviews.onboardinglistitem.OnboardingListItemKt.ListItemContent(modifier, item, (Function1) rememberedValue3, (Function1) selectionStartedHandle, state, booleanValue, isEnabled, (Function1) itemClickHandle, composerImpl, 0);
            composerImpl.endReplaceableGroup(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
