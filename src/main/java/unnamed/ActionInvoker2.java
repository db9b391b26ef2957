/*
 * Stores a start time, duration, index and title so a two-argument callback can draw them later:
 * invoke casts its first argument to Composer, requires a non-null Integer second argument, and
 * passes the stored fields to AppUtils4.render with flags from
 * ComposeUtils2.updateChangedFlags(1), returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker2 implements Function2 {

    public final long startTime;
    public final long duration;
    public final int index;
    public final String title;

    public ActionInvoker2(long startTime, long endTime, String title, int label, int index2) {
        this.startTime = startTime;
        this.duration = endTime;
        this.index = label;
        this.title = title;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        int value = ComposeUtils2.updateChangedFlags(1);

        AppUtils4.render(this.startTime, this.index, this.title, this.duration, composer, value);

        return Unit.INSTANCE;
    }
}
