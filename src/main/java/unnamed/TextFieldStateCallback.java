/*
 * One function with two behaviours chosen by the variant byte. Variant 0 receives a text layout,
 * stores it in the state's value holder when a state is present and forwards it to the callback
 * when one is present. Any other variant adds the callback to the state's c collection and returns
 * a DeferredAction built from both.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextFieldStateCallback implements Function1 {
    public final byte variant;
    public final androidx.compose.foundation.text.g state;
    public final Function1 callback;
    public TextFieldStateCallback(androidx.compose.foundation.text.g gVar,Function1 function1,byte b) {
        this.variant=b;
        this.state=gVar;
        this.callback=function1;
    }
    @Override
    public final Object invoke(Object obj) {
        byte b=variant;
        Function1 function1=callback;
        androidx.compose.foundation.text.g gVar=state;
        switch(b) {
            case 0:
                TextLayout2 textLayout2=(TextLayout2)obj;
                // State and callback may each be null here, and each null check skips only its own
                // step.
                if(gVar!=null) {
                    ((ValueState)gVar.a).setValue(textLayout2);
                }
                if(function1!=null) {
                    function1.invoke(textLayout2);
                }
                return Unit.INSTANCE;
                default:
                    // This branch requires a non-null state; a null one throws
                    // NullPointerException.
                    gVar.c.add(function1);
                    return new DeferredAction(gVar, function1, (byte)7);
        }
    }
}
