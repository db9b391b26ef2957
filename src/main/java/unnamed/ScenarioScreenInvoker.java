/*
 * Captures the eighteen arguments for RolePlayScenarioScreenKt.ScenarioScreen and calls it again
 * with them each time it is invoked. invoke takes the UiComposer as its first argument and passes
 * it along with a flags value from updateChangedFlags. The result is always Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScenarioScreenInvoker implements Function2 {
    /**
     * Fields hold the arguments in ScenarioScreen's parameter order, which invoke follows. A
     * mismatch would silently swap values of the same type, such as the three Strings, the seven
     * Function0 actions or the four booleans.
     */
    public final StateHolder firstProvider;
    public final String firstTitle;
    public final String secondTitle;
    public final Function0 firstAction;
    public final String subtitle;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final ObservableState firstState;
    public final ObservableState secondState;
    public final StateHolder secondProvider;
    public final Function0 fourthAction;
    public final Function0 fifthAction;
    public final Function0 sixthAction;
    public final Function0 seventhAction;
    public final boolean showFirst;
    public final boolean showSecond;
    public final boolean showThird;
    public final boolean showFourth;

    public ScenarioScreenInvoker(StateHolder stateHolder, String str, String str2, Function0 function0, String str3, Function0 function02, Function0 function03, ObservableState observableState, ObservableState observableState2, StateHolder stateHolder2, Function0 function04, Function0 function05, Function0 function06, Function0 function07, boolean z, boolean z2, boolean z3, boolean z4, int flags) {
        this.firstProvider = stateHolder;
        this.firstTitle = str;
        this.secondTitle = str2;
        this.firstAction = function0;
        this.subtitle = str3;
        this.secondAction = function02;
        this.thirdAction = function03;
        this.firstState = observableState;
        this.secondState = observableState2;
        this.secondProvider = stateHolder2;
        this.fourthAction = function04;
        this.fifthAction = function05;
        this.sixthAction = function06;
        this.seventhAction = function07;
        this.showFirst = z;
        this.showSecond = z2;
        this.showThird = z3;
        this.showFourth = z4;
    }

    /**
     * The first argument must be a UiComposer, or the cast throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The same constant goes through updateChangedFlags on every call, so the flags passed
        // never depend on the caller's arguments.
        int i = RecomposeScopeImplKt.updateChangedFlags(7);
        RolePlayScenarioScreenKt.ScenarioScreen(this.firstProvider, this.firstTitle, this.secondTitle, this.firstAction, this.subtitle, this.secondAction, this.thirdAction, this.firstState, this.secondState, this.secondProvider, this.fourthAction, this.fifthAction, this.sixthAction, this.seventhAction, this.showFirst, this.showSecond, this.showThird, this.showFourth, (UiComposer) obj, i);
        return Unit.INSTANCE;
    }
}
