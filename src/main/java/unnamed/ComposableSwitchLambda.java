/*
 * One class serves as two composable lambdas, chosen by variant: the first constructor sets 0 and
 * the second sets 1. invoke takes the scope, the composer and the changed-flags integer, and
 * checks whether the call may be skipped. It then either calls the composable for its variant or
 * skips to the group end. Fields are shared between the variants and mean different things in
 * each, so every field must be cast back to the type its constructor stored.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposableSwitchLambda implements InvokeFunction3 {
    public final byte variant;
    public final Object capturedState;
    public final Object capturedValue;
    public final StateHolder6 capturedText;
    public final StateHolder6 capturedStart;
    public final StateHolder6 capturedEnd;
    public final Object capturedCallback;
    public final Object capturedCallback2;
    public final Object capturedCallback3;
    public final StateHolder6 capturedModifier;
    public final Function1 onAction;

    /**
     * Variant 0: the title goes into capturedState and a state holder into capturedValue; invoke
     * passes them on to HomeItemComposables.homeItem in the same order.
     */
    public ComposableSwitchLambda(String title, StateHolder6 text, StateHolder6 modifier, StateHolder6 value, Function1 onAction, Function1 callback, StateHolder6 start, Function1 callback2, StateHolder6 end, Function1 callback3) {
        this.variant = (byte) 0;
        this.capturedState = title;
        this.capturedText = text;
        this.capturedModifier = modifier;
        this.capturedValue = value;
        this.onAction = onAction;
        this.capturedCallback = callback;
        this.capturedStart = start;
        this.capturedCallback2 = callback2;
        this.capturedEnd = end;
        this.capturedCallback3 = callback3;
    }

    /**
     * Variant 1: the lazy item scope goes into capturedState and the UI state into capturedValue.
     * Mutable state holders go into the start, end and callback slots, which invoke casts back to
     * MutableStateHolder.
     */
    public ComposableSwitchLambda(androidx.compose.foundation.lazy.b itemScope, HomeUiState homeUiState, StateHolder6 text, MutableStateHolder start, MutableStateHolder end, MutableStateHolder callback, MutableStateHolder callback2, MutableStateHolder callback3, StateHolder6 modifier, Function1 onAction) {
        this.variant = (byte) 1;
        this.capturedState = itemScope;
        this.capturedValue = homeUiState;
        this.capturedText = text;
        this.capturedStart = start;
        this.capturedEnd = end;
        this.capturedCallback = callback;
        this.capturedCallback2 = callback2;
        this.capturedCallback3 = callback3;
        this.capturedModifier = modifier;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Object callback3 = this.capturedCallback3;
        Object callback2 = this.capturedCallback2;
        Object callback = this.capturedCallback;
        Object value = this.capturedValue;
        Object state = this.capturedState;
        switch (this.variant) {
            case 0:
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // shouldRun is false only when bit 16 is set and bit 1 is clear. A changed value
                // of 16 gives 16 & 17 = 16, so the composer may skip; 17 or 0 give true.
                boolean shouldRun = (intValue & 17) != 16;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, shouldRun)) {
                    HomeItemComposables.homeItem((String) state, this.capturedText, this.capturedModifier, (StateHolder6) value, this.onAction, (Function1) callback, this.capturedStart, (Function1) callback2, this.capturedEnd, (Function1) callback3, null, composerImpl, 0);
                } else {
                    // Skipping keeps the previously emitted content instead of calling homeItem.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                BoxConstraintsScope boxScope = (BoxConstraintsScope) scope;
                UiComposer composer2 = (UiComposer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                // When neither bit of mask 6 is given for the scope, the composer is asked: the
                // flag becomes 4 if boxScope changed, otherwise 2.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((UiComposerImpl) composer2).changed(boxScope) ? 4 : 2;
                }
                int i2 = intValue2 & 19;
                UiComposerImpl composerImpl2 = (UiComposerImpl) composer2;
                // Runs unless the masked bits equal 18. For example, changed 16 with an unchanged
                // scope becomes 18 and may skip, while a changed scope gives 20 & 19 = 16 and
                // runs.
                if (composerImpl2.shouldExecute(intValue2 & 1, i2 != 18)) {
                    androidx.compose.foundation.lazy.b itemScope = (androidx.compose.foundation.lazy.b) state;
                    List entries = ((HomeUiState) value).entries;
                    StateHolder6 stateHolder6 = this.capturedText;
                    MutableStateHolder mutableState = (MutableStateHolder) this.capturedStart;
                    MutableStateHolder mutableState2 = (MutableStateHolder) this.capturedEnd;
                    MutableStateHolder mutableState3 = (MutableStateHolder) callback;
                    MutableStateHolder mutableState4 = (MutableStateHolder) callback2;
                    MutableStateHolder mutableState5 = (MutableStateHolder) callback3;
                    int position = ((HomeUiState) value).position;
                    HomeUiState homeUiState = (HomeUiState) value;
                    // extraPadding picks 84 or 0. The last argument shifts the scope's flag bits
                    // three places into the next slot and adds 3072, so 18 becomes (144 & 112) |
                    // 3072 = 3088.
                    CornerTreatments.homeContent(itemScope, boxScope, entries, stateHolder6, mutableState, mutableState2, mutableState3, mutableState4, mutableState5, position, homeUiState.title, homeUiState.lessonVariant, this.capturedModifier, homeUiState.enabled, homeUiState.config, homeUiState.extraPadding ? 84.0f : 0.0f, this.onAction, composerImpl2, ((intValue2 << 3) & 112) | 3072);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
