package com.rentavo.domain.usecase.lesson.content_library

import com.rentavo.data.gateway.ContentLibraryGateway
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.awaitTasksInParallelIgnoringFailures
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import unnamed.Article
import unnamed.ArticleCategory
import unnamed.ChatConfig
import unnamed.ContentLibraryPreviews
import unnamed.LoggerImpl
import unnamed.PreviewsPerCategory
import unnamed.Scenario
import unnamed.ScenarioCategory

class ContentLibraryUseCase(
    private val gateway: ContentLibraryGateway,
    val fetcher: ConcurrentCacheImpl,
    private val logger: LoggerImpl,
    val contentManager: AppDataStore,
    private val scope: ChatConfig,
) {
    // Each entry stays in the cache until clearLibraryAndCategoriesCaches (or a per-id clear) drops it.

    suspend fun fetchFullContentLibrary(): Result<ContentLibraryPreviews> {
        // The key is the type's string form, and clearLibraryAndCategoriesCaches must build it the
        // same way to evict this entry. The full library is the previews in batches of 50.
        return fetcher.getOrFetch(
            typeOf<ContentLibraryPreviews>().toString(),
            { true },
            { true },
            null,
            { Result.success(fetchPreviews(FULL_LIBRARY_BATCH_SIZE)) }
        )
    }

    /**
     * The flags come with the stored user config; none stored yet reads as not hidden.
     */
    fun observeHideSeeMoreReadNTalk(): Flow<Boolean> =
        contentManager.observeUserRemoteConfigInfo().map { config -> config?.hideSeeMoreReadNTalk ?: false }

    fun observeHideSeeMoreRolePlay(): Flow<Boolean> =
        contentManager.observeUserRemoteConfigInfo().map { config -> config?.hideSeeMoreRolePlay ?: false }

    suspend fun fetchArticleCategories(): Result<List<ArticleCategory>> {
        return fetcher.getOrFetch(
            typeOf<List<ArticleCategory>>().toString(),
            { true },
            { true },
            null,
            { gateway.fetchArticleCategories() }
        )
    }

    suspend fun fetchScenarioCategories(): Result<List<ScenarioCategory>> {
        return fetcher.getOrFetch(
            typeOf<List<ScenarioCategory>>().toString(),
            { true },
            { true },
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
        // A task that throws is logged and left out.
        // Null task results and categories whose preview request failed are dropped, so one bad
        // category leaves the others in the list.
        return scope.awaitTasksInParallelIgnoringFailures(previewFetchTasks) { logger.logError("Error fetching scenario previews", it) }
            .filterNotNull().mapNotNull { (category, result) ->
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
        return scope.awaitTasksInParallelIgnoringFailures(previewFetchTasks) { logger.logError("Error fetching article previews", it) }
            .filterNotNull().mapNotNull { (category, result) ->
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
     * Each scenario has its own key.
     */
    suspend fun fetchScenario(scenarioId: String) =
        fetcher.getOrFetch<Scenario>(
            "SCENARIOS$scenarioId",
            { true },
            { true },
            null,
            { gateway.fetchScenario(scenarioId) }
        )

    suspend fun fetchArticle(articleId: String) =
        fetcher.getOrFetch<Article>(
            "ARTICLES$articleId",
            { true },
            { true },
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

        val results = scope.awaitTasksInParallelIgnoringFailures(tasks.toList()) { logger.logError("Error fetching content previews", it) }
        // A branch that failed gives an empty list, so the library is still built from the other.
        val scenarios = results[0].orEmpty()
        val articles = results[1].orEmpty()

        return ContentLibraryPreviews(
            scenarios = scenarios,
            articles = articles,
            batchSize = libraryPreviewType
        )
    }

    private companion object {
        // The batch size fetchFullContentLibrary asks previews in (the other version's full fetch).
        const val FULL_LIBRARY_BATCH_SIZE = 50
    }
}
