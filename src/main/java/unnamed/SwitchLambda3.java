/*
 * Bundles many two-argument callbacks into one Function2 class. The byte kind chosen at
 * construction selects which branch invoke runs, and target carries the one captured object that
 * branch needs. Most branches are composable renderers that take a composer and a changed-flags
 * Integer, and several of them hand a fragment's Content method the shared Modifier companion.
 * Other branches log retry attempts, compare rectangles, process audio samples, build a frame
 * store or record observers. Each branch casts target and both arguments without checks, so kind
 * and the runtime types must agree or a ClassCastException follows.
 */
package unnamed;

import android.graphics.RectF;

import com.rentavo.avatar.ml.core.impl.session.AvatarStreamSession;
import com.rentavo.avatar.ml.core.impl.video.VideoBackedPlaybackFrameStore;
import com.rentavo.presentation.features.chatdailyword.ChatDailyWordFragment;
import com.rentavo.presentation.features.chatfeedback.ChatFeedbackFragment;
import com.rentavo.presentation.features.chatfeedback.data.ChatFeedbackHorizontalPagerItem;
import com.rentavo.presentation.features.chattranslate.ChatTranslateFragment;
import com.rentavo.presentation.features.streak.achieved_streaks.DayStreakFragment;
import com.rentavo.presentation.features.support.contact.ContactSupportFragment;
import com.rentavo.presentation.parcelable.dailyword.DailyWordUiState;
import com.rentavo.presentation.ui.screens.lessons.articles.ArticlesFragment;
import com.rentavo.presentation.ui.screens.lessons.contentLibrary.ContentLibraryFragment;
import com.rentavo.presentation.ui.screens.lessons.dailyword.DailyWordFragment;
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.createroleplay.CreateRolePlayFragment;
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguageFragment;
import com.rentavo.presentation.ui.screens.main.settings.edit.EditProfileFragment;
import com.rentavo.presentation.ui.screens.main.userprofile.allachievements.AchievementsFragment;
import com.rentavo.presentation.ui.screens.main.userprofile.allachievements.AchievementsScreenUiState;
import com.rentavo.presentation.ui.screens.main.userprofile.allsavedwords.AllSavedWordsFragment;
import com.rentavo.presentation.ui.screens.main.userprofile.dailywordscard.AllDailyWordsFragment;
import com.rentavo.presentation.ui.screens.onboarding.challengesocialproof.ChallengeSocialProofFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.graphics.RectHelper_androidKt;

/**
 * Both fields are final, so one instance runs the same branch with the same captured object on
 * every call.
 */
