/*
 * Holds the arguments for one of three composable calls and replays that call when invoked with a
 * Composer, ignoring the second argument. Each constructor fixes kind and fills the four Object
 * slots in its own order. invoke casts the slots back by kind, sets bit 0 of the stored changed
 * mask, and passes the default mask on. Kind 0 renders the checkpoint view, kind 1 the card
 * container, and any other kind the time unit text.
 */
package unnamed;

import com.rentavo.presentation.ui.composeviews.timepicker.RentavoSpinnerTimePickerViewKt;
import com.rentavo.presentation.ui.screens.home.stories.lesson_completed_views.LessonCompletedViewsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper2 implements Function2 {
    public final byte kind;
    /**
     * What firstArg through fourthArg hold depends on kind; a slot read under another kind's cast
     * throws ClassCastException.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final boolean flag;
    public final Object thirdArg;
    public final Object fourthArg;
    public final int changedFlags;
    /**
     * The constructors narrow the caller's int default mask to a byte, so only its low eight bits
     * are kept.
     */
    public final byte defaultFlags;

    /**
     * Kind 2 constructor; invoke sends it to the default branch, which reads the two TextStyle
     * values from thirdArg and fourthArg.
     */
    public ComposableWrapper2(String str, Modifier2 modifier2, boolean z, TextStyle textStyle, TextStyle textStyle2, int changedFlags, int defaultFlags) {
        this.kind = (byte) 2;
        this.firstArg = str;
        this.secondArg = modifier2;
        this.flag = z;
        this.thirdArg = textStyle;
        this.fourthArg = textStyle2;
        this.changedFlags = changedFlags;
        this.defaultFlags = (byte) defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                String str = (String) this.firstArg;
                MutableState mutableState = (MutableState) this.secondArg;
                Float f = (Float) this.thirdArg;
                Function0 function0 = (Function0) this.fourthArg;
                Composer composer = (Composer) obj;
                int flags = ComposeUtils2.updateChangedFlags(this.changedFlags | 1);
                LessonCompletedViewsKt.checkPointView(str, this.flag, mutableState, f, function0, composer, flags, this.defaultFlags);
                break;
            }
            case 1: {
                Function0 function0 = (Function0) this.fourthArg;
                Modifier2 modifier2 = (Modifier2) this.firstArg;
                Modifier2 modifier22 = (Modifier2) this.secondArg;
                InvokeFunction3 invokeFunction3 = (InvokeFunction3) this.thirdArg;
                Composer composer = (Composer) obj;
                int flags = ComposeUtils2.updateChangedFlags(this.changedFlags | 1);
                ComposeScreenHelpers.renderCardContainer(function0, modifier2, this.flag, modifier22, invokeFunction3, composer, flags, this.defaultFlags);
                break;
            }
            default: {
                String str = (String) this.firstArg;
                Modifier2 modifier2 = (Modifier2) this.secondArg;
                TextStyle textStyle = (TextStyle) this.thirdArg;
                TextStyle textStyle2 = (TextStyle) this.fourthArg;
                Composer composer = (Composer) obj;
                int flags = ComposeUtils2.updateChangedFlags(this.changedFlags | 1);
                RentavoSpinnerTimePickerViewKt.timeUnitText(str, modifier2, this.flag, textStyle, textStyle2, composer, flags, this.defaultFlags);
                break;
            }
        }
        return unit;
    }

    /**
     * Kind 0 keeps the MutableState in secondArg and the Float in thirdArg, matching the casts in
     * case 0.
     */
    public ComposableWrapper2(String str, boolean z, MutableState mutableState, Float f, Function0 function0, int changedFlags, int defaultFlags) {
        this.kind = (byte) 0;
        this.firstArg = str;
        this.flag = z;
        this.secondArg = mutableState;
        this.thirdArg = f;
        this.fourthArg = function0;
        this.changedFlags = changedFlags;
        this.defaultFlags = (byte) defaultFlags;
    }

    /**
     * Kind 1 keeps the Function0 in fourthArg and the two modifiers in firstArg and secondArg,
     * matching the casts in case 1.
     */
    public ComposableWrapper2(Function0 function0, Modifier2 modifier2, boolean z, Modifier2 modifier22, InvokeFunction3 invokeFunction3, int changedFlags, int defaultFlags) {
        this.kind = (byte) 1;
        this.fourthArg = function0;
        this.firstArg = modifier2;
        this.flag = z;
        this.secondArg = modifier22;
        this.thirdArg = invokeFunction3;
        this.changedFlags = changedFlags;
        this.defaultFlags = (byte) defaultFlags;
    }
}
