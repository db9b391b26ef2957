package com.rentavo.data.gateway

import com.rentavo.data.gateway.authentication.UserRequestRunner
import unnamed.Article
import unnamed.ArticleCategory
import unnamed.ArticlePreview
import unnamed.BatchSize
import unnamed.LearningApi
import unnamed.LogHolder
import unnamed.Scenario
import unnamed.ScenarioCategory
import unnamed.ScenarioPreview

/**
 * Every call runs through authRunner.runRequestWithUser, so each fetch returns a Result instead of
 * throwing. Each operation label is a lambda, so its string is built only if the runner invokes
 * it.
 */
class ContentLibraryGatewayImpl internal constructor(
    private val store: LearningApi,
    private val authRunner: UserRequestRunner,
) {
    suspend fun fetchArticleCategories(): Result<List<ArticleCategory>> =
        authRunner.runRequestWithUser(
            context = { },
            operation = { "fetchArticleCategories" },
        ) {
            store.getArticleCategories()
        }

    /**
     * A failure is logged here and the Result is still returned unchanged, because also does not
     * alter it. No offset is passed to getArticles, so the log text always reports offset 0.
     */
    suspend fun fetchArticlePreviews(
        size: BatchSize,
        category: ArticleCategory,
    ): Result<List<ArticlePreview>> =
        authRunner
            .runRequestWithUser(
                context = { },
                operation = { "fetchArticlePreviews(category=$category, size=$size)" },
            ) {
                store.getArticles(
                    category = category,
                    size = size,
                )
            }.also { result ->
                result.onFailure { throwable ->
                    LogHolder.e(
                        throwable,
                        "Failed loading articles for category: $category, " +
                            "size: $size, " +
                            "offset: BatchOffset(value=0)",
                    )
                }
            }

    /**
     * This passes a null context where the list fetches pass an empty block.
     */
    suspend fun fetchArticle(articleId: String): Result<Article> =
        authRunner.runRequestWithUser(
            context = null,
            operation = { "fetchArticle(articleId=$articleId)" },
        ) {
            store.getArticle(articleId)
        }

    suspend fun fetchScenarioCategories(): Result<List<ScenarioCategory>> =
        authRunner.runRequestWithUser(
            context = { },
            operation = { "fetchScenarioCategories" },
        ) {
            store.getScenarioCategories()
        }

    /**
     * This mirrors fetchArticlePreviews: a failure is logged with offset 0, and the Result is
     * returned as is.
     */
    suspend fun fetchScenarioPreviews(
        size: BatchSize,
        category: ScenarioCategory,
    ): Result<List<ScenarioPreview>> =
        authRunner
            .runRequestWithUser(
                context = { },
                operation = { "fetchScenarioPreviews(category=$category, size=$size)" },
            ) {
                store.getScenarios(
                    category = category,
                    size = size,
                )
            }.also { result ->
                result.onFailure { throwable ->
                    LogHolder.e(
                        throwable,
                        "Failed loading scenarios for category: $category, " +
                            "size: $size, " +
                            "offset: BatchOffset(value=0)",
                    )
                }
            }

    suspend fun fetchScenario(scenarioId: String): Result<Scenario> =
        authRunner.runRequestWithUser(
            context = null,
            operation = { "fetchScenario(scenarioId=$scenarioId)" },
        ) {
            store.getScenario(scenarioId)
        }
}
