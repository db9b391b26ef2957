/*
 * Packs several zero-argument callbacks into one class, selected by the index byte; all of them
 * share two state cells and one Function0. Index 0 reads both cells and the Function0 to build a
 * TimedTransition. Every other index sets both cells to true and then runs the Function0, and
 * index 1 also writes a log line first.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GameLaunchCallback implements Function0 {

    /**
     * Fixed at construction; values other than 0, 1 and 2 take the default branch.
     */
    public final byte index;
    public final StateCell startedState;
    public final StateCell completedState;
    public final Function0 onComplete;

    public GameLaunchCallback(
            StateCell startedState,
            StateCell completedState,
            Function0 onComplete,
            byte index) {

        this.index = index;
        this.startedState = startedState;
        this.completedState = completedState;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke() {

        switch (this.index) {

            case 0: {
                StateCell startedState = this.startedState;
                StateCell completedState = this.completedState;
                Function0 onComplete = this.onComplete;

                // The casts below throw ClassCastException if the cells hold other types or
                // onComplete returns a non-Number. Here onComplete supplies the transition length,
                // so a return of 300 gives durationMillis 300.
                Object startOptions = startedState.getValue();
                Function1 endOptions =
                        (Function1) completedState.getValue();
                int durationMillis =
                        ((Number) onComplete.invoke()).intValue();

                return new TimedTransition(
                        (TransitionStart) startOptions,
                        endOptions,
                        durationMillis
                );
            }

            case 1: {
                // Case 1 — logs, marks values true, then invokes onComplete
                StateCell started = this.startedState;
                StateCell completed = this.completedState;
                Function0 onComplete = this.onComplete;

                LogHolder.logger
                        .a("play stars and gems");

                // Both cells are set before onComplete runs, so the callback already sees them as
                // true.
                started.setValue(Boolean.TRUE);
                completed.setValue(Boolean.TRUE);

                onComplete.invoke();

                return Unit.INSTANCE;
            }

            case 2: {
                // Case 2 — marks values true, invokes onComplete
                StateCell started = this.startedState;
                StateCell completed = this.completedState;
                Function0 onComplete = this.onComplete;

                started.setValue(Boolean.TRUE);
                completed.setValue(Boolean.TRUE);

                onComplete.invoke();

                return Unit.INSTANCE;
            }

            // Runs the same steps as case 2, so any index from 3 up, or below 0, behaves exactly
            // like it.
            default: {
                StateCell started = this.startedState;
                StateCell completed = this.completedState;
                Function0 onComplete = this.onComplete;

                started.setValue(Boolean.TRUE);
                completed.setValue(Boolean.TRUE);

                onComplete.invoke();

                return Unit.INSTANCE;
            }
        }
    }
}
