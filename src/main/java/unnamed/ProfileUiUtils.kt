/*
 * Helpers for the user profile screens: choosing how a window lays out its content against the
 * system bars, mapping profile and achievement data to UI state, and reflective field and method
 * lookup. toProfileUi feeds each displayed achievement through toAchievementUi, which resolves its
 * type with findAchievementType. invokeMethod and createArrayFieldAccessor rely on findMethod and
 * findField, which walk the superclass chain and report failure by throwing zzbl. The object holds
 * no state, so calls can come in any order.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.view.View
import android.view.Window
import com.google.android.play.core.splitinstall.internal.zzbl
import com.rentavo.app.R
import com.rentavo.presentation.ui.screens.main.userprofile.AchievementType
import com.rentavo.presentation.ui.screens.main.userprofile.AchievementUi
import com.rentavo.presentation.ui.screens.main.userprofile.OwnedWordUI
import java.io.Serializable
import java.lang.reflect.Array
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Arrays
import kotlin.math.min

object ProfileUiUtils {

    @JvmStatic
    fun setSystemBarsHidden(window: Window, hidden: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowCompatImpl.setDecorFitsSystemWindowsApi35(window, hidden)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompatImpl.setDecorFitsSystemWindowsApi30(window, hidden)
        } else {
            @Suppress("DEPRECATION")
            val decorView = window.decorView
            // Older platforms: toggle the layout flags that let content draw behind the system bars
            decorView.systemUiVisibility = if (hidden) {
                // hidden = true clears the three layout flags and keeps every other visibility bit
                // as it was.
                decorView.systemUiVisibility and (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    ).inv()
            } else {
                // hidden = false sets the same three flags on top of the existing bits.
                decorView.systemUiVisibility or (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    )
            }
        }
    }

    @JvmStatic
    fun findAchievementType(title: String): AchievementType? {
        // Exact, case-sensitive match on key; returns the first matching entry, or null when none
        // matches.
        return AchievementType.entries.find { it.key == title }
    }

    @JvmStatic
    fun Achievement.toAchievementUi(context: Context): AchievementUi? {
        val type = findAchievementType(title)
        val (label, icon) = when (type) {
            AchievementType.DailyLessons -> {
                context.getString(R.string.str_lld_daily_lessons, count.toString()) to R.drawable.ic_ach_lessons
            }
            AchievementType.DayStreak -> {
                context.getString(R.string.str_lld_day_streak, count.toString()) to R.drawable.ic_ach_streak
            }
            AchievementType.DailyWords -> {
                context.getString(R.string.str_lld_daily_words, count.toString()) to R.drawable.ic_ach_words
            }
            else -> return null
        }
        return AchievementUi(
            label,
            count,
            icon,
            isWeekly
        )
    }

    @JvmStatic
    fun UserProfileSource.toProfileUi(context: Context): UserProfileUiState {
        // For achievements, the first three displayed ones are taken before unknown types are
        // dropped, so fewer than three may appear; totalDailyCompletionCount counts weekly
        // achievements among all of them, displayed or not.
        return UserProfileUiState(
            name = DateUtils.format(name ?: ""),
            level = level,
            xp = xp,
            xpNext = xpNext,
            currentStreak = currentStreak,
            minutesTalkedToday = minutesTalkedToday,
            photoUrl = picture3?.url ?: "",
            streakTier = stats?.streakTier ?: 0,
            streakTimeline = stats?.let { st ->
                val first = st.streakTimeline[0]
                // streakTimeline must hold at least four entries, read at indexes 0 to 3; a
                // shorter list throws IndexOutOfBoundsException.
                val firstDays = first.days
                // The first milestone is always placed at 0.2.
                val firstItem = StreakMilestoneUi(first.label, 0.2f, firstDays)
                val second = st.streakTimeline[1]
                val secondDays = second.days
                // A milestone that differs from the previous one moves the marker further along the bar
                var offset = if (secondDays > 0 && secondDays != firstDays) 0.2f + 0.1f else 0.2f
                val secondItem = StreakMilestoneUi(second.label, offset, secondDays)
                val third = st.streakTimeline[2]
                val thirdDays = third.days
                // The third marker moves another 0.2 only when its day count is positive and
                // differs from the second's; days 1, 3, 7 give offsets 0.2, 0.3, 0.5, while 1, 1,
                // 7 give 0.2, 0.2, 0.4.
                if (thirdDays > 0 && thirdDays != secondDays) offset += 0.2f
                val thirdItem = StreakMilestoneUi(third.label, offset, thirdDays)
                val last = st.streakTimeline[3]
                // Days still needed from the third milestone to the last; zero or a negative value
                // means progress stays 0.
                val remainingDays = last.days - thirdDays
                val progress = if (remainingDays > 0) {
                    // Progress grows with remainingDays, capped at span: with offset 0.5 the span
                    // is 84.5, so 10 remaining days give (10 + 10) / 100 = 0.2, and 100 days hit
                    // the cap at (84.5 + 10) / 100 = 0.945.
                    val span = 85f - offset
                    (min(1f, remainingDays / span) * span + 10f) / 100f
                } else {
                    0f
                }
                // The last milestone reuses the third's offset and is the only one built with
                // progress, remaining days and true.
                listOf(
                    firstItem,
                    secondItem,
                    thirdItem,
                    StreakMilestoneUi(last.label, offset, last.days, progress, remainingDays, true)
                )
            } ?: emptyList(),
            totalXp = stats?.totalXp ?: 0,
            wordsOwnedCount = stats?.ownedWords?.size ?: 0,
            ownedWords = stats?.ownedWords?.map { OwnedWordUI(it.text, it.translation, it.level) }
                ?: emptyList(),
            ownedBadges = stats?.ownedBadges ?: emptyList(),
            leagueRow = leaderboard?.let { user ->
                LeagueProgressUi(
                    user.previousXp.toFloat(),
                    user.rank.toFloat(),
                    user.xp.toFloat()
                )
            } ?: LeagueProgressUi(0f, 0f, 0f),
            achievements = achievements.filter { it.isDisplayed }
                .take(3)
                .mapNotNull { it.toAchievementUi(context) },
            totalDailyCompletionCount = achievements.filter { it.isWeekly }.size
        )
    }

    /**
     * Resolves the named field through findField, which throws zzbl if it is absent, and passes
     * the class of a zero-length array of elementType, such as String[] for String, to
     * FieldAccessor.
     */
    @JvmStatic
    fun createArrayFieldAccessor(
        instance: Any,
        fieldName: String,
        elementType: Class<*>,
    ): FieldAccessor = FieldAccessor(
        instance,
        findField(instance, fieldName),
        Array.newInstance(elementType, 0).javaClass,
        28.toByte()
    )

    @JvmStatic
    fun invokeMethod(
        instance: Any,
        methodName: String,
        returnType: Class<*>,
        argType: Class<*>,
        arg: Serializable?,
    ): Any? {
        // Runs outside the try, so a missing method surfaces as the zzbl thrown by findMethod, not
        // the wrapped one below.
        val method = findMethod(instance.javaClass, methodName, argType)
        return try {
            // An exception from the invoked method, which reflection wraps, and a
            // ClassCastException when the result is not a returnType are both caught and rethrown
            // with the method name and receiver type; a null result passes through as null.
            returnType.cast(method.invoke(instance, arg))
        } catch (e: Exception) {
            throw zzbl("Failed to invoke method $methodName on an object of type ${instance.javaClass}", e)
        }
    }

    // Searches the class and its superclasses for the field and makes it accessible
    @JvmStatic
    fun findField(instance: Any, fieldName: String): Field {
        var type: Class<*>? = instance.javaClass
        while (type != null) {
            try {
                // getDeclaredField sees only fields declared on this exact class, private ones
                // included, hence the walk; when a name is shadowed the most derived declaration
                // wins.
                val field = type.getDeclaredField(fieldName)
                if (!field.isAccessible) field.isAccessible = true
                return field
            } catch (e: NoSuchFieldException) {
                type = type.superclass
            }
        }
        // Reached only after the whole chain up to Object has been tried without a match.
        throw zzbl("Failed to find a field named $fieldName on an object of instance ${instance.javaClass.name}")
    }

    // Searches the class and its superclasses for the method and makes it accessible
    @JvmStatic
    fun findMethod(
        root: Class<*>,
        methodName: String,
        vararg args: Class<*>,
    ): Method {
        var type: Class<*>? = root
        while (type != null) {
            try {
                // Parameter types must match exactly; only the superclass chain is searched, not
                // interfaces, and the first class that declares the method, starting from root,
                // wins.
                val method = type.getDeclaredMethod(methodName, *args)
                if (!method.isAccessible) method.isAccessible = true
                return method
            } catch (e: NoSuchMethodException) {
                type = type.superclass
            }
        }
        // The message names the requested parameter types and the starting class, not the last
        // class tried.
        throw zzbl(String.format("Could not find a method named %s with parameters %s in type %s", methodName, Arrays.asList(*args), root))
    }
}
