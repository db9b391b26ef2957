package com.rentavo.domain.usecase.lesson.content_library

import com.rentavo.data.gateway.ContentLibraryGateway
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.ConcurrentCacheImpl
import kotlin.reflect.typeOf
import unnamed.AppUtil
import unnamed.ArticleCategory
import unnamed.ChatConfig
import unnamed.ContentLibraryPreviews
import unnamed.PreviewsPerCategory
import unnamed.ScenarioCategory

class ContentLibraryUseCase(
    private val gateway: ContentLibraryGateway,
    private val fetcher: ConcurrentCacheImpl,
    private val libraryCache: AppUtil,
    private val contentManager: AppDataStore,
    private val scope: ChatConfig,
) {

    suspend fun fetchFullContentLibrary(): Result<ContentLibraryPreviews> {
        // The key is the type's string form, and clearLibraryAndCategoriesCaches must build it the
        // same way to evict this entry. A cached entry is served only while its time is valid.
        return fetcher.getOrFetch(
            typeOf<ContentLibraryPreviews>().toString(),
            { libraryCache.fullContentsPreviews.filter { (_, cacheTime) -> cacheTime.isValid } },
            { cacheTime, _ -> libraryCache.fullContentsPreviews = cacheTime },
            null,
            { gateway.fetchFullContentLibrary() }
        )
    }

    suspend fun fetchArticleCategories(): Result<List<ArticleCategory>> {
        return fetcher.getOrFetch(
            typeOf<List<ArticleCategory>>().toString(),
            { contentManager.articlesCategories.filter { (_, cacheTime) -> cacheTime.isValid } },
            { cacheTime, _ -> contentManager.setArticlesCategories(cacheTime) },
            null,
            { gateway.fetchArticleCategories() }
        )
    }

    suspend fun fetchScenarioCategories(): Result<List<ScenarioCategory>> {
        return fetcher.getOrFetch(
            typeOf<List<ScenarioCategory>>().toString(),
            { contentManager.scenariosCategories.filter { (_, cacheTime) -> cacheTime.isValid } },
            { cacheTime, _ -> contentManager.setScenariosCategories(cacheTime) },
            null,
            { gateway.fetchScenarioCategories() }
        )
    }

    suspend fun fetchScenariosPreviews(
        libraryPreviewType: Int
    ): List<PreviewsPerCategory> {
        // A failed category request yields no categories instead of an error
        val categories = fetchScenarioCategories().getOrNull() ?: emptyList()

        // Each task pairs its category with the result so previews stay matched after parallel
        // completion.
        val previewFetchTasks = categories.map { category ->
            suspend { category to gateway.fetchScenarioPreviews(category.name, libraryPreviewType) }
        }
        // Null task results and categories whose preview request failed are dropped, so one bad
        // category leaves the others in the list.
        return scope.awaitTasksInParallelIgnoringFailures(previewFetchTasks).filterNotNull().mapNotNull { (category, result) ->
            result.getOrNull()?.let { previews ->
                PreviewsPerCategory(category.name, previews)
            }
        }
    }

    suspend fun fetchArticlePreviews(
        libraryPreviewType: Int
    ): List<PreviewsPerCategory> {
        // A failed category request yields no categories instead of an error
        val categories = fetchArticleCategories().getOrNull() ?: emptyList()
        val previewFetchTasks = categories.map { category ->
            suspend { category to gateway.fetchArticlePreviews(category.name, libraryPreviewType) }
        }
        return scope.awaitTasksInParallelIgnoringFailures(previewFetchTasks).filterNotNull().mapNotNull { (category, result) ->
            result.getOrNull()?.let { previews ->
                PreviewsPerCategory(category.name, previews)
            }
        }
    }

    suspend fun clearLibraryAndCategoriesCaches() {
        // Cached single scenarios and articles use per-id keys and are not cleared here.
        fetcher.clearByKey(typeOf<ContentLibraryPreviews>().toString())
        fetcher.clearByKey(typeOf<List<ScenarioCategory>>().toString())
        fetcher.clearByKey(typeOf<List<ArticleCategory>>().toString())
    }

    /**
     * Each scenario has its own key, and the cache lookup accepts only an entry with this id that
     * is still valid.
     */
    suspend fun fetchScenario(scenarioId: String) =
        fetcher.getOrFetch(
            "SCENARIOS$scenarioId",
            { libraryCache.scenarios.filter { it.first.id == scenarioId && it.second.isValid } },
            { data, time -> libraryCache.addScenario(data, time) },
            null,
            { gateway.fetchScenario(scenarioId) }
        )

    suspend fun fetchArticle(articleId: String) =
        fetcher.getOrFetch(
            "ARTICLES$articleId",
            { libraryCache.articles.filter { it.first.id == articleId && it.second.isValid } },
            { data, time -> libraryCache.addArticle(data, time) },
            null,
            { gateway.fetchArticle(articleId) }
        )

    // Scenario and article previews are fetched in parallel
    suspend fun fetchPreviews(libraryPreviewType: Int): ContentLibraryPreviews {
        // The order matters because the results are read back by index: scenarios first, then
        // articles.
        val tasks = arrayOf<suspend () -> List<PreviewsPerCategory>>(
            { fetchScenariosPreviews(libraryPreviewType) },
            { fetchArticlePreviews(libraryPreviewType) }
        )

        val results = scope.awaitTasksInParallelIgnoringFailures(*tasks).filterNotNull()
        val scenarios = results[0]
        val articles = results[1]

        return ContentLibraryPreviews(
            scenarios = scenarios,
            articles = articles,
            batchSize = libraryPreviewType
        )
    }
}
