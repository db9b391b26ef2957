/*
 * Captures every argument of one connectionIndicator call so that Compose can run it again later.
 * invoke takes the Composer as its first argument and replays the call with the stored values. The
 * second argument must be an Integer but is otherwise ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeInvoker implements Function2 {
    public final ConnectionState connectionState;
    public final float fraction;
    public final long color;
    public final boolean enabled;
    public final StateHolder6 shapeState;
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;
    public final Modifier2 modifier;
    public final StateHolder6 firstPainter;
    public final StateHolder6 secondPainter;
    public final StateHolder6 thirdPainter;
    public final boolean visible;
    public final int changed;
    public final int defaults;

    public ComposeInvoker(ConnectionState connectionState, float fraction, long color, boolean enabled, StateHolder6 shapeState, int firstValue, int secondValue, int thirdValue, Modifier2 modifier, StateHolder6 firstPainter, StateHolder6 secondPainter, StateHolder6 thirdPainter, boolean visible, int changed, int defaults) {
        this.connectionState = connectionState;
        this.fraction = fraction;
        this.color = color;
        this.enabled = enabled;
        this.shapeState = shapeState;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.modifier = modifier;
        this.firstPainter = firstPainter;
        this.secondPainter = secondPainter;
        this.thirdPainter = thirdPainter;
        this.visible = visible;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The cast and the getClass call on the second argument throw on a wrong type or on null, and
     * neither value is used. The stored changed mask gets its lowest bit set before both masks go
     * through updateChangedFlags. The result is always Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ConnectionViews.connectionIndicator(this.connectionState, this.fraction, this.color, this.enabled, this.shapeState, this.firstValue, this.secondValue, this.thirdValue, this.modifier, this.firstPainter, this.secondPainter, this.thirdPainter, this.visible, composer, ComposeUtils2.updateChangedFlags(this.changed | 1), ComposeUtils2.updateChangedFlags(this.defaults));
        return Unit.INSTANCE;
    }
}
