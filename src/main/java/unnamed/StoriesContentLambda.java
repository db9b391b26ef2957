/*
 * Holds the values captured for a story completion screen. When invoked with a column scope, a
 * composer and change flags, it draws the lesson-completed layout and then its stats in that
 * column. First it works out whether the scope has changed, then the composer decides whether to
 * run the body or skip it.
 */
package unnamed;

import java.util.List;

import com.rentavo.presentation.ui.screens.home.stories.StoryCompletionViews;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoriesContentLambda implements InvokeFunction3 {
    public final StoriesState storyState;
    public final List stories;
    public final gb6 backgroundColor;
    public final gb6 textStyle;
    public final gb6 contentPadding;
    public final gb6 progressColor;
    public final gb6 iconColor;
    public final boolean enabled;
    public final int pageIndex;
    public final Function0 onNext;
    public final Function0 onPrevious;
    public final gb6 headerModifier;
    public final gb6 footerModifier;

    public StoriesContentLambda(StoriesState storyState, List stories, gb6 backgroundColor, gb6 textStyle, gb6 contentPadding, gb6 progressColor, gb6 iconColor, boolean enabled, int pageIndex, Function0 onNext, Function0 onPrevious, gb6 headerModifier, gb6 footerModifier) {
        this.storyState = storyState;
        this.stories = stories;
        this.backgroundColor = backgroundColor;
        this.textStyle = textStyle;
        this.contentPadding = contentPadding;
        this.progressColor = progressColor;
        this.iconColor = iconColor;
        this.enabled = enabled;
        this.pageIndex = pageIndex;
        this.onNext = onNext;
        this.onPrevious = onPrevious;
        this.headerModifier = headerModifier;
        this.footerModifier = footerModifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        bx0 columnScope = (bx0) obj;
        ou1 composer = (ou1) obj2;
        int iIntValue = (Integer) obj3;
        columnScope.getClass();
        // When bits 1 and 2 are both clear, the caller has not said whether the scope changed, so
        // the composer is asked. It sets 4 if the scope changed and 2 if not.
        if ((iIntValue & 6) == 0) {
            iIntValue |= ((pq3) composer).f(columnScope) ? 4 : 2;
        }
        // The body runs when Q returns true. Q gets bit 0 and whether the masked flags differ from
        // 18. For example, flags 2 mask to 2, so the second argument is true.
        if (((pq3) composer).Q(iIntValue & 1, (iIntValue & 19) != 18)) {
            StoriesState storyState = this.storyState;
            StoryCompletionViews.showLessonCompletedLayout(storyState, stories, backgroundColor, textStyle, contentPadding, progressColor, iconColor, enabled, pageIndex, onNext, onPrevious, (pq3) composer, 0);
            // Only bits 1 to 3 pass on, so the stats see the scope's change state. The layout call
            // above gets 0.
            StoryCompletionViews.showLessonCompletedStats(columnScope, storyState, headerModifier, footerModifier, (pq3) composer, iIntValue & 14);
        } else {
            ((pq3) composer).T();
        }
        return Unit.INSTANCE;
    }
}
