/*
 * Exposes the content library's article and scenario requests: category lists, category previews
 * and single items. Every public method goes through runRequestWithUser, passing a label lambda
 * and a fetch block built from this gateway and the call's arguments. The runner's callback
 * receives an attempt and an error, and these are logged with the label. The label lambda runs
 * only when the runner invokes that callback. Only the two preview methods also log a failed
 * Result themselves. No state is kept apart from the two constructor dependencies.
 */
package com.rentavo.data.gateway

import com.rentavo.data.gateway.authentication.UserRequestRunner
import unnamed.Article
import unnamed.ArticleCategory
import unnamed.ContentPreview
import unnamed.LearningApi
import unnamed.LogHolder
import unnamed.LoginData
import unnamed.Scenario
import unnamed.ScenarioCategory

/**
 * store is internal, and each fetch block is handed this gateway, so code in the same module that
 * holds the gateway can reach the learning API through it.
 */
class ContentLibraryGatewayImpl internal constructor(
    internal val store: LearningApi,
    private val authRunner: UserRequestRunner,
) : ContentLibraryGateway {
    /** Runs [block] with the login data; each attempt is logged under the label [operation] builds. */
    private suspend fun <T> runRequestWithUser(operation: () -> String, block: suspend (LoginData) -> T): Result<T> =
        authRunner.runRequestWithUser(block = { attempt, error -> LogHolder.logger.log("[$attempt, $error] ${operation()}...") }, userBlock = block)

    /**
     * The label takes no arguments and so never changes. The runner's Result is returned as is,
     * with no failure logging of its own.
     */
    override suspend fun fetchArticleCategories(): Result<List<ArticleCategory>> =
        runRequestWithUser(
            operation = { "fetchArticleCategories" },
            block = ArticleCategoriesFetchBlock(this),
        )

    /**
     * A failure is logged here and the Result is still returned unchanged, because also does not
     * alter it. The batch offset is always 0, so the log text always reports offset 0.
     */
    override suspend fun fetchArticlePreviews(
        category: String,
        size: Int,
    ): Result<List<ContentPreview>> =
        runRequestWithUser(
                operation = { "fetchArticlePreviews(category=$category, size=$size)" },
                block = ArticlePreviewsFetchBlock(this, category, size.toUByte()),
            ).also { result ->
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
     * articleId reaches ArticleFetchBlock unchecked. An empty or unknown id shows up only in the
     * Result that comes back from the runner.
     */
    override suspend fun fetchArticle(articleId: String): Result<Article> =
        runRequestWithUser(
            operation = { "fetchArticle(articleId=$articleId)" },
            block = ArticleFetchBlock(this, articleId),
        )

    override suspend fun fetchScenarioCategories(): Result<List<ScenarioCategory>> =
        runRequestWithUser(
            operation = { "fetchScenarioCategories" },
            block = ScenarioCategoriesFetchBlock(this),
        )

    /**
     * size is narrowed with toUByte, so only its low 8 bits reach the block: a size of 300 arrives
     * as 44. A failed Result is logged with category and size and then returned unchanged.
     */
    override suspend fun fetchScenarioPreviews(
        category: String,
        size: Int,
    ): Result<List<ContentPreview>> =
        runRequestWithUser(
                operation = { "fetchScenarioPreviews(category=$category, size=$size)" },
                block = ScenarioPreviewsFetchBlock(this, category, size.toUByte()),
            ).also { result ->
                result.onFailure { throwable ->
                    LogHolder.e(
                        throwable,
                        "Failed loading scenarios for category: $category, " +
                            "size: $size, " +
                            "offset: BatchOffset(value=0)",
                    )
                }
            }

    /**
     * scenarioId reaches ScenarioFetchBlock unchecked, and there is no extra failure logging here.
     */
    override suspend fun fetchScenario(scenarioId: String): Result<Scenario> =
        runRequestWithUser(
            operation = { "fetchScenario(scenarioId=$scenarioId)" },
            block = ScenarioFetchBlock(this, scenarioId),
        )
}

/** The content library's requests as the domain calls them (ContentLibraryGatewayImpl implements it). */
interface ContentLibraryGateway {
    suspend fun fetchArticleCategories(): Result<List<ArticleCategory>>
    suspend fun fetchArticlePreviews(category: String, size: Int): Result<List<ContentPreview>>
    suspend fun fetchArticle(articleId: String): Result<Article>
    suspend fun fetchScenarioCategories(): Result<List<ScenarioCategory>>
    suspend fun fetchScenarioPreviews(category: String, size: Int): Result<List<ContentPreview>>
    suspend fun fetchScenario(scenarioId: String): Result<Scenario>
}
