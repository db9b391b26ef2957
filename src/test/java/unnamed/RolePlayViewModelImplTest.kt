/*
 * Drives RolePlayViewModelImpl over a real ContentLibraryUseCase whose gateway is a fake. The fake
 * serves three scenario categories, each with one preview except practice_again, which has none.
 * The view model shows For you after creation and switches to Popular on onPopularClick. An
 * unlocked tap fetches the scenario and emits a navigation to it, while a locked tap emits a
 * navigation to the middle paywall with the scenario opening context. Results arrive
 * asynchronously, so idleUntil pumps the main looper in 100 ms steps until a condition holds, for
 * at most 35 seconds.
 */
package unnamed

import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.AnalyticsEvent.PaywallScreen.OpeningContext
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.data.gateway.ContentLibraryGateway
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.testStore
import com.rentavo.domain.usecase.lesson.RolePlay
import com.rentavo.domain.usecase.lesson.content_library.ContentLibraryUseCase
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The role-play scenarios: the library's For you lessons first, tabs switching the lessons shown, a tap opening a scenario or, when locked, the paywall. */
@RunWith(RobolectricTestRunner::class)
class RolePlayViewModelImplTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Preview ids are "<category>-1" and small images "small-<category>", so later assertions can
     * tell which category a shown list or an opened scenario came from.
     */
    private val gateway = object : ContentLibraryGateway {
        override suspend fun fetchArticleCategories() = Result.success(emptyList<ArticleCategory>())
        override suspend fun fetchScenarioCategories() =
            Result.success(listOf(ScenarioCategory("for_you"), ScenarioCategory("popular"), ScenarioCategory("practice_again")))
        override suspend fun fetchArticlePreviews(category: String, size: Int) = Result.success(emptyList<ContentPreview>())
        override suspend fun fetchScenarioPreviews(category: String, size: Int): Result<List<ContentPreview>> =
            Result.success(if (category == "practice_again") emptyList() else listOf(ContentPreview("$category-1", "small-$category", "T")))
        // fetchArticle throws through error, so any call to it fails the test.
        override suspend fun fetchArticle(articleId: String): Result<Article> = error("not used")
        // Every scenario id gets the same cafe scenario. The second text of each LocalizedTextDto
        // is what the navigation's title.native is checked against.
        override suspend fun fetchScenario(scenarioId: String) = Result.success(
            Scenario(scenarioId, LocalizedTextDto("At the cafe", "Im Café"), LocalizedTextDto("Order", "Bestellen"),
                "Mia", RolePlay.GenderType.Female, "big", "character_name"),
        )
    }

    /**
     * Stops silently at the deadline instead of failing. The assertion after each call is what
     * fails if the condition never held.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 35_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun tabsSwitchTheLessonsAndATapOpensTheScenarioOrThePaywall() {
        // A loopback server URL keeps Mixpanel from sending anything off the machine.
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl(
            { mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> },
        )
        // The cache gets its own scope, which is never cancelled, and testStore supplies the
        // store.
        val library = ContentLibraryUseCase(
            gateway, ConcurrentCacheImpl(object : TimeProvider {}, CoroutineScope(Job()), LoggerImpl()),
            LoggerImpl(), testStore(), ChatConfig(),
        )
        val vm = RolePlayViewModelImpl(analytics, library)
        // Waits for the first list. For you holds a single preview, "for_you-1".
        idleUntil { vm.categories.value.isNotEmpty() }
        assertEquals(listOf("for_you-1"), vm.categories.value.map { it.itemId })
        // Practice again has no lessons.
        assertEquals(false, vm.isRefreshing.value)

        vm.onPopularClick()
        idleUntil { vm.categories.value.firstOrNull()?.itemId == "popular-1" }
        // isOffline is expected to be true here even though the fake gateway succeeded, while
        // loading and retry are both off.
        assertEquals(listOf(false, true, false), listOf(vm.isLoading.value, vm.isOffline.value, vm.isRetryVisible.value))

        vm.onItemClicked("popular-1", isPremiumLocked = false)
        idleUntil { vm.navigationEvents.replayCache.isNotEmpty() }
        // The small image comes from the preview and the title from the fetched scenario, so the
        // navigation merges both sources.
        val opened = vm.navigationEvents.replayCache.last().content as ActionRolePlayFragmentToRolePlayScenario
        assertEquals("small-popular", opened.scenarioItem.smallImageUrl)
        assertEquals("Im Café", opened.scenarioItem.title.native)
        // busy may still be true right after the navigation event, so the test waits for it to
        // drop before asserting.
        idleUntil { !vm.busy.value }
        assertEquals(false, vm.busy.value)

        // The locked tap reuses the same id. The wait ends only when the last event is the paywall
        // action.
        vm.onItemClicked("popular-1", isPremiumLocked = true)
        idleUntil { vm.navigationEvents.replayCache.last().content is ActionRolePlayFragmentToMiddlePaywallFragment }
        assertEquals(OpeningContext.scenario, (vm.navigationEvents.replayCache.last().content as ActionRolePlayFragmentToMiddlePaywallFragment).openingContext)
    }
}
