/*
 * Lists article categories from the gateway's store using the login token and user id, wrapping
 * each returned item as ArticleCategory.
 */
package com.rentavo.data.gateway

import unnamed.ArticleCategory
import unnamed.LoginData

class ArticleCategoriesFetchBlock(
    private val gateway: ContentLibraryGatewayImpl,
) : suspend (LoginData) -> List<ArticleCategory> {
    override suspend fun invoke(creds: LoginData): List<ArticleCategory> =
        gateway.store.listArticleCategories(creds.xToken, creds.userId)
            .map(::ArticleCategory)
}
