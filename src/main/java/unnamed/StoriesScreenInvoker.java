/*
 * Compose restart lambda that renders StoryCompletionViews again with the captured stories state,
 * mutable state, flag and value; the flags argument is ignored.
 */
package unnamed;

import com.rentavo.presentation.ui.screens.home.stories.StoryCompletionViews;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StoriesScreenInvoker implements Function2 {

    public final StoriesState storiesState;

    public final MutableState mutableState;

    public final boolean flag;

    public final int value;

    public final short changed;

    /**
     * The changed mask is narrowed to a short, so only its low 16 bits are kept.
     */
    public StoriesScreenInvoker(StoriesState storiesState, MutableState mutableState, boolean flag, int value, int changed) {
        this.storiesState = storiesState;
        this.mutableState = mutableState;
        this.flag = flag;
        this.value = value;
        this.changed = (short) changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer currentComposer = (Composer) composer;
        // Sets bit 0 of the stored mask before passing it through updateChangedFlags, the usual
        // Compose restart pattern.
        int updatedChanged = ComposeUtils2.updateChangedFlags(changed | 1);
        StoryCompletionViews.render(storiesState, mutableState, flag, value, currentComposer, updatedChanged);
        return Unit.INSTANCE;
    }
}
