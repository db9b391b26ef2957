/*
 * Two-argument Compose callback that calls the fragment's Content with ModifierCompanion.INSTANCE,
 * the given composer and the flags from updateFlags(7). Every kind runs the same code and returns
 * Unit.
 */
package unnamed;

import com.rentavo.presentation.ui.screens.home.stories.StoriesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StoriesAction implements Function2 {
    public final byte kind;
    public final StoriesFragment fragment;

    /**
     * The int argument is not stored.
     */
    public StoriesAction(StoriesFragment storiesFragment, int i, byte kind) {
        this.kind = kind;
        this.fragment = storiesFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // obj2 must be an Integer or the cast throws, but its value does not change the call;
            // obj must be a ComposerHandle.
            case 0:
                ((Integer) obj2).intValue();
                this.fragment.Content(ModifierCompanion.INSTANCE, (ComposerHandle) obj, ComposeFlags.updateFlags(7));
                return unit;
            case 1:
                ((Integer) obj2).intValue();
                this.fragment.Content(ModifierCompanion.INSTANCE, (ComposerHandle) obj, ComposeFlags.updateFlags(7));
                return unit;
            // Kinds other than 0 and 1 take this branch, which has the same effect.
            default:
                ((Integer) obj2).intValue();
                this.fragment.Content(ModifierCompanion.INSTANCE, (ComposerHandle) obj, ComposeFlags.updateFlags(7));
                return unit;
        }
    }
}
