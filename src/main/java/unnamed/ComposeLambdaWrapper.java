/*
 * Runs one of eight composable calls, picked by a selector byte fixed at construction, against a
 * stored target object and a stored int. The constructor stores the target, the int and the
 * selector, and `invoke` casts the target to the type its branch expects. Most branches re-invoke
 * a screen or item composable, passing the stored int with bit 0 set through
 * `EmptySerializers.updateChangedFlags`. The lazy list, grid and staggered branches instead treat
 * the int as an absolute item index. They find the interval that covers it and call that
 * interval's content with the index local to the interval, skipping the body when `shouldExecute`
 * returns false.
 */
package unnamed;

import com.rentavo.avatar.visemes.ui.AvatarVisemesComposables;
import com.rentavo.presentation.ui.composeviews.onboardinglistitem.OnboardingListItemKt;
import com.rentavo.presentation.ui.screens.onboarding.entername.EnterNameFragment;
import com.rentavo.presentation.ui.screens.onboarding.greatchoice.OnboardingGreatChoiceFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper implements Function2 {
    /**
     * Selects the branch in `invoke`. Values 0 to 6 have their own cases, and any other value
     * falls to the default branch, which casts `target` to `EventFlow`.
     */
    public final byte classId;
    public final Object target;
    /**
     * Its meaning depends on the branch. It is a changed-flags value for the screen and item
     * branches, an absolute item index for the lazy layout branches, and the second argument of
     * `VisemesAvatarOrDefault` in the default branch.
     */
    public final int arg;

    public ComposeLambdaWrapper(Object obj, int i, byte b) {
        this.classId = b;
        this.target = obj;
        this.arg = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                EnterNameFragment enterNameFragment = (EnterNameFragment) this.target;
                Composer composer = (Composer) obj;
                // Bit 0 is set on the stored value before it passes through `updateChangedFlags`.
                // The composable therefore always receives that bit, whatever the constructor got.
                enterNameFragment.ComposeContentView(composer, EmptySerializers.updateChangedFlags(this.arg | 1));
                return Unit.INSTANCE;
            case 1:
                LessonTakeawayDisplayData lessonTakeawayDisplayData = (LessonTakeawayDisplayData) this.target;
                Composer composer2 = (Composer) obj;
                SizeKtHolder.TakeawayItem(lessonTakeawayDisplayData, composer2, EmptySerializers.updateChangedFlags(this.arg | 1));
                return Unit.INSTANCE;
            case 2:
                ListItemProvider listItemProvider = (ListItemProvider) this.target;
                ComposerImpl composer3 = (ComposerImpl) obj;
                int changed = (Integer) obj2;
                // The low two bits of the incoming int feed `shouldExecute`. With changed = 2,
                // both arguments are 0/false, and with changed = 3 they are 1/true. When the call
                // returns false, the item body is skipped by jumping to the group end.
                if (!composer3.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer3.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // `intervalAt` returns the entry that covers the absolute index, and subtracting
                // its `startIndex` gives the position inside that interval. For example, `arg` 7
                // in an interval starting at 5 calls the content with 2.
                SortedEntry entry = listItemProvider.state.intervals.intervalAt(this.arg);
                int i = this.arg - entry.startIndex;
                ((ComposableHolder) entry.value).content.invoke(ListItemScope.INSTANCE, Integer.valueOf(i), composer3, 6);
                return Unit.INSTANCE;
            case 3:
                GridItemProvider gridItemProvider = (GridItemProvider) this.target;
                ComposerImpl composer4 = (ComposerImpl) obj;
                int changed2 = (Integer) obj2;
                if (!composer4.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
                    composer4.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                SortedEntry entry2 = gridItemProvider.state.intervalList.intervalAt(this.arg);
                int i2 = this.arg - entry2.startIndex;
                ((ContentRenderer) entry2.value).content.invoke(gridItemProvider.itemScope, Integer.valueOf(i2), composer4, 0);
                return Unit.INSTANCE;
            case 4:
                OnboardingItemState onboardingItemState = (OnboardingItemState) this.target;
                Composer composer5 = (Composer) obj;
                OnboardingListItemKt.SectionHeader(onboardingItemState, composer5, EmptySerializers.updateChangedFlags(this.arg | 1));
                return Unit.INSTANCE;
            case 5:
                OnboardingGreatChoiceFragment onboardingGreatChoiceFragment = (OnboardingGreatChoiceFragment) this.target;
                Composer composer6 = (Composer) obj;
                onboardingGreatChoiceFragment.ComposeContentView(composer6, EmptySerializers.updateChangedFlags(this.arg | 1));
                return Unit.INSTANCE;
            case 6:
                StaggeredItemProvider staggeredItemProvider = (StaggeredItemProvider) this.target;
                ComposerImpl composer7 = (ComposerImpl) obj;
                int changed3 = (Integer) obj2;
                if (!composer7.shouldExecute(changed3 & 1, (changed3 & 3) != 2)) {
                    composer7.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Intervals are read through the `getIntervals()` accessor, and the same index
                // arithmetic as the list and grid branches follows.
                SortedEntry entry3 = staggeredItemProvider.state.getIntervals().intervalAt(this.arg);
                int i3 = this.arg - entry3.startIndex;
                ((ButtonRenderer) entry3.value).content.invoke(StaggeredItemScope.INSTANCE, Integer.valueOf(i3), composer7, 0);
                return Unit.INSTANCE;
            default:
                EventFlow eventFlow = (EventFlow) this.target;
                ComposerImpl composer8 = (ComposerImpl) obj;
                int changed4 = (Integer) obj2;
                if (!composer8.shouldExecute(changed4 & 1, (changed4 & 3) != 2)) {
                    composer8.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Here `arg` is passed as a regular argument, not as flags, along with a full-size
                // modifier (`fillMax` 1.0f), a null, the default color and the literal flags 384
                // and 8.
                AvatarVisemesComposables.VisemesAvatarOrDefault(eventFlow, this.arg, SizeModifiers.fillMax(ModifierCompanion.INSTANCE, 1.0f), null, ColorConstants.DEFAULT_COLOR, composer8, 384, 8);
                return Unit.INSTANCE;
        }
    }
}
