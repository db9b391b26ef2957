/*
 * Captures every argument of one ChatViews.ChatToolbarLayout call so that call can be replayed
 * later. invoke casts its first argument to the composer and does not read the second. It then
 * calls ChatToolbarLayout with the stored values in constructor order. The three trailing ints
 * pass through ComposeUtils2.updateChangedFlags and become the change words. invoke always returns
 * Unit.INSTANCE.
 */
package unnamed;

import com.rentavo.presentation.features.chat.views.ChatViews;
import com.rentavo.presentation.features.chat.views.chat.LessonChallengesAvailability;
import com.rentavo.presentation.parcelable.dailyword.StudentDailyWordUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatContentLambda2 implements Function2 {
    public final Modifier2 modifier;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onBack;
    public final Function0 onSend;
    public final Function0 onRetry;
    public final String title;
    public final int index;
    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean loading;
    public final StyleSpec colors;
    public final StudentDailyWordUi dailyWord;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final boolean expanded;
    public final LessonChallengesAvailability availability;
    public final boolean animated;
    public final float alpha;
    public final Function0 onClick;
    public final boolean visible;
    public final boolean scrollable;
    public final Function0 onLongClick;
    /**
     * These three ints are used only in invoke, where they become the three change words; minLines
     * and maxLines are not treated as line counts anywhere in this class.
     */
    public final int flags;
    public final int minLines;
    public final int maxLines;

    /**
     * Parameter order, field order and the argument order in invoke all line up. Reordering one of
     * them without the others shifts values into the wrong slots of ChatToolbarLayout.
     */
    public ChatContentLambda2(Modifier2 modifier, boolean enabled, boolean selected, Function0 onBack, Function0 onSend, 
            Function0 onRetry, String title, int index, boolean showHeader, boolean showFooter, boolean loading, StyleSpec colors, 
            StudentDailyWordUi dailyWord, Function0 onDismiss, Function0 onConfirm, boolean expanded, 
            LessonChallengesAvailability availability, boolean animated, float alpha, Function0 onClick, boolean visible, 
            boolean scrollable, Function0 onLongClick, int flags, int minLines, int maxLines) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.onBack = onBack;
        this.onSend = onSend;
        this.onRetry = onRetry;
        this.title = title;
        this.index = index;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.loading = loading;
        this.colors = colors;
        this.dailyWord = dailyWord;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.expanded = expanded;
        this.availability = availability;
        this.animated = animated;
        this.alpha = alpha;
        this.onClick = onClick;
        this.visible = visible;
        this.scrollable = scrollable;
        this.onLongClick = onLongClick;
        this.flags = flags;
        this.minLines = minLines;
        this.maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ComposerHandle $composer = (ComposerHandle) p0;
        // The first change word gets bit 0 set before re-encoding. In composables of this shape,
        // such as those in FlowLayoutComposables, bit 0 is part of the odd skip masks while the
        // values they must equal are even. A set bit 0 therefore makes that test report work to
        // do, even when no argument changed.
        ChatViews.ChatToolbarLayout(modifier, enabled, selected, onBack, onSend, onRetry, title, index, showHeader, showFooter, 
            loading, colors, dailyWord, onDismiss, onConfirm, expanded, 
            availability, animated, alpha, onClick, visible, scrollable, 
            onLongClick, $composer, ComposeUtils2.updateChangedFlags(flags | 1), ComposeUtils2.updateChangedFlags(minLines), 
            ComposeUtils2.updateChangedFlags(maxLines));
        return Unit.INSTANCE;
    }
}
