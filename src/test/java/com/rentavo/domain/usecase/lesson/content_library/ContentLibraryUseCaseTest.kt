/*
 * Runs ContentLibraryUseCase against a fake gateway with one article category and two scenario
 * categories, one of which always fails, plus a ConcurrentCacheImpl and testStore. Preview ids
 * embed the category and the requested size, and asked counts the scenario preview calls. The
 * tests can therefore see which categories were fetched, at what size, and when the cache spared a
 * fetch.
 */
package com.rentavo.domain.usecase.lesson.content_library

import com.rentavo.data.gateway.ContentLibraryGateway
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.testStore
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.Article
import unnamed.ArticleCategory
import unnamed.ChatConfig
import unnamed.ContentPreview
import unnamed.LoggerImpl
import unnamed.PreviewsPerCategory
import unnamed.Scenario
import unnamed.ScenarioCategory
import unnamed.TimeProvider
import unnamed.UserConfiguration

/** The content library: previews by category in parallel, a failing category left out, the library cached until cleared. */
@RunWith(RobolectricTestRunner::class)
class ContentLibraryUseCaseTest {
    private val asked = mutableListOf<String>()
    private val gateway = object : ContentLibraryGateway {
        override suspend fun fetchArticleCategories() = Result.success(listOf(ArticleCategory("news")))
        override suspend fun fetchScenarioCategories() =
            Result.success(listOf(ScenarioCategory("travel"), ScenarioCategory("work")))
        override suspend fun fetchArticlePreviews(category: String, size: Int) =
            Result.success(listOf(ContentPreview("a-$category-$size", "img", "A")))
        override suspend fun fetchScenarioPreviews(category: String, size: Int): Result<List<ContentPreview>> {
            // Preview calls may run in parallel, so the shared list is appended under a lock.
            synchronized(asked) { asked += category }
            // work always fails, so the library must leave that category out rather than fail as a
            // whole.
            return if (category == "work") Result.failure(IOException("down"))
            else Result.success(listOf(ContentPreview("s-$category-$size", "img", "S")))
        }
        override suspend fun fetchArticle(articleId: String): Result<Article> = error("not used")
        override suspend fun fetchScenario(scenarioId: String): Result<Scenario> = error("not used")
    }
    private val store = testStore()
    private val useCase = ContentLibraryUseCase(
        gateway, ConcurrentCacheImpl(object : TimeProvider {}, CoroutineScope(Job()), LoggerImpl()),
        LoggerImpl(), store, ChatConfig(),
    )

    @Test
    fun libraryHoldsEachCategorysPreviewsAndIsKeptUntilCleared() = runBlocking {
        val library = useCase.fetchFullContentLibrary().getOrThrow()
        // Ids ending in -50 show that each preview call asked for 50 items, and work is missing
        // after its failure.
        assertEquals(listOf(PreviewsPerCategory("travel", listOf(ContentPreview("s-travel-50", "img", "S")))), library.scenarios)
        assertEquals(listOf(PreviewsPerCategory("news", listOf(ContentPreview("a-news-50", "img", "A")))), library.articles)
        // Both scenario categories were asked, the failing one included.
        assertEquals(2, asked.size)

        useCase.fetchFullContentLibrary()
        // The second fetch comes from the cache, and after clearing, both categories are asked
        // again, which brings the count to four.
        assertEquals(2, asked.size)
        useCase.clearLibraryAndCategoriesCaches()
        useCase.fetchFullContentLibrary()
        assertEquals(4, asked.size)
    }

    @Test
    fun seeMoreIsHiddenAsTheStoredUserConfigSays() = runBlocking {
        // With no remote config stored, the flag reads false.
        assertEquals(false, useCase.observeHideSeeMoreRolePlay().first())
        store.updateUserRemoteConfigInfo(UserConfiguration.Default.copy(hideSeeMoreRolePlay = true))
        assertEquals(true, useCase.observeHideSeeMoreRolePlay().first())
        // Setting hideSeeMoreRolePlay changes only the role-play flow, not the read-and-talk one.
        assertEquals(false, useCase.observeHideSeeMoreReadNTalk().first())
    }
}
