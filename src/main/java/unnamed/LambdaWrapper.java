/*
 * Stores the arguments of one of two composable calls so that the call can be made later through
 * the two-argument invoke. The constructor used sets kind, and kind selects the target in invoke.
 * first, second, third and onDismiss are passed back to that call unchanged. flags is passed
 * through ComposeUtils2.changedFlags with bit 0 set.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LambdaWrapper implements Function2 {
    /**
     * 0 for the progress-bar call and 1 for the lesson-card call; invoke treats any value other
     * than 0 as the lesson card.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function1 onDismiss;
    public final short flags;

    /** lesson card composable */
    public LambdaWrapper(NextLessonData obj, String str, StateHolder6 stateHolder6, Function1 function1, int i) {
        this.kind = 1;
        this.first = obj;
        this.second = str;
        this.third = stateHolder6;
        this.onDismiss = function1;
        this.flags = (short) i;
    }

    /** segmented progress bar */
    public LambdaWrapper(List list, ProfileImageOption profileImageOption, Function1 function1, Function0 function0, int i) {
        this.kind = 0;
        this.first = list;
        this.second = profileImageOption;
        this.onDismiss = function1;
        // In this constructor third holds the Function0, not the state holder that the other
        // constructor stores there.
        this.third = function0;
        this.flags = (short) i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                StateHolder7 state = (StateHolder7) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is forced on before conversion; for example, flags 6 becomes 7.
                int i = ComposeUtils2.changedFlags(this.flags | 1);
                CommonUtils.SegmentedProgressBar((List) this.first, (ProfileImageOption) this.second, this.onDismiss, (Function0) this.third, state, i);
                return Unit.INSTANCE;
            }
            default: {
                StateHolder7 state2 = (StateHolder7) obj;
                ((Integer) obj2).getClass();
                int i2 = ComposeUtils2.changedFlags(this.flags | 1);
                com.rentavo.presentation.ui.screens.home.ui.timeline.TimelineCardsKt.nextLessonCard((NextLessonData) this.first, (String) this.second, (StateHolder6) this.third, this.onDismiss, state2, i2);
                return Unit.INSTANCE;
            }
        }
    }
}
