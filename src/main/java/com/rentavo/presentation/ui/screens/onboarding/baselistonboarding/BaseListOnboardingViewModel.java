/*
 * Base view model for list-style onboarding screens that also acts as the list's SelectionState.
 * It keeps mutable hover (initially null), focus (true) and selection-block (false) values, plus
 * an interaction flow. Its UI state flow starts at BaseListUiState.INITIAL and doubles as the
 * selection source. Deselecting while the view model is inactive sets the block and clears the
 * flag of every value item in the data list. unblockSelection launches a coroutine on the view
 * model scope.
 */
package com.rentavo.presentation.ui.screens.onboarding.baselistonboarding;

import androidx.compose.runtime.l;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;

import java.util.ArrayList;
import java.util.ListIterator;

import kotlinx.coroutines.flow.t;

import unnamed.BaseListUiState;
import unnamed.ChatUiHelpers;
import unnamed.ElementIterator;
import unnamed.FlowDispatch;
import unnamed.FlowSource;
import unnamed.MutableValueState;
import unnamed.MutableValueStateImpl;
import unnamed.SelectionState;
import unnamed.StateSource;
import unnamed.ValueState;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public abstract class BaseListOnboardingViewModel extends NavDirectionsViewModelImpl implements SelectionState {
    public final FlowDispatch interactionFlow;
    public final MutableValueState hover;
    public final MutableValueState isSelectionBlocked;
    public final MutableValueState focus;
    public final t uiState;
    public final boolean enabled;

    public BaseListOnboardingViewModel() {
        Boolean[] initialValues = new Boolean[0];
        interactionFlow = new FlowDispatch(initialValues, (byte) 6);
        hover = l.g(null);
        isSelectionBlocked = l.g(Boolean.FALSE);
        focus = l.g(Boolean.TRUE);
        uiState = ChatUiHelpers.createStateFlow(BaseListUiState.INITIAL);
        enabled = true;
    }

    /**
     * Collects the ValueState elements of getData() first and then sets each one's flag to false.
     * Other elements are left alone, and an empty list does nothing. The iterator and each flag
     * must be of the ElementIterator and MutableValueStateImpl types, or the casts throw
     * ClassCastException.
     */
    public final void clearSelections() {
        SnapshotStateList data = getData();
        ArrayList list = new ArrayList<>();
        ListIterator iterator = data.listIterator();
        while (true) {
            ElementIterator elementIterator = (ElementIterator) iterator;
            if (!elementIterator.hasNext()) {
                break;
            }
            Object next = elementIterator.next();
            if (next instanceof ValueState) {
                list.add(next);
            }
        }
        for (ValueState valueState : (ArrayList<ValueState>) list) {
            MutableValueState flag = valueState.flag;
            Boolean falseValue = Boolean.FALSE;
            ((MutableValueStateImpl) flag).setValue(falseValue);
        }
    }

    public t getUiState() {
        return uiState;
    }

    public final void unblockSelection() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BaseListOnboardingViewModelImpl$unblockSelection$1(this, null));
    }

    /**
     * Returns getUiState(), so a subclass that overrides getUiState also changes the selection
     * source.
     */
    @Override
    public StateSource getSelection() {
        return getUiState();
    }

    @Override
    public void select(ValueState valueState) {
    }

    /**
     * Acts only while isActive() is false. The block is set before the flags are cleared, and it
     * is the same state that each rendered row receives in OnboardingItemsContent.
     */
    @Override
    public void deselect(ValueState valueState) {
        if (!isActive()) {
            Boolean trueValue = Boolean.TRUE;
            ((MutableValueStateImpl) isSelectionBlocked).setValue(trueValue);
            clearSelections();
        }
    }

    @Override
    public void addItem(ValueState valueState) {
    }

    @Override
    public MutableValueState getFocus() {
        return focus;
    }

    @Override
    public void clearFocus() {
    }

    @Override
    public FlowSource getInteraction() {
        return interactionFlow;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isDragging() {
        return false;
    }

    @Override
    public MutableValueState getHover() {
        return hover;
    }
}