public final class SwitchLambda3 implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own case, and every other byte
     * value, negatives included, falls to the EditProfileFragment branch.
     */
    public final byte kind;
    /**
     * The captured object for the chosen branch; its runtime type must match what that branch
     * casts it to.
     */
    public final Object target;

    /**
     * Stores the pair without checking that target fits kind, so a mismatch only surfaces when
     * invoke runs.
     */
    public SwitchLambda3(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Most branches return Unit. Kind 4 returns a Boolean, 9 the engine result, 10 a
     * VideoBackedPlaybackFrameStore, 15 possibly null, 26 the spec itself and 28 a String, so
     * callers must know which kind they hold.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        byte kind = this.kind;
        // Only kind 15 assigns this flag; the other recompose checks keep their own local.
        boolean defaultFlag = false;
        // The same Modifier companion goes to every Content call and to the fill-size modifiers in
        // kinds 8 and 12.
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        Object target = this.target;
        switch (kind) {
            // In the composer-and-flags branches the Integer is unboxed but discarded, and a fixed
            // value from EmptySerializers.changedFlags is passed on instead; the unboxing still
            // throws NullPointerException if second is null.
            case 0: {
                AchievementsFragment fragment = (AchievementsFragment) this.target;
                ou1 composer = (ou1) first;
                ((Integer) second).intValue();
                fragment.Content(modifier, composer, EmptySerializers.changedFlags(7));
                return Unit.INSTANCE;
            }
            case 1: {
                AchievementsScreenUiState state = (AchievementsScreenUiState) this.target;
                ou1 composer = (ou1) first;
                ((Integer) second).intValue();
                // Renders the achievements state directly rather than through a fragment, passing
                // changedFlags(1) instead of 7.
                ComposeHelpers.AchievementsContent(state, composer, EmptySerializers.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                AllDailyWordsFragment fragment = (AllDailyWordsFragment) this.target;
                ou1 composer = (ou1) first;
                ((Integer) second).intValue();
                fragment.Content(modifier, composer, EmptySerializers.changedFlags(7));
                return Unit.INSTANCE;
            }
            case 3: {
                AllSavedWordsFragment fragment = (AllSavedWordsFragment) this.target;
                ou1 composer = (ou1) first;
                ((Integer) second).intValue();
                fragment.Content(modifier, composer, EmptySerializers.changedFlags(7));
                return Unit.INSTANCE;
            }
            // Both RectF values are converted to compose rectangles before they are compared.
            case 4: {
                RectF rect1 = (RectF) first;
                RectF rect2 = (RectF) second;
                Offset2 offset1 = RectHelper_androidKt.toComposeRect(rect1);
                Offset2 offset2 = RectHelper_androidKt.toComposeRect(rect2);
                // Mode 9 on the ArgumentChecks target asks whether the rectangles intersect at
                // all. Any other mode asks whether the second contains the first's centre, so a
                // small rectangle hanging off the edge of a larger one can pass under mode 9 and
                // still fail here.
                switch (((ArgumentChecks) this.target).mode) {
                    case 9:
                        return Boolean.valueOf(offset1.overlaps(offset2));
                    default:
                        return Boolean.valueOf(offset2.contains(offset1.center()));
                }
            }
            case 5: {
                AppLanguageFragment fragment = (AppLanguageFragment) this.target;
                ou1 composer = (ou1) first;
                ((Integer) second).intValue();
                fragment.Content(modifier, composer, EmptySerializers.changedFlags(7));
                return Unit.INSTANCE;
            }
            case 6: {
                ArticlesFragment fragment = (ArticlesFragment) this.target;
                ou1 composer = (ou1) first;
                ((Integer) second).intValue();
                fragment.Content(modifier, composer, EmptySerializers.changedFlags(7));
                return Unit.INSTANCE;
            }
            // Logs one failed submission attempt: newErrorBuilder frames the attempt number and
            // throwable in brackets, and the result is combined with the login email and a fixed
            // suffix.
            case 7: {
                LoginData loginData = (LoginData) this.target;
                int attempt = ((Integer) first).intValue();
                Throwable throwable = (Throwable) second;
                Logger logger = LogHolder.logger;
                logger.log(MiscUtils.appendToString(loginData.email, " data to backend...", StringBuildUtilsKt.newErrorBuilder(attempt, "[", ", ", "] submitting user ", throwable)));
                return Unit.INSTANCE;
            }
            case 8: {
                androidx.compose.ui.graphics.painter.a painter = (androidx.compose.ui.graphics.painter.a) target;
                ou1 composer = (ou1) first;
                int changed = ((Integer) second).intValue();
                // A changed value of 2 gives 2 & 3 == 2 and so false, while 3 gives true with a
                // skip bit of 1. Both go to Q, and when Q returns false, T is called and no image
                // is emitted.
                boolean shouldRecompose = (changed & 3) != 2;
                int skipBit = changed & 1;
                pq3 impl = (pq3) composer;
                if (impl.Q(skipBit, shouldRecompose)) {
                    AsyncResultBase.image(painter, ModifierExtensions.fillMaxSize(modifier, 1.0f), null, SharedDefaults.defaultValueA, 0.0f, null, impl, 25016, 104);
                } else {
                    impl.T();
                }
                return Unit.INSTANCE;
            }
            // Feeds a float sample buffer and an integer tag to the session's engine, together
            // with the session's own options and a false final flag, and returns whatever the
            // engine produces.
            case 9: {
                float[] samples = (float[]) first;
                int tag = ((Integer) second).intValue();
                AvatarStreamSession session = ((AvatarStreamSession) this.target);
                return session.engine.process(samples, tag, session.options, false);
            }
            // Each call builds a new Cache and a new Downloader, so frame stores from separate
            // invocations share neither. The decoder is wrapped in a MultiplexFunction of kind 6
            // and passed alongside the captured dispatcher and the tracker taken from second.
            case 10: {
                CoroutineDispatcherBase animator = (CoroutineDispatcherBase) this.target;
                VideoDecoder videoDecoder = (VideoDecoder) first;
                WindowPerfTracker configProvider = (WindowPerfTracker) second;
                Cache httpClient = new Cache();
                Downloader cacheDir = new Downloader();
                return new VideoBackedPlaybackFrameStore(httpClient, cacheDir, new MultiplexFunction(videoDecoder, (byte) 6), animator, configProvider);
            }
            case 11: {
                ChallengeSocialProofFragment fragment = (ChallengeSocialProofFragment) this.target;
                ou1 composer = (ou1) first;
                ((Integer) second).intValue();
                fragment.Content(modifier, composer, EmptySerializers.changedFlags(7));
                return Unit.INSTANCE;
            }
            case 12: {
                SkeletonListState model = (SkeletonListState) target;
                ou1 composer = (ou1) first;
                int changed = ((Integer) second).intValue();
                // Uses the same gate on changed as kind 8; when Q allows it, the skeleton list is
                // drawn at full width.
                boolean shouldRecompose = (changed & 3) != 2;
                int skipBit = changed & 1;
                pq3 impl = (pq3) composer;
                if (impl.Q(skipBit, shouldRecompose)) {
                    AppHelpers2.SkeletonList(model, ModifierExtensions.fillMaxWidth(modifier, 1.0f), impl, 432);
                } else {
                    impl.T();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                ChatDailyWordFragment fragment = (ChatDailyWordFragment) this.target;
                ou1 composer = (ou1) first;
                ((Integer) second).intValue();
                fragment.Content(modifier, composer, EmptySerializers.changedFlags(7));
                return Unit.INSTANCE;
            }
            case 14: {
                ChatFeedbackFragment fragment = (ChatFeedbackFragment) this.target;
                ou1 composer = (ou1) first;
                ((Integer) second).intValue();
                fragment.Content(modifier, composer, EmptySerializers.changedFlags(7));
                return Unit.INSTANCE;
            }
            case 15: {
                ChatFeedbackHorizontalPagerItem item = (ChatFeedbackHorizontalPagerItem) target;
                ou1 composer = (ou1) first;
                int changed = ((Integer) second).intValue();
                defaultFlag = (changed & 3) != 2;
                int skipBit = (changed & 1);
                pq3 impl = (pq3) composer;
                // When Q returns false, the branch calls T and returns before any resource lookup.
                if (!impl.Q(skipBit, defaultFlag)) {
                    impl.T();
                    return Unit.INSTANCE;
                }
                int labelRes;
                // Only ordinals 0 and 1 map to a tab label. Any later ordinal calls
                // ErrorReporter.unreachable and, if that returns, yields null rather than Unit.
                switch (item.ordinal()) {
                    case 0:
                        labelRes = com.rentavo.app.R.string.chat_grammar_tab;
                        break;
                    case 1:
                        labelRes = com.rentavo.app.R.string.chat_pronunciation_tab;
                        break;
                    default:
                        ErrorReporter.unreachable();
                        return null;
                }
                // Resolves the label as a string resource through the composer and draws it with
                // the shared label size, line height, weight and font family.
                String label = StringResources_androidKt.stringResource(labelRes, impl, 0);
                long labelSize = TextSizes.labelSize;
                long labelLineHeight = TextLineHeights.labelLineHeight;
                FontFamilyHandle labelFamily = TextFontFamilies.labelFamily;
                TextComposables.text(label, null, 0L, null, labelSize, FontWeights.labelWeight, labelFamily, 0L, null, labelLineHeight, 0, false, 0, 0, null, impl, 14180352, 48, 259886);
                return Unit.INSTANCE;
            }
            // Logs a failed fetch attempt for the key: the builder from newErrorBuilder is
            // extended with the key's string form and an ellipsis before it is logged.
            case 16: {
                AudioUrlKey key = (AudioUrlKey) target;
                int attempt = ((Integer) first).intValue();
                Throwable throwable = (Throwable) second;
                Logger logger = LogHolder.logger;
                StringBuilder message = StringBuildUtilsKt.newErrorBuilder(attempt, "[", ", ", "] Fetching audio url for key ", throwable);
                message.append(key);
                message.append(" ...");
                logger.log(message.toString());
                return Unit.INSTANCE;
            }
            // The three formatArgs entries must stay in the order of the %s slots in the format
            // string: lesson uuid, chat type value, then resume message id.
            case 17: {
                Object[] formatArgs = new Object[3];
                ChatSessionParams params = (ChatSessionParams) target;
                int attempt = ((Integer) first).intValue();
                Throwable throwable = (Throwable) second;
                Logger logger = LogHolder.logger;
                String format = StringBuildUtilsKt.concatWithError(attempt, "[", ", ", "] Provisioning LiveKit chatroom: lesson_uuid=%s, lesson_type=%s, resume_from=%s", throwable);
                ChatData2 chatData = params.chatData;
                formatArgs[0] = chatData.lessonUuid;
                formatArgs[1] = chatData.chatType.value;
                formatArgs[2] = params.resumeFromMessageId;
                logger.log(format, formatArgs);
                return Unit.INSTANCE;
            }
            case 18: {
                ChatTranslateFragment fragment = (ChatTranslateFragment) this.target;
                ou1 composer = (ou1) first;
                ((Integer) second).intValue();
                fragment.Content(modifier, composer, EmptySerializers.changedFlags(7));
                return Unit.INSTANCE;
            }
            // The Integer first is unboxed but unused. second is tested against three types
            // independently, so an object that is more than one of them gets every matching
            // treatment.
            case 19: {
                CompositionTracker tracker = (CompositionTracker) target;
                ((Integer) first).intValue();
                if (second instanceof TrackedObserver) {
                    TrackedObserver entry = (TrackedObserver) second;
                    ObserverSet cache = (ObserverSet) tracker.cache;
                    // Creates the observer set on first use and stores it back on the tracker, so
                    // later calls add to the same set.
                    if (cache == null) {
                        cache = DefaultHolder.defaultInstance;
                        cache = new ObserverSet();
                        tracker.cache = cache;
                    }
                    // Each entry goes both into this set and to the tracker's store.
                    cache.add(entry);
                    ((ObserverStore) tracker.store).track(entry);
                }
                if (second instanceof NodeLifecycle) {
                    tracker.onNode((NodeLifecycle) second);
                }
                if (second instanceof dt7) {
                    ((dt7) second).c();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                ContactSupportFragment fragment = (ContactSupportFragment) this.target;
                ou1 composer = (ou1) first;
                ((Integer) second).intValue();
                fragment.Content(modifier, composer, EmptySerializers.changedFlags(7));
                return Unit.INSTANCE;
            }
            case 21: {
                ContentLibraryFragment fragment = (ContentLibraryFragment) this.target;
                ou1 composer = (ou1) first;
                ((Integer) second).intValue();
                fragment.Content(modifier, composer, EmptySerializers.changedFlags(7));
                return Unit.INSTANCE;
            }
            case 22: {
                // Passes the selection state to a text composable with changedFlags(1) rather than
                // the caller's flags.
                androidx.compose.foundation.text.selection.f state = (androidx.compose.foundation.text.selection.f) target;
                ou1 composer = (ou1) first;
                ((Integer) second).intValue();
                androidx.compose.foundation.text.c.d(state, composer, EmptySerializers.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 23: {
                CreateRolePlayFragment fragment = (CreateRolePlayFragment) this.target;
                ou1 composer = (ou1) first;
                ((Integer) second).intValue();
                fragment.Content(modifier, composer, EmptySerializers.changedFlags(7));
                return Unit.INSTANCE;
            }
            case 24: {
                DailyWordUiState state = (DailyWordUiState) this.target;
                ou1 composer = (ou1) first;
                ((Integer) second).intValue();
                DailyWordSections.showDailyWordDetails(state, composer, EmptySerializers.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 25: {
                DailyWordFragment fragment = (DailyWordFragment) this.target;
                ou1 composer = (ou1) first;
                ((Integer) second).intValue();
                fragment.Content(modifier, composer, EmptySerializers.changedFlags(7));
                return Unit.INSTANCE;
            }
            case 26: {
                // Ignores both transition points and returns the captured spec, so the same spec
                // applies to every pair.
                TransitionSpec spec = (TransitionSpec) target;
                TransitionPoint from = (TransitionPoint) first;
                TransitionPoint to = (TransitionPoint) second;
                return spec;
            }
            case 27: {
                DayStreakFragment fragment = (DayStreakFragment) this.target;
                ou1 composer = (ou1) first;
                ((Integer) second).intValue();
                fragment.Content(modifier, composer, EmptySerializers.changedFlags(7));
                return Unit.INSTANCE;
            }
            case 28: {
                TextContextMenuItem item = (TextContextMenuItem) target;
                // Reads the item's label between calls to Z and p on the composer and returns that
                // String instead of Unit.
                ou1 composer = (ou1) first;
                ((Integer) second).intValue();
                pq3 impl = (pq3) composer;
                impl.Z(666084174);
                String label = item.label;
                impl.p(false);
                return label;
            }
            // Reached for every kind not listed above, so any unexpected kind shows up as a
            // ClassCastException here.
            default: {
                EditProfileFragment fragment = (EditProfileFragment) target;
                ou1 composer = (ou1) first;
                ((Integer) second).intValue();
                fragment.Content(modifier, composer, EmptySerializers.changedFlags(7));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Behaves like the two-argument constructor; the int argument is not stored.
     */
    public SwitchLambda3(Object target, int unusedFlag, byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
