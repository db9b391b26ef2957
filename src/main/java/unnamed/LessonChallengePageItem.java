/*
 * Page-content lambda for a pager of lesson challenges. For the page index given as its second
 * argument it renders the matching LessonChallengeUiState from items at full size, and it passes
 * whether the pager state's d.c() equals that index. The shared count, action and callback go
 * unchanged to every page, and both tag branches run the same code.
 */
package unnamed;

import com.rentavo.presentation.parcelable.lessonchallenge.LessonChallengeUiState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LessonChallengePageItem implements ComposableFunction4 {
    public final byte tag;
    public final List items;
    public final androidx.compose.foundation.pager.d pagerState;
    public final int count;
    public final Function0 action;
    public final Function1 callback;

    public LessonChallengePageItem(List list, androidx.compose.foundation.pager.d pagerState, int count, Function0 action,
            Function1 callback, byte tag) {
        this.tag = tag;
        this.items = list;
        this.pagerState = pagerState;
        this.count = count;
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        byte tag = this.tag;
        EmptyModifier empty = EmptyModifier.INSTANCE;
        androidx.compose.foundation.pager.d pagerState = this.pagerState;
        List items = this.items;
        switch (tag) {
            // The first and fourth arguments are not read; only the index and the composer are
            // used.
            case 0:
                {
                    // The index must lie within items, since List.get throws for an index outside
                    // it.
                    int intValue = (Integer) obj2;
                    UiComposer composer = (UiComposer) obj3;
                    UiUtils.LessonChallengeContent(SizeModifiers.fillMaxSize(empty, 1.0F), (LessonChallengeUiState) items.get(intValue),
                            pagerState.d.c() == intValue, count, action, callback, composer, 6);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int intValue = (Integer) obj2;
                    UiComposer composer = (UiComposer) obj3;
                    UiUtils.LessonChallengeContent(SizeModifiers.fillMaxSize(empty, 1.0F), (LessonChallengeUiState) items.get(intValue),
                            pagerState.d.c() == intValue, count, action, callback, composer, 6);
                    return Unit.INSTANCE;
                }
        }
    }
}
