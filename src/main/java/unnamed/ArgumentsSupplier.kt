/*
 * Computes one value on demand for a stored target, with the byte kind picking which computation
 * each call to invoke runs. Most kinds read the arguments bundle of a specific fragment through
 * requireArgumentsNotNull. The other kinds derive an achievement color, pick a scroll-dependent
 * color, read an AtomicInteger, group list entries into a hash map, read a float, or resume a
 * suspended continuation. Each branch casts target to the type its kind expects, so a target of
 * any other type throws ClassCastException. Any kind outside 0 to 28, negative bytes included,
 * takes the SsoAccessCodeFragment branch.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.rentavo.presentation.features.chatfeedback.ChatFeedbackFragment
import com.rentavo.presentation.features.chattranslate.ChatTranslateFragment
import com.rentavo.presentation.features.chattranslate.MessageTranslateDialogFragment
import com.rentavo.presentation.features.lesson_challenges.LessonChallengesFragment
import com.rentavo.presentation.features.lessonsettings.feedbackfrequency.FeedbackFrequencySelectorFragment
import com.rentavo.presentation.features.streak.goals.SetGoalFragment
import com.rentavo.presentation.features.streak.reached_goal.ReachedStreakGoalFragment
import com.rentavo.presentation.ui.screens.authorization.login.LoginFragment
import com.rentavo.presentation.ui.screens.authorization.signup.SignupFragment
import com.rentavo.presentation.ui.screens.authorization.sso.SsoAccessCodeFragment
import com.rentavo.presentation.ui.screens.lessons.articles.ArticlesFragment
import com.rentavo.presentation.ui.screens.lessons.contentLibrary.ContentLibraryFragment
import com.rentavo.presentation.ui.screens.lessons.read_and_talk.ReadAndTalkFragment
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.RolePlayFragment
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.rolePlayItem.RolePlayItemFragment
import com.rentavo.presentation.ui.screens.main.settings.englishlevel.EnglishLevelSelectorFragment
import com.rentavo.presentation.ui.screens.main.userprofile.AchievementUi
import com.rentavo.presentation.ui.screens.main.userprofile.allachievements.AchievementsFragment
import com.rentavo.presentation.ui.screens.main.userprofile.allsavedwords.AllSavedWordsFragment
import com.rentavo.presentation.ui.screens.main.userprofile.dailywordscard.AllDailyWordsFragment
import com.rentavo.presentation.ui.screens.main.userprofile.dailywordscard.MyDailyWordFragment
import com.rentavo.presentation.ui.screens.main.userprofile.praticeWord.detailsScreen.PracticeWordDetailsFragment
import com.rentavo.presentation.ui.screens.subscription.MiddlePaywallFragment
import com.rentavo.presentation.ui.screens.subscription.paywalls.PaywallFragment
import com.rentavo.presentation.ui.screens.takeaways.SavedTakeawaysFragment

class ArgumentsSupplier(
    private val target: Any,
    private val kind: Byte,
) : Function0<Any?> {
    @Suppress("CYCLOMATIC_COMPLEXITY_METHOD")
    override fun invoke(): Any? =
        when (kind.toInt()) {
            0 -> (target as AchievementsFragment).requireArgumentsNotNull()
            1 -> {
                val achievedColor = ColorValue(Palette.ACHIEVED_COLOR)
                val color = if ((target as AchievementUi).isAchieved) achievedColor else null
                // An achieved item yields the achieved palette color, and any other item yields
                // ColorValue.UNSPECIFIED, so this branch always returns a ColorValue and never
                // null.
                ColorValue(if (color != null) color.value else ColorValue.UNSPECIFIED)
            }
            2 -> (target as AllDailyWordsFragment).requireArgumentsNotNull()
            3 -> (target as AllSavedWordsFragment).requireArgumentsNotNull()
            4 -> (target as ArticlesFragment).requireArgumentsNotNull()
            5 -> (target as ChatFeedbackFragment).requireArgumentsNotNull()
            6 -> (target as ChatTranslateFragment).requireArgumentsNotNull()
            7 -> (target as ContentLibraryFragment).requireArgumentsNotNull()
            8 -> {
                val painter = target as PainterDrawState
                val scroll = painter.scroll
                val bounds = scroll?.bounds
                // Fraction of the extent that has been scrolled past
                val progress =
                    if (bounds != null && bounds.extent != 0.0f) {
                        // Example: with extent 100 and a current offset of 30, the first argument
                        // is 70; if the clamp leaves that unchanged, progress is 1 - 70/100 = 0.3.
                        1.0f - FloatRanges.coerce(
                            bounds.extent - bounds.offset.currentValue(),
                            bounds.extent,
                            0.0f,
                        ) / bounds.extent
                    } else {
                        // A missing scroll, missing bounds or a zero extent all give 0, which also
                        // keeps the division above from dividing by zero.
                        0.0f
                    }
                val colors = painter.colors
                // Progress is snapped, not blended: 0.3 becomes 1, while 0 or 0.005 stay 0. Only
                // the two easing inputs 0 and 1 ever reach the lerp, so the color jumps between
                // two fixed points.
                val fraction = if (progress > 0.01f) 1.0f else 0.0f
                ColorValue(ColorMath.lerp(colors.start, colors.end, Easings.STANDARD.transform(fraction)))
            }
            9 -> (target as AtomicInteger).get()
            10 -> (target as EnglishLevelSelectorFragment).requireArgumentsNotNull()
            11 -> (target as FeedbackFrequencySelectorFragment).requireArgumentsNotNull()
            12 -> {
                val items = (target as ListHolder).items
                // The map is sized by the item count, because each entry adds at most one new key.
                val destination = SwissHashMap<Any?>(items.size)
                val size = items.size
                for (i in 0 until size) {
                    val entry = items[i] as ListEntry
                    // Entries with the same index but different keys go to separate slots. Entries
                    // with a null key are grouped by index alone.
                    val key =
                        if (entry.key != null) {
                            JoinedKey(entry.index, entry.key)
                        } else {
                            entry.index
                        }
                    // findIndex returns the slot of an existing key. For a missing key it returns
                    // a negative value whose bitwise inverse is the free slot to insert at, which
                    // is how the insertion below uses it.
                    val index = destination.findIndex(key)
                    val isNewEntry = index < 0
                    var existingValue = if (isNewEntry) null else destination.values[index]
                    // The first entry for a key is stored bare, a second one turns the slot into a
                    // MutableValueList holding both, and later ones are appended. Example: three
                    // entries sharing key k give [e1, e2, e3], while a lone entry stays unwrapped.
                    if (existingValue != null) {
                        if (existingValue is MutableValueList) {
                            existingValue.add(entry)
                        } else {
                            existingValue = MutableValueList(2).apply {
                                add(existingValue!!)
                                add(entry)
                            }
                        }
                    } else {
                        existingValue = entry
                    }
                    if (isNewEntry) {
                        val rehashedIndex = index.inv()
                        destination.keys[rehashedIndex] = key
                        destination.values[rehashedIndex] = existingValue
                    } else {
                        destination.values[index] = existingValue
                    }
                }
                MapWrapper(destination)
            }
            13 -> (target as LessonChallengesFragment).requireArgumentsNotNull()
            14 -> (target as LoginFragment).requireArgumentsNotNull()
            15 -> (target as MessageTranslateDialogFragment).requireArgumentsNotNull()
            16 -> (target as com.airbnb.lottie.compose.b).value as Float
            17 -> (target as MiddlePaywallFragment).requireArgumentsNotNull()
            18 -> {
                val continuation = target as SuspendedContinuation<Any?>
                // Only a continuation that is still suspended gets resumed, so a call made after
                // it has resumed does nothing instead of resuming it twice.
                if (continuation.getState() is SuspendedState) {
                    continuation.resumeWith(Result.success(Unit))
                }
                Unit
            }
            19 -> (target as MyDailyWordFragment).requireArgumentsNotNull()
            20 -> (target as PaywallFragment).requireArgumentsNotNull()
            21 -> (target as PracticeWordDetailsFragment).requireArgumentsNotNull()
            22 -> (target as ReachedStreakGoalFragment).requireArgumentsNotNull()
            23 -> (target as ReadAndTalkFragment).requireArgumentsNotNull()
            24 -> (target as RolePlayFragment).requireArgumentsNotNull()
            25 -> (target as RolePlayItemFragment).requireArgumentsNotNull()
            26 -> (target as SavedTakeawaysFragment).requireArgumentsNotNull()
            27 -> (target as SetGoalFragment).requireArgumentsNotNull()
            28 -> (target as SignupFragment).requireArgumentsNotNull()
            else -> (target as SsoAccessCodeFragment).requireArgumentsNotNull()
        }
}

/** Returns the fragment's arguments, reporting an error when there are none. */
private fun Fragment.requireArgumentsNotNull(): Bundle? {
    val arguments = arguments
    if (arguments == null) {
        ErrorUtils.fail("Fragment ", this, " has null arguments")
    }
    // The return type stays nullable, so if ErrorUtils.fail returns instead of throwing, callers
    // receive null.
    return arguments
}
