package com.rentavo.domain.usecase.lesson.content_library

import com.rentavo.data.gateway.ContentLibraryGateway
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import unnamed.ContentLibraryCache
import unnamed.ContentLibraryPreviews
import unnamed.ContentPreview
import unnamed.Article
import unnamed.ArticleCategory
import unnamed.Logger
import unnamed.Scenario
import unnamed.ScenarioCategory
import unnamed.PreviewsPerCategory

class ContentLibraryUseCase @Inject constructor(
    private val gateway: ContentLibraryGateway,
    private val cache: ContentLibraryCache,
    private val logger: Logger,
) {
    suspend fun fetchArticle(articleId: String): Result<Article> =
        cache.articles.getOrFetch(articleId) { gateway.fetchArticle(articleId) }

    suspend fun fetchScenario(scenarioId: String): Result<Scenario> =
        cache.scenarios.getOrFetch(scenarioId) { gateway.fetchScenario(scenarioId) }

    /**
     * A null library, such as when nothing is cached, reads as not hidden.
     */
    fun observeHideSeeMoreReadNTalk(): Flow<Boolean> =
        cache.library.observe().map { library -> library?.hideSeeMoreReadNTalk ?: false }

    fun observeHideSeeMoreRolePlay(): Flow<Boolean> =
        cache.library.observe().map { library -> library?.hideSeeMoreRolePlay ?: false }

    suspend fun fetchFullContentLibrary(): Result<ContentLibraryPreviews> =
        cache.library.getOrFetch { cached ->
            val fetched = fetchPreviews(50)
            // A previously cached library is merged with the freshly fetched previews
            Result.success(cached?.mergeWith(fetched) ?: fetched)
        }

    /**
     * Categories are cleared along with the library so the next full fetch reloads them too.
     */
    suspend fun clearLibraryAndCategoriesCaches() {
        cache.library.clear()
        cache.articleCategories.clear()
        cache.scenarioCategories.clear()
    }

    suspend fun fetchPreviews(previewType: Int): ContentLibraryPreviews {
        // Both branches run concurrently; a failing branch is logged and yields null, so the
        // library can still be built from the other branch.
        val previews = awaitTasksInParallelIgnoringFailures(
            { fetchScenariosPreviews(previewType) },
            { fetchArticlePreviews(previewType) },
            onFailure = { logger.error("Error fetching article previews", it) },
        )
        // Nulls are dropped, so if both branches fail the result is an empty library rather than
        // an error.
        return ContentLibraryPreviews(previews.filterNotNull().flatten())
    }

    suspend fun fetchScenariosPreviews(previewType: Int): List<PreviewsPerCategory> {
        // A failed category fetch throws here, so the whole scenario branch fails rather than just
        // one category.
        val categories = fetchScenarioCategories().getOrThrow()
        // Each task pairs its category with the previews, so the pairing survives when failed
        // tasks are dropped.
        val previewFetchTasks = categories.map { category ->
            suspend { category to gateway.fetchScenarioPreviews(previewType, category.name) }
        }
        return awaitTasksInParallelIgnoringFailures(previewFetchTasks) {
            logger.error("Error fetching scenario previews", it)
        }
            .filterNotNull()
            .map { (category, previews) -> PreviewsPerCategory(category, previews) }
    }

    suspend fun fetchArticlePreviews(previewType: Int): List<PreviewsPerCategory> {
        val categories = fetchArticleCategories().getOrThrow()
        val previewFetchTasks = categories.map { category ->
            suspend { category to gateway.fetchArticlePreviews(previewType, category.name) }
        }
        return awaitTasksInParallelIgnoringFailures(previewFetchTasks) {
            logger.error("Error fetching article previews", it)
        }
            .filterNotNull()
            .map { (category, previews) -> PreviewsPerCategory(category, previews) }
    }

    suspend fun fetchScenarioCategories(): Result<List<ScenarioCategory>> =
        cache.scenarioCategories.getOrFetch { gateway.fetchScenarioCategories() }

    suspend fun fetchArticleCategories(): Result<List<ArticleCategory>> =
        cache.articleCategories.getOrFetch { gateway.fetchArticleCategories() }
}
