/*
 * Implements a two-argument Kotlin function whose behaviour is picked by the byte mode fixed at
 * construction, with target holding the one object that branch works on. Most modes take a
 * Composer and an int of change flags and draw a fragment's Content into that composer, and modes
 * 21 and 22 run a small composable body themselves. Mode 24 adds a set of changed objects to a
 * Recomposer's pending invalidations and may resume a waiting continuation. Any mode outside 0 to
 * 28 checks one coroutine context element against a SafeCollector's own context.
 */
package unnamed;

import androidx.compose.runtime.Recomposer$State;

import com.rentavo.presentation.features.personalization.PersonalizationFragment;
import com.rentavo.presentation.features.streak.reached_goal.ReachedStreakGoalFragment;
import com.rentavo.presentation.features.streak.repairing.RepairStreakFragment;
import com.rentavo.presentation.ui.screens.lessons.read_and_talk.ReadAndTalkFragment;
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.RolePlayFragment;
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.rolePlayItem.RolePlayItemFragment;
import com.rentavo.presentation.ui.screens.main.settings.language.NativeLanguageFragment;
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.pronunciationfeedback.PronunciationFeedbackFragment;
import com.rentavo.presentation.ui.screens.main.settings.notifications.NotificationsFragment;
import com.rentavo.presentation.ui.screens.main.userprofile.dailywordscard.MyDailyWordFragment;
import com.rentavo.presentation.ui.screens.main.userprofile.praticeWord.PracticeWordFragment;
import com.rentavo.presentation.ui.screens.main.userprofile.praticeWord.detailsScreen.PracticeWordDetailsFragment;
import com.rentavo.presentation.ui.screens.onboarding.age.OnboardingAgeFragment;
import com.rentavo.presentation.ui.screens.onboarding.agelooraunavailable.OnboardingAgeRentavoUnavailableFragment;
import com.rentavo.presentation.ui.screens.onboarding.avatar.OnboardingAvatarFragment;
import com.rentavo.presentation.ui.screens.onboarding.dispatch.OnboardingDispatchFragment;
import com.rentavo.presentation.ui.screens.onboarding.feedbackFrequency.OnboardingFeedbackFrequencyFragment;
import com.rentavo.presentation.ui.screens.onboarding.greatchoice.OnboardingGreatChoiceFragment;
import com.rentavo.presentation.ui.screens.onboarding.interests.OnboardingInterestsFragment;
import com.rentavo.presentation.ui.screens.onboarding.language.OnboardingLanguageFragment;
import com.rentavo.presentation.ui.screens.onboarding.parentalConsent.ParentalConsentFragment;
import com.rentavo.presentation.ui.screens.onboarding.quiz.QuizFragment;
import com.rentavo.presentation.ui.screens.onboarding.reminders.RemindersFragment;
import com.rentavo.presentation.ui.screens.practice.PracticeFragment;
import com.rentavo.presentation.ui.screens.subscription.paywalls.PaywallFragment;
import com.rentavo.presentation.ui.screens.subscription.plans.PlansFragment;

import java.util.Iterator;
import java.util.Set;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.internal.SafeCollector;

public final class FragmentInvoker implements Function2 {
    /**
     * Branch selector read on every invoke. It must match the runtime type of target, or the casts
     * in that branch throw ClassCastException.
     */
    public final byte mode;
    /**
     * The receiver for the chosen branch, stored as Object and cast inside invoke to a fragment,
     * screen state, Recomposer or SafeCollector according to mode.
     */
    public final Object target;

    /**
     * The int argument is not stored; only target and mode are kept, so this behaves like the
     * two-argument constructor.
     */
    public FragmentInvoker(ComposeTarget composeTarget, int i, byte b) {
        this.mode = b;
        this.target = composeTarget;
    }

