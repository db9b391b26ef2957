/*
 * Content block for a subscription screen's lazy list. When invoked with the list scope, it adds
 * items in a fixed order. First comes an item built from onBack, state and isTrial. The items
 * section follows when items is non-empty and showSection is true. Next come an item wired to
 * onRestore and a block for plans, onPlanSelected and onClose. A second ItemListSection variant
 * follows when items is empty and showSection is true, and a shared trailing item comes last. The
 * class only stores the callbacks and lists, and it rebuilds the item objects on each invocation.
 */
package unnamed;

import com.rentavo.presentation.SubscriptionState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SubscriptionContentLambda implements Function1 {
    public final List items;
    public final boolean showSection;
    public final Function0 onBack;
    public final boolean isTrial;
    public final SubscriptionState state;
    public final Function1 onItemClick;
    public final Function0 onRestore;
    public final List plans;
    public final Function1 onPlanSelected;
    public final Function0 onClose;

    public SubscriptionContentLambda(List items, boolean showSection, Function0 onBack, boolean isTrial, SubscriptionState state, Function1 onItemClick, Function0 onRestore, List plans, Function1 onPlanSelected, Function0 onClose) {
        this.items = items;
        this.showSection = showSection;
        this.onBack = onBack;
        this.isTrial = isTrial;
        this.state = state;
        this.onItemClick = onItemClick;
        this.onRestore = onRestore;
        this.plans = plans;
        this.onPlanSelected = onPlanSelected;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object obj) {
        ComposeScope2 lazyLayout = (ComposeScope2) obj;
        lazyLayout.getClass();
        SwitchingComposeLambda factory = new SwitchingComposeLambda((byte) 2, this.onBack, state, isTrial);
        ComposeScope2.item(lazyLayout, null, new androidx.compose.runtime.internal.a(true, 1821971539, factory), 3);
        List list = this.items;
        boolean isEmpty = list.isEmpty();
        boolean showSection = this.showSection;
        Function1 onItemClick = this.onItemClick;
        // This condition and the one below are exclusive. With showSection true, exactly one of
        // the two sections appears, either before or after the plans. With showSection false,
        // neither appears.
        if (!isEmpty && showSection) {
            ItemListSection section = new ItemListSection(list, onItemClick, (byte) 0);
            ComposeScope2.item(lazyLayout, null, new androidx.compose.runtime.internal.a(true, -2009795154, section), 3);
        }
        ComposeLambdaDispatcher composeLambdaDispatcher = new ComposeLambdaDispatcher(this.onRestore, (byte) 5);
        ComposeScope2.item(lazyLayout, null, new androidx.compose.runtime.internal.a(true, 574421898, composeLambdaDispatcher), 3);
        ComposeSwitchLambda composeSwitchLambda = new ComposeSwitchLambda(this.plans, this.onPlanSelected, this.onClose, (byte) 10);
        ComposeScope2.item(lazyLayout, null, new androidx.compose.runtime.internal.a(true, -336457845, composeSwitchLambda), 3);
        if (list.isEmpty() && showSection) {
            // The last constructor argument picks the variant: 0 for the filled list above, 1 for
            // this empty case.
            ItemListSection emptySection = new ItemListSection(list, onItemClick, (byte) 1);
            ComposeScope2.item(lazyLayout, null, new androidx.compose.runtime.internal.a(true, -966397403, emptySection), 3);
        }
        ComposeScope2.item(lazyLayout, null, SurfaceModifiers.trailingItem, 3);
        // Function1 must return a value, so Unit is returned once all items are added.
        return Unit.INSTANCE;
    }
}
