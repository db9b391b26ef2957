/*
 * Builds the composable content for one library card. It computes horizontal padding from the
 * item's position, opens a layout node with a centred box measure policy, and emits a
 * LessonCoverCard for the stored preview. All inputs are fixed at construction, and invoke copies
 * them into locals before branching on kind. Both switch branches run the same steps with the same
 * arguments.
 */
package unnamed;

import com.rentavo.presentation.ui.screens.lessons.contentLibrary.ContentLibraryUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContentLibraryItemContent implements InvokeFunction3 {
    /**
     * Selects the switch branch in invoke: 0 has its own case, and every other value goes to
     * default.
     */
    public final byte kind;
    /**
     * itemIndex, hasHeader and itemCount are used only to work out the start and end padding.
     */
    public final int itemIndex;
    public final boolean hasHeader;
    public final int itemCount;
    public final ContentPreview state;
    /**
     * Handed unchanged to LessonCoverCard as its click callback.
     */
    public final Function1 onClick;
    public final boolean isSelected;

    public ContentLibraryItemContent(int itemIndex, boolean hasHeader, int itemCount, ContentPreview state, Function1 onClick, boolean isSelected, byte kind) {
        this.kind = kind;
        this.itemIndex = itemIndex;
        this.hasHeader = hasHeader;
        this.itemCount = itemCount;
        this.state = state;
        this.onClick = onClick;
        this.isSelected = isSelected;
    }

    @Override
    public final Object invoke(Object scopeValue, Object composerValue, Object flagsValue) {
        byte kind = this.kind;
        ContentPreview state = this.state;
        int itemCount = this.itemCount;
        boolean hasHeader = this.hasHeader;
        int index = this.itemIndex;
        switch (kind) {
            case 0: {
                TwoAnchorHolder scope = (TwoAnchorHolder) scopeValue;
                Composer composer = (Composer) composerValue;
                int changed = (Integer) flagsValue;
                // False only when bit 0 is clear and bit 4 is set. changed = 16 gives false, while
                // 0, 1 or 17 give true. This value and bit 0 go to Q, which decides whether the
                // node is emitted.
                boolean changedFlags = (changed & 0x11) != 16;
                int firstFlag = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.Q(firstFlag, changedFlags)) {
                    // 16dp before the first card and after the last one
                    float startPadding = index == 0 ? 16.0F : 0.0F;
                    // The last index differs with and without a header. With itemCount 5 and
                    // hasHeader true, index 4 gets 16. With hasHeader false, index 5 gets 16
                    // instead. Every other index gets 0.
                    float endPadding = !hasHeader && index == itemCount || hasHeader && index == itemCount - 1 ? 16.0F : 0.0F;
                    // The computed values go in as the second and fourth arguments, with 0 for the
                    // third and fifth.
                    UiModifier padded = k11.f0(ModifierCompanion.Companion, startPadding, 0.0F, endPadding, 0.0F, 10);
                    uu5 measurePolicy = BoxComposables.boxMeasurePolicy(AlignmentHolder.CENTER, false);
                    int compoundKeyHash = Long.hashCode(composerImpl.T);
                    z67 localMap = composerImpl.l();
                    UiModifier modifier = androidx.compose.ui.b.c(composerImpl, padded);
                    Function0 constructor = androidx.compose.ui.node.d.b;
                    // d0 and p(true) bracket the node, so every set call and the LessonCoverCard
                    // call must stay between them. S chooses whether k(constructor) or m0 runs
                    // first.
                    composerImpl.d0();
                    if (composerImpl.S) {
                        composerImpl.k(constructor);
                    } else {
                        composerImpl.m0();
                    }
                    // The measure policy, local map, key hash, init step and modifier are applied
                    // in this order to the node just opened.
                    ComposeNodeUpdater.set(composerImpl, measurePolicy, androidx.compose.ui.node.d.f);
                    ComposeNodeUpdater.set(composerImpl, localMap, androidx.compose.ui.node.d.e);
                    ComposeNodeUpdater.setInt(composerImpl, compoundKeyHash, androidx.compose.ui.node.d.g);
                    ComposeNodeUpdater.init(composerImpl, androidx.compose.ui.node.d.h_2);
                    ComposeNodeUpdater.set(composerImpl, modifier, androidx.compose.ui.node.d.d);
                    // The card gets the preview's imageUrl, title and itemId plus this item's
                    // onClick and isSelected. The trailing 0 and 224 are passed through as given.
                    ContentLibraryUiKt.LessonCoverCard(state.imageUrl, state.title, state.itemId, this.onClick, isSelected, 0.0F,
                            0.0F, null, composerImpl, 0, 224);
                    composerImpl.p(true);
                } else {
                    // Runs only when Q returns false, in place of the whole if block.
                    composerImpl.T();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Same padding rules and card arguments as case 0, so a change in one branch needs
                // the same change here to keep every kind alike.
                TwoAnchorHolder scope = (TwoAnchorHolder) scopeValue;
                Composer composer = (Composer) composerValue;
                int changed = (Integer) flagsValue;
                boolean changedFlags = (changed & 0x11) != 16;
                int firstFlag = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.Q(firstFlag, changedFlags)) {
                    float startPadding = index == 0 ? 16.0F : 0.0F;
                    float endPadding = !hasHeader && index == itemCount || hasHeader && index == itemCount - 1 ? 16.0F : 0.0F;
                    UiModifier padded = k11.f0(ModifierCompanion.Companion, startPadding, 0.0F, endPadding, 0.0F, 10);
                    uu5 measurePolicy = BoxComposables.boxMeasurePolicy(AlignmentHolder.CENTER, false);
                    int compoundKeyHash = Long.hashCode(composerImpl.T);
                    z67 localMap = composerImpl.l();
                    UiModifier modifier = androidx.compose.ui.b.c(composerImpl, padded);
                    Function0 constructor = androidx.compose.ui.node.d.b;
                    composerImpl.d0();
                    if (composerImpl.S) {
                        composerImpl.k(constructor);
                    } else {
                        composerImpl.m0();
                    }
                    ComposeNodeUpdater.set(composerImpl, measurePolicy, androidx.compose.ui.node.d.f);
                    ComposeNodeUpdater.set(composerImpl, localMap, androidx.compose.ui.node.d.e);
                    ComposeNodeUpdater.setInt(composerImpl, compoundKeyHash, androidx.compose.ui.node.d.g);
                    ComposeNodeUpdater.init(composerImpl, androidx.compose.ui.node.d.h_2);
                    ComposeNodeUpdater.set(composerImpl, modifier, androidx.compose.ui.node.d.d);
                    ContentLibraryUiKt.LessonCoverCard(state.imageUrl, state.title, state.itemId, this.onClick, isSelected, 0.0F,
                            0.0F, null, composerImpl, 0, 224);
                    composerImpl.p(true);
                } else {
                    composerImpl.T();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
