/*
 * Captures every argument of a renderConsoleBar call, so that Compose can replay it later as a
 * two-argument function of a composer and a changed value. The same captured values are passed on
 * every replay.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentWrapperLambda implements Function2 {
    public final ConsoleState consoleState;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final HandsFreeStateUi handsFreeState;
    public final TaskRunner firstRunner;
    public final TaskRunner secondRunner;
    public final TaskRunner thirdRunner;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final TaskRunner fourthRunner;
    /**
     * changed and changed1 are the caller's Compose change masks, kept so each replay can
     * re-derive them.
     */
    public final int changed;
    public final int changed1;

    public ContentWrapperLambda(ConsoleState consoleState, boolean z, boolean z2, boolean z3, boolean z4, HandsFreeStateUi handsFreeStateUi, TaskRunner taskRunner, TaskRunner taskRunner2, TaskRunner taskRunner3, Function0 function0, Function0 function02, TaskRunner taskRunner4, int i, int i2) {
        this.consoleState = consoleState;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.thirdFlag = z3;
        this.fourthFlag = z4;
        this.handsFreeState = handsFreeStateUi;
        this.firstRunner = taskRunner;
        this.secondRunner = taskRunner2;
        this.thirdRunner = taskRunner3;
        this.firstAction = function0;
        this.secondAction = function02;
        this.fourthRunner = taskRunner4;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // Only the composer is used; changedObj is never read.
        Composer composer = (Composer) composerObj;
        // Bit 1 is ORed into the first mask only, and then both masks go through
        // updateChangedFlags. For example, a captured changed of 4 is sent on as
        // updateChangedFlags(5).
        ConsoleActionsKt.renderConsoleBar(this.consoleState, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.handsFreeState, this.firstRunner, this.secondRunner, this.thirdRunner, this.firstAction, this.secondAction, this.fourthRunner, composer, ComposeUtils2.updateChangedFlags(this.changed | 1), ComposeUtils2.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
