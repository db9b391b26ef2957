/*
 * Backs the lesson stories screen: it logs a screen event on creation, loads a lesson's slides
 * into a state flow and picks one random URL from a fixed list. Streak logic compares the locally
 * stored streak with a fresh result from the streak use case, but only when stories are not
 * disabled and the remote configuration makes the streak visible. Challenge lookups and sound
 * playback are suspend helpers run in the caller's coroutine. A failed challenge load yields an
 * empty list, while story and streak failures are passed to handleErrorMessage.
 */
package com.rentavo.presentation.ui.screens.home.stories

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.StreakConfigurationVariant
import com.rentavo.domain.usecase.SmoothTransitionUseCase
import com.rentavo.domain.usecase.lesson.GetLessonChallengesUseCase
import com.rentavo.domain.usecase.lesson.ShouldShowLessonChallengesUseCase
import com.rentavo.domain.usecase.story.GetLessonStoriesUseCase
import com.rentavo.domain.usecase.streak.StreakUseCase
import com.rentavo.presentation.player.playSoundOnce
import com.rentavo.presentation.ui.core.launchSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.rentavo.analytics.AnalyticsEvent
import unnamed.LessonChallenge
import unnamed.Logger
import unnamed.StoryUiState
import unnamed.UserConfiguration

class StoriesViewModel(
    private val storyUseCase: GetLessonStoriesUseCase,
    internal val analytics: AnalyticsImpl,
    internal val appContext: Context,
    private val dataManager: AppDataStore,
    private val soundSettingsUseCase: SmoothTransitionUseCase,
    private val streakUseCase: StreakUseCase,
    internal val lessonUseCase: ShouldShowLessonChallengesUseCase,
    private val lessonChallengesUseCase: GetLessonChallengesUseCase,

    ) : NavDirectionsViewModelImpl() {
    /**
     * When true, isStreakChanged returns false before reading any stored or remote streak data.
     */
    var isStoriesDisabled: Boolean = false

    private val gifUrls = listOf(
        "https://i.giphy.com/media/v1.Y2lkPTc5MGI3NjExMWNsYnZ3cWF0N3A2NWlkYmFudW96ZjF4MDEzcGhuZjBpYnhic2F1ciZlcD12MV9pbnRlcm5hbF9naWZfYnlfaWQmY3Q9Zw/aWPGuTlDqq2yc/giphy.gif",
        "https://i.giphy.com/media/v1.Y2lkPTc5MGI3NjExM3FnNno5NGkwbHFqYTdqbXFoYTY2dGd2dmg3dnNqbWFicXYyYjV2bCZlcD12MV9pbnRlcm5hbF9naWZfYnlfaWQmY3Q9Zw/nGzeO4uSxRUcg/giphy.gif",
        "https://i.giphy.com/media/v1.Y2lkPTc5MGI3NjExZWZycG8wdGZnaGc5ZG80Y283dDNsc2xpeDFoNmIyZHM2Y2YxYWgzbyZlcD12MV9pbnRlcm5hbF9naWZfYnlfaWQmY3Q9Zw/5VKbvrjxpVJCM/giphy.gif",
        "https://i.giphy.com/media/v1.Y2lkPTc5MGI3NjExa2V3b256dHpsbTF4czN4eHF2aG9pMmhhY3J0emV4a2RqOWRsbWFqOCZlcD12MV9pbnRlcm5hbF9naWZfYnlfaWQmY3Q9Zw/iFxaWHoUsXqm6ej3zp/giphy.gif",
        "https://i.giphy.com/media/v1.Y2lkPTc5MGI3NjExNTNjb2E0bWVqaTlvaDVvdXllY2lvNnNzYXRwc2N0b2szZDM2czZ3bSZlcD12MV9pbnRlcm5hbF9naWZfYnlfaWQmY3Q9Zw/Um3ljJl8jrnHy/giphy.gif",
        "https://i.giphy.com/media/v1.Y2lkPTc5MGI3NjExbzZ0Z21vaDA5ZmZnbnIxNWdieTRkcm5peXM5YTdwZHlyM2hxZWF3MSZlcD12MV9pbnRlcm5hbF9naWZfYnlfaWQmY3Q9Zw/xSM46ernAUN3y/giphy.gif",
        "https://i.giphy.com/media/v1.Y2lkPTc5MGI3NjExOXAzZDhxZnpqMDdyOGQyZ204Nmp1b2plMDhsY2E4YzdscTlyNzcwZyZlcD12MV9pbnRlcm5hbF9naWZfYnlfaWQmY3Q9Zw/oYtVHSxngR3lC/giphy.gif",
        "https://i.giphy.com/media/v1.Y2lkPTc5MGI3NjExeTc4NzFmaGw2YnQ1ZWFpMTVqMjBtc251Y2ZuemdpdDUzcjdrangwZCZlcD12MV9pbnRlcm5hbF9naWZfYnlfaWQmY3Q9Zw/VIPSiaPF6cw7AjbeIV/giphy.gif",
        "https://i.giphy.com/media/v1.Y2lkPTc5MGI3NjExaWc5ZTc5dTk5c3ppYWlodjI3ZXc0M3Fva3V2cGZ4anl4dnhudTJkMSZlcD12MV9pbnRlcm5hbF9naWZfYnlfaWQmY3Q9Zw/vQqeT3AYg8S5O/giphy.gif",
        "https://i.giphy.com/media/v1.Y2lkPTc5MGI3NjExZ2RhZXVuaDB3em96ZHhzc3A5ZjRtNTB3YjEyOW5qMmY5Z2QwZ3RwcyZlcD12MV9pbnRlcm5hbF9naWZfYnlfaWQmY3Q9Zw/nRSGDPaY5KLrX7FBxT/giphy.gif",
        "https://i.giphy.com/media/v1.Y2lkPTc5MGI3NjExOHd0NmxjdW1xOHJma2QzaXU4ZzlqbW82YjV0MGVsNHFjdmdwY2NzbCZlcD12MV9pbnRlcm5hbF9naWZfYnlfaWQmY3Q9Zw/xT0GqtcVR0jOXzmmPK/giphy.gif",
        "https://i.giphy.com/media/v1.Y2lkPTc5MGI3NjExcHlmYmpxZ25zbncwMnJhMmMxZmttZ2lvOXN4eGRuY280c3h1NG9mOSZlcD12MV9pbnRlcm5hbF9naWZfYnlfaWQmY3Q9Zw/WuGSL4LFUMQU/giphy.gif",
        "https://i.giphy.com/media/v1.Y2lkPTc5MGI3NjExbzEzMHQ4NGlmbmxlcmk3ZzRyMTJiY2szN2FqMTl5dHhyNnFwZG1iNiZlcD12MV9pbnRlcm5hbF9naWZfYnlfaWQmY3Q9Zw/OK27wINdQS5YQ/giphy.gif",
        "https://i.giphy.com/media/v1.Y2lkPTc5MGI3NjExMWNoazExNXd2djRyMTIxbDRicjJ5ZXR1eW40dTdkZWVqaGNsNGl3aSZlcD12MV9pbnRlcm5hbF9naWZfYnlfaWQmY3Q9Zw/3NtY188QaxDdC/giphy.gif",
        "https://i.giphy.com/media/v1.Y2lkPTc5MGI3NjExbGl5cjlhNDJ6ZGd3NmNoOGF6Z3R6czRjMmlucW53bXo1azF3MGZjZCZlcD12MV9pbnRlcm5hbF9naWZfYnlfaWQmY3Q9Zw/3o8dFn5CXJlCV9ZEsg/giphy.gif",
    )

    /**
     * Holds an empty slide list until loadLessonStories succeeds, and stays empty if every load
     * fails.
     */
    private val mutableGifUrls = MutableStateFlow(StoryUiState(emptyList()))
    val gifUrlsFlow = mutableGifUrls.asStateFlow()

    /**
     * Chosen once, when the ViewModel is built: with 15 URLs, Random.nextInt(15) yields an index
     * from 0 to 14.
     */
    val currentGifUrl = mutableStateOf(gifUrls[Random.nextInt(gifUrls.size)])

    val currentText = mutableStateOf("")

    private val pendingEvents = mutableListOf<Any>()

    /**
     * Exposed read-only through streakChangedFlow, so only code with internal access can set it.
     */
    internal val mutableStreakChanged = MutableStateFlow(false)
    val streakChangedFlow = mutableStreakChanged.asStateFlow()

    internal val mutableStreakCount = MutableStateFlow(0)
    val streakCountFlow = mutableStreakCount.asStateFlow()


    init {
        // Runs once per ViewModel instance, so recreating the ViewModel logs the event again.
        analytics.trackEvent(AnalyticsEvent.LessonStoriesScreen, null)
    }

    /** Loads the lesson's story: its slides, in order (none on a failed load, which is reported). */
    fun loadLessonStories(lessonId: String) {
        // Any exception thrown in the block, including the one from getOrThrow, goes to
        // handleErrorMessage and leaves the previous slide list in place.
        launchSingleAction(onError = { handleErrorMessage("", it, false) }) {
            // A null story or null slides becomes an empty list, so a successful load never yields
            // a null list.
            mutableGifUrls.value = StoryUiState(storyUseCase(lessonId).getOrThrow()?.slides.orEmpty())
        }
    }

    fun backNavigation() {
        launchSingleAction {
            leaveStories()
        }
    }


    /**
     * Returns true if streak changed
     */
    suspend fun isStreakChanged(): Boolean {
        // The checks run in a fixed order: disabled stories, then the remote streak setting, then
        // the stored value, so the streak use case is only called once both checks pass.
        if (isStoriesDisabled) return false
        if (!isStreakEnabled()) return false
        // A missing stored streak counts as 0, so a fresh streak of 1 reads as changed.
        val initialStreak = dataManager.getCurrentStreak() ?: 0

        val streakInfoResult = streakUseCase(true)
        streakInfoResult.onSuccess {
            Logger.d("streak $it}")
            // onSuccess is inline, so this return exits isStreakChanged itself; for example,
            // stored 3 and fresh 4 gives true, and a null result gives true as well, because null
            // never equals the Int.
            return it?.currentStreak != initialStreak
        }.onFailure {
            // Failures are reported with an empty message and treated as no change.
            handleErrorMessage("", it, false)
            return false
        }
        return false
    }


    suspend fun isStreakEnabled(): Boolean {
        val info = dataManager.getUserRemoteConfigInfo()
        // A missing config, or a missing streakConfiguration in it, falls back to the default
        // variant; only VISIBLE enables the streak.
        return when (
            info?.streakConfiguration
                ?: UserConfiguration.Default.streakConfiguration
        ) {
            StreakConfigurationVariant.BASELINE, StreakConfigurationVariant.HIDDEN -> false
            StreakConfigurationVariant.VISIBLE -> true
        }
    }

    suspend fun lessonChallenges(lessonId: String): List<LessonChallenge> {
        val challenges = lessonChallengesUseCase(lessonId = lessonId)
        // Unlike loadLessonStories, a failure here is not reported; it returns the same empty list
        // as a lesson with no challenges.
        return challenges.getOrNull() ?: emptyList()
    }

    suspend fun playSoundIfEnabled(soundRes: Int, prefKey: String) {
        // The setting is read again on every call, so a change made between sounds applies to the
        // next one.
        val enabled = soundSettingsUseCase.canPlayLessonSoundEffects()
        if (!enabled) return
        playSoundOnce(appContext, soundRes, prefKey)
    }

}
