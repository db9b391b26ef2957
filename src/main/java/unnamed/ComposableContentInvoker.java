/*
 * Captures the arguments of one of two composable calls and replays them when invoked with a
 * Composer. Each constructor fixes the variant: the first stores an Integer, a count, a label, a
 * flag, a state holder and a modifier for OnboardingListItemViews.IconLabel; the second stores a
 * StoriesState, three MutableStates, a flag and a number for
 * StoryCompletionViews.showLessonCompletedHeader. The shared slots firstArg, secondArg, thirdArg
 * and state hold different types per variant, and invoke casts them back according to the variant.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.rentavo.presentation.ui.composeviews.onboardinglistitem.OnboardingListItemViews;
import com.rentavo.presentation.ui.screens.home.stories.StoryCompletionViews;

public final class ComposableContentInvoker implements Function2 {
    public final byte variant;
    public final int number;
    public final Object firstArg;
    public final int changed;
    public final Object secondArg;
    public final boolean flag;
    public final StateHolder6 state;
    public final Object thirdArg;
    /**
     * Variant 0: num, str and modifier2 fill the generic slots, j2 becomes number and i3 is kept
     * as the changed mask.
     */
    public ComposableContentInvoker(Integer num, int j2,String str,boolean z,StateHolder6 stateHolder6,Modifier2 modifier2, int i3) {
        this.variant=0;
        this.firstArg=num;
        this.number=j2;
        this.secondArg=str;
        this.flag=z;
        this.state=stateHolder6;
        this.thirdArg=modifier2;
        this.changed=i3;
    }
    /**
     * Variant 1: mutableState2 goes into the state slot and is cast back to MutableState in
     * invoke; j2 and i3 fill number and changed.
     */
    public ComposableContentInvoker(StoriesState storiesState,MutableState mutableState,MutableState mutableState2,MutableState mutableState3,boolean z, int j2, int i3) {
        this.variant=1;
        this.firstArg=storiesState;
        this.secondArg=mutableState;
        this.state=mutableState2;
        this.thirdArg=mutableState3;
        this.flag=z;
        this.number=j2;
        this.changed=i3;
    }

    /**
     * Only the first argument is used, as the Composer; the second argument is ignored.
     */
    @Override
    public final Object invoke(Object obj,Object obj2) {
        byte b=variant;
        int i3=changed;
        Object obj3=thirdArg;
        Object obj4=secondArg;
        Object obj5=firstArg;
        switch(b) {
            case 0:
                Integer num=(Integer)obj5;
                String str=(String)obj4;
                Modifier2 modifier2=(Modifier2)obj3;
                Composer composer=(Composer)obj;
                // The stored mask is OR'd with 1 before updateChangedFlags, so bit 0 is always set
                // in what is passed on; a stored 6, for example, becomes 7 before the update.
                int updatedFlags = ComposeUtils2.updateChangedFlags(i3 | 1);
                OnboardingListItemViews.IconLabel(num, this.number, str, this.flag, this.state, modifier2, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                StoriesState storiesState=(StoriesState)obj5;
                MutableState mutableState=(MutableState)obj4;
                MutableState mutableState2=(MutableState)this.state;
                MutableState mutableState3=(MutableState)obj3;
                Composer composer2=(Composer)obj;
                // Same mask derivation as variant 0, feeding the story header call.
                int updatedFlags2 = ComposeUtils2.updateChangedFlags(i3 | 1);
                StoryCompletionViews.showLessonCompletedHeader(storiesState, mutableState, mutableState2, mutableState3, this.flag, this.number, composer2, updatedFlags2);
                return Unit.INSTANCE;
        }
    }
}
