/*
 * Acts as a no-argument callback that writes one fixed SelectedMethod into the shared MutableState
 * each time it runs. The byte given at construction picks which value is written.
 */
package com.rentavo.presentation.ui.screens.authorization.sso;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.MutableState;

public final class SelectMethodAction implements Function0 {
    // 0 selects e-mail, anything else selects the access code
    public final byte variant;
    public final MutableState selectedMethodState;

    public SelectMethodAction(MutableState mutableState, byte variant) {
        this.variant = variant;
        this.selectedMethodState = mutableState;
    }

    @Override
    public final Object invoke() {
        byte variant = this.variant;
        MutableState state = selectedMethodState;
        // Only 0 is special. Values 1, 5 or -1 all write AccessCode, and every path returns Unit.
        switch (variant) {
            case 0:
                state.setValue(SelectedMethod.Email);
                return Unit.INSTANCE;
            default:
                state.setValue(SelectedMethod.AccessCode);
                return Unit.INSTANCE;
        }
    }
}