    public FragmentInvoker(Object obj, byte b) {
        this.mode = b;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.mode;
        Object obj3 = this.target;
        switch (b) {
            // Modes 0 to 20, 23 and 25 to 28 share one shape: the incoming flags int is unboxed
            // but not used. Content is called with the companion Modifier and the value from
            // ComposeUtils2.updateChangedFlags(7), so the caller's flags never reach the fragment.
            // The result is always Unit.
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ((MyDailyWordFragment) obj3).Content(ModifierCompanion.INSTANCE, composer, ComposeUtils2.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ((NativeLanguageFragment) obj3).Content(ModifierCompanion.INSTANCE, composer2, ComposeUtils2.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                ((NotificationsFragment) obj3).Content(ModifierCompanion.INSTANCE, composer3, ComposeUtils2.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                ((OnboardingAgeFragment) obj3).Content(ModifierCompanion.INSTANCE, composer4, ComposeUtils2.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                ((OnboardingAgeRentavoUnavailableFragment) obj3).Content(ModifierCompanion.INSTANCE, composer5, ComposeUtils2.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                ((OnboardingAvatarFragment) obj3).Content(ModifierCompanion.INSTANCE, composer6, ComposeUtils2.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                ((OnboardingDispatchFragment) obj3).Content(ModifierCompanion.INSTANCE, composer7, ComposeUtils2.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Number) obj2).intValue();
                ((OnboardingFeedbackFrequencyFragment) obj3).Content(ModifierCompanion.INSTANCE, composer8, ComposeUtils2.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Number) obj2).intValue();
                ((OnboardingGreatChoiceFragment) obj3).Content(ModifierCompanion.INSTANCE, composer9, ComposeUtils2.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Number) obj2).intValue();
                ((OnboardingInterestsFragment) obj3).Content(ModifierCompanion.INSTANCE, composer10, ComposeUtils2.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Number) obj2).intValue();
                ((OnboardingLanguageFragment) obj3).Content(ModifierCompanion.INSTANCE, composer11, ComposeUtils2.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                ((Number) obj2).intValue();
                ((ParentalConsentFragment) obj3).Content(ModifierCompanion.INSTANCE, composer12, ComposeUtils2.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                ((Number) obj2).intValue();
                ((PaywallFragment) obj3).Content(ModifierCompanion.INSTANCE, composer13, ComposeUtils2.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                ((Number) obj2).intValue();
                ((PersonalizationFragment) obj3).Content(ModifierCompanion.INSTANCE, composer14, ComposeUtils2.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                ((Number) obj2).intValue();
                ((PlansFragment) obj3).Content(ModifierCompanion.INSTANCE, composer15, ComposeUtils2.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                ((Number) obj2).intValue();
                ((PracticeFragment) obj3).Content(ModifierCompanion.INSTANCE, composer16, ComposeUtils2.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                ((Number) obj2).intValue();
                ((PracticeWordDetailsFragment) obj3).Content(ModifierCompanion.INSTANCE, composer17, ComposeUtils2.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                ((Number) obj2).intValue();
                ((PracticeWordFragment) obj3).Content(ModifierCompanion.INSTANCE, composer18, ComposeUtils2.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                ((Number) obj2).intValue();
                ((PronunciationFeedbackFragment) obj3).Content(ModifierCompanion.INSTANCE, composer19, ComposeUtils2.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                ((Number) obj2).intValue();
                ((QuizFragment) obj3).Content(ModifierCompanion.INSTANCE, composer20, ComposeUtils2.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj;
                ((Number) obj2).intValue();
                ((ReachedStreakGoalFragment) obj3).Content(ModifierCompanion.INSTANCE, composer21, ComposeUtils2.updateChangedFlags(7));
                return Unit.INSTANCE;
            // Unlike the fragment modes, this branch uses the caller's flags: bit 0, and whether
            // the low two bits differ from 2, go to shouldExecute. For flags 2, (2 & 3) != 2 is
            // false; for flags 3 it is true.
            case 21:
                Composer composer22 = (Composer) obj;
                int changedFlags = ((Number) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer22;
                // If shouldExecute returns true, the streak animation runs with the state's
                // streak; otherwise the composer jumps to the end of the current group.
                if (composerImpl.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    Axis.streakAnimation(((ReachedStreakGoalScreenState) obj3).streak, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) obj;
                int changedFlags2 = ((Number) obj2).intValue();
                ComposerImpl composerImpl2 = (ComposerImpl) composer23;
                if (composerImpl2.shouldExecute(changedFlags2 & 1, (changedFlags2 & 3) != 2)) {
                    ((Theme2) obj3).getClass();
                    // Draws the ic_goal drawable through painterResource with every optional image
                    // argument left null or zero; 56 and 124 are passed through unchanged.
                    AsyncResultBase.image(PainterResolver.painterResource(com.rentavo.app.R.drawable.ic_goal, composerImpl2, 0), null, null, null, 0.0f, null, composerImpl2, 56, 124);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) obj;
                ((Number) obj2).intValue();
                ((ReadAndTalkFragment) obj3).Content(ModifierCompanion.INSTANCE, composer24, ComposeUtils2.updateChangedFlags(7));
                return Unit.INSTANCE;
            // obj is the set of changed objects and obj2 a ChangeSet that this branch never reads;
            // the target must be a Recomposer.
            case 24:
                Set set = (Set) obj;
                ChangeSet changeSet = (ChangeSet) obj2;
                Object pendingResume = null;
                androidx.compose.runtime.Recomposer recomposer = (androidx.compose.runtime.Recomposer) obj3;
                // The state check and every addition to the invalidation set happen under the lock
                // on recomposer.c, so other holders of that lock cannot interleave with them.
                synchronized (recomposer.c) {
                    // Changes are recorded only when the state compares at or above Idle. In lower
                    // states the set is dropped and pendingResume stays null, so nothing is
                    // resumed.
                    if (((Recomposer$State) recomposer.u.getValue()).compareTo(Recomposer$State.Idle) >= 0) {
                        MutableObjectSet invalidations = recomposer.h;
                        // A set of the runtime type a is read straight from its backing arrays
                        // rather than through an iterator. Any other Set goes to the iterator
                        // branch below, which applies the same filter.
                        if (set instanceof androidx.compose.runtime.collection.a) {
                            androidx.collection.e backingSet = ((androidx.compose.runtime.collection.a) set).a;
                            Object[] elements = backingSet.b;
                            long[] metadata = backingSet.a;
                            // The scan visits metadata words 0 through length, which is
                            // metadata.length - 2, so the final word is never read. A negative
                            // length means there are no words to visit.
                            int length = metadata.length - 2;
                            if (length >= 0) {
                                int i = 0;
                                // scan the metadata one group of eight slots at a time
                                while (true) {
                                    long j = metadata[i];
                                    // The result equals the mask only when every byte of j has its
                                    // top bit set and its lowest bit clear. Such a word is skipped
                                    // whole, since the per-byte check below would take none of its
                                    // slots.
                                    if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                        // i2 is the number of slots to read in this word. When i
                                        // equals length, ~(i - length) is -1, and shifting it
                                        // right by 31 gives 1, so i2 is 7. For i = 0 and length =
                                        // 3, ~(-3) is 2, the shift gives 0, and i2 is 8.
                                        int i2 = 8 - ((~(i - length)) >>> 31);
                                        for (int i3 = 0; i3 < i2; i3++) {
                                            // Only a byte with its top bit clear selects its slot.
                                            // j is then shifted right by 8 so the next slot's byte
                                            // moves into the low position.
                                            if ((255 & j) < 128) {
                                                // Slot index is word index times eight plus byte
                                                // position, so word 2, byte 5 reads elements[21].
                                                Object changedObject = elements[(i << 3) + i3];
                                                // Objects that are not TrackedStateObject are always
                                                // kept, and tracked ones only when isReadIn(1)
                                                // returns true. The iterator branch applies the same
                                                // rule.
                                                if (!(changedObject instanceof TrackedStateObject) || ((TrackedStateObject) changedObject).isReadIn(1)) {
                                                    invalidations.add(changedObject);
                                                }
                                            }
                                            j >>= 8;
                                        }
                                        // A word with fewer than eight slots is the last, so the
                                        // loop stops after it. Words skipped by the mask test go
                                        // to the index check below, which ends the loop at i ==
                                        // length.
                                        if (i2 != 8) {
                                            break;
                                        }
                                    }
                                    if (i != length) {
                                        i++;
                                    } else {
                                        break;
                                    }
                                }
                            }
                        } else {
                            Iterator it = set.iterator();
                            while (it.hasNext()) {
                                Object next = it.next();
                                if (!(next instanceof TrackedStateObject) || ((TrackedStateObject) next).isReadIn(1)) {
                                    invalidations.add(next);
                                }
                            }
                        }
                        // y() is called while the lock is still held, and any result it returns is
                        // kept to be resumed after the lock is released.
                        pendingResume = recomposer.y();
                    }
                }
                // Resuming after the synchronized block means the continuation's code does not run
                // while recomposer.c is held. It is resumed with Unit.
                if (pendingResume != null) {
                    ResultCompanion companion = Result.b;
                    ((PendingContinuation) pendingResume).resumeWith(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            case 25:
                Composer composer25 = (Composer) obj;
                ((Number) obj2).intValue();
                ((RemindersFragment) obj3).Content(ModifierCompanion.INSTANCE, composer25, ComposeUtils2.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 26:
                Composer composer26 = (Composer) obj;
                ((Number) obj2).intValue();
                ((RepairStreakFragment) obj3).Content(ModifierCompanion.INSTANCE, composer26, ComposeUtils2.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 27:
                Composer composer27 = (Composer) obj;
                ((Number) obj2).intValue();
                ((RolePlayFragment) obj3).Content(ModifierCompanion.INSTANCE, composer27, ComposeUtils2.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 28:
                Composer composer28 = (Composer) obj;
                ((Number) obj2).intValue();
                ((RolePlayItemFragment) obj3).Content(ModifierCompanion.INSTANCE, composer28, ComposeUtils2.updateChangedFlags(7));
                return Unit.INSTANCE;
            // Any other mode serves as a fold step over a coroutine context. obj is the running
            // count and obj2 the current element, which is checked against the element with the
            // same key in the collector's context k.
            default:
                int count = ((Number) obj).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                kotlin.coroutines.f key = element.getKey();
                SafeCollector safeCollector = (SafeCollector) obj3;
                CoroutineContext.Element element2 = safeCollector.k.get(key);
                // For keys other than JobKey, the element must be the very object stored in k. A
                // mismatch returns Integer.MIN_VALUE; otherwise the count grows by one, so 2
                // becomes 3.
                if (key != JobKey.INSTANCE) {
                    return element != element2 ? Integer.MIN_VALUE : count + 1;
                }
                // job is the collector's Job, possibly null, and job2 starts as the Job from the
                // context being checked.
                Job job = (Job) element2;
                Job job2 = (Job) element;
                // walk up through scoped coroutines to the emitting job
                while (true) {
                    if (job2 == null) {
                        job2 = null;
                        break;
                    }
                    // The walk stops at the collector's job or at the first Job that is not a
                    // ScopedCoroutine. Each ScopedCoroutine step reads its parent link with a
                    // volatile Unsafe read and moves to that parent, or to null when no link is
                    // set.
                    if (job2 == job || !(job2 instanceof ScopedCoroutine)) {
                        break;
                    }
                    ScopedCoroutine scoped = (ScopedCoroutine) job2;
                    ParentLinkedChild parentLinkedChild = (ParentLinkedChild) UnsafeAccess.unsafe.getObjectVolatile(scoped, kotlinx.coroutines.c.a_2);
                    if (parentLinkedChild != null) {
                        job2 = parentLinkedChild.getParent();
                    } else {
                        job2 = null;
                    }
                }
                // If the walk ends anywhere but the collector's job, including at null when job is
                // non-null, an IllegalStateException naming both jobs is thrown.
                if (job2 != job) {
                    throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + job2 + ", expected child of " + job + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                }
                // A null collector job is not counted, so with no Job on either side the count
                // passes through unchanged.
                return job != null ? count + 1 : count;
        }
    }
}
