/*
 * Adapts two composable renderers to a Kotlin Function2 that takes a Composer and an Integer. The
 * kind field picks either showOptions or showSelectionList. Both receive the same stored modifier,
 * list and callback, plus ComposeUtils2.updateChangedFlags(1). Each invocation returns Unit.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FunctionInvoker implements Function2 {
    /**
     * Set only by the constructors: 1 when the Modifier2 argument comes first, 0 when the List
     * comes first.
     */
    public final byte kind;
    public final List items;
    public final Function1 callback;
    public final Modifier2 state;

    public FunctionInvoker(Modifier2 modifier2, List list, Function1 function1, int i) {
        this.kind = 1;
        this.state = modifier2;
        this.items = list;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Modifier2 modifier2 = this.state;
        List list = this.items;
        Function1 function1 = this.callback;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (b) {
            case 0:
                LessonPersonalizationKt.showOptions(ComposeUtils2.updateChangedFlags(1), composer, modifier2, list, function1);
                return Unit.INSTANCE;
            default:
                SelectionListKt.showSelectionList(ComposeUtils2.updateChangedFlags(1), composer, modifier2, list, function1);
                return Unit.INSTANCE;
        }
    }

    public FunctionInvoker(List list, Function1 function1, Modifier2 modifier2, int i) {
        this.kind = 0;
        this.items = list;
        this.callback = function1;
        this.state = modifier2;
    }
}
