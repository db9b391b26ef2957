/*
 * Tests ArticlesViewModel over a real ContentLibraryUseCase fed by an in-memory gateway: one
 * "news" category, one preview "a1", and an article whose text holds "Cats" twice with a timing
 * for each. Loading fills contentState. A click without the paywall emits
 * ActionArticlesToReadAndTalk, whose item's interests and audio sync points are checked. A click
 * with the paywall emits a PaywallDestination. The main looper is advanced by polling, and the
 * test waits for busy to clear between clicks.
 */
package com.rentavo.presentation.ui.screens.lessons.articles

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
import com.rentavo.domain.usecase.lesson.content_library.ContentLibraryUseCase
import java.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ActionArticlesToReadAndTalk
import unnamed.Article
import unnamed.ArticleAudio
import unnamed.ArticleCategory
import unnamed.ChatConfig
import unnamed.ArticlesViewModel
import unnamed.ContentPreview
import unnamed.LoggerImpl
import unnamed.PaywallDestination
import unnamed.ScenarioCategory
import unnamed.TimeProvider
import unnamed.WordTiming

/** The articles screen: the library's articles by category, a tap opening the article with its timed words, or the paywall. */
@RunWith(RobolectricTestRunner::class)
class ArticlesViewModelTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Answers from fixed data without network; fetchScenario throws, so any scenario request fails
     * the test.
     */
    private val gateway = object : ContentLibraryGateway {
        override suspend fun fetchArticleCategories() = Result.success(listOf(ArticleCategory("news")))
        override suspend fun fetchScenarioCategories() = Result.success(emptyList<ScenarioCategory>())
        override suspend fun fetchArticlePreviews(category: String, size: Int) =
            Result.success(listOf(ContentPreview("a1", "img", "Cats")))
        override suspend fun fetchScenarioPreviews(category: String, size: Int) = Result.success(emptyList<ContentPreview>())
        // The interests list holds a null next to "pets"; the item is expected to carry only
        // "pets".
        override suspend fun fetchArticle(articleId: String) = Result.success(
            Article(articleId, "Cats", "Cats sleep. Cats eat.", "big", "Hi", "small", listOf("B1"), listOf(null, "pets"), emptyList(),
                ArticleAudio("a.mp3", arrayListOf(WordTiming(0.milliseconds, 400.milliseconds, "Cats"), WordTiming(1500.milliseconds, 1900.milliseconds, "Cats")))),
        )
        override suspend fun fetchScenario(scenarioId: String) = error("not used")
    }

    /**
     * Polls up to 35 s, advancing the main looper 100 ms per round; it returns quietly on timeout,
     * and the assertion after it reports the failure.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 35_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun articlesLoadAndATapOpensTheArticleOrThePaywall() {
        // Mixpanel is pointed at a local address so analytics calls don't reach its servers.
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl(
            { mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> },
        )
        // The cache gets the default TimeProvider and a scope of its own.
        val library = ContentLibraryUseCase(
            gateway, ConcurrentCacheImpl(object : TimeProvider {}, CoroutineScope(Job()), LoggerImpl()),
            LoggerImpl(), testStore(), ChatConfig(),
        )
        val vm = ArticlesViewModel(analytics, library)
        vm.loadArticles()
        idleUntil { vm.contentState.value.isNotEmpty() }
        assertEquals("news", vm.contentState.value.single().category)

        // showPaywall = false takes the branch that opens the article itself.
        vm.onArticleClicked("a1", showPaywall = false)
        idleUntil { vm.navigationEvents.replayCache.isNotEmpty() }
        val item = (vm.navigationEvents.replayCache.last().content as ActionArticlesToReadAndTalk).item
        assertEquals(listOf("pets"), item.interests.toList())
        // The second timed "Cats" is the text's second one.
        assertEquals(listOf(0, 12), item.audioInfo.audioSyncPoints.map { it.wordStartIndex })
        // The index 12 counts "Cats" (0–3), a space, "sleep." (5–10) and a space; startPositionMs
        // carries the second timing's 1500 ms start as a Long.
        assertEquals(1500L, item.audioInfo.audioSyncPoints[1].startPositionMs)
        // Lets the first click finish before the second one is made.
        idleUntil { !vm.busy.value }

        vm.onArticleClicked("a1", showPaywall = true)
        // last() is safe here because the first click already filled the replay cache.
        idleUntil { vm.navigationEvents.replayCache.last().content is PaywallDestination }
        assertEquals(OpeningContext.content_based, (vm.navigationEvents.replayCache.last().content as PaywallDestination).openingContext)
        idleUntil { !vm.busy.value }
        assertEquals(false, vm.busy.value)
    }
}
