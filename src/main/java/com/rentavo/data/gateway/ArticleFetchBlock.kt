/*
 * Loads one article by id from the gateway's store and maps it into the domain Article, copying
 * its text and metadata fields and building an ArticleAudio from the audio URL and per-word
 * timings. The article id is fixed at construction, and each call supplies the credentials.
 */
package com.rentavo.data.gateway

import unnamed.Article
import unnamed.ArticleAudio
import unnamed.LoginData
import unnamed.WordTiming
import kotlin.time.Duration.Companion.milliseconds

class ArticleFetchBlock(
    private val gateway: ContentLibraryGatewayImpl,
    private val articleId: String,
) : suspend (LoginData) -> Article {

    override suspend fun invoke(creds: LoginData): Article {
        // Fractional milliseconds are dropped in the conversion below because toLong truncates, so
        // 1.0007 s becomes 1000 ms.
        val g = gateway.store.getArticle(creds.xToken, creds.userId, articleId)
        // Timings arrive in seconds and are kept in milliseconds.
        val words = g.audioInfo.audioTimingInfo.map {
            // Values are scaled before conversion, so 2.5 s becomes 2500 ms; the word text passes
            // through unchanged.
            WordTiming(
                (it.startSeconds * 1000).toLong().milliseconds,
                (it.endSeconds * 1000).toLong().milliseconds,
                it.word,
            )
        }
        return Article(
            id = g.itemId,
            title = g.title,
            text = g.text,
            imageUrl = g.imageUrl,
            opener = g.opener,
            imageUrlSmall = g.imageUrlSmall,
            englishLevels = g.englishLevels,
            interests = g.interests,
            extractedTopics = g.extractedTopics,
            audio = ArticleAudio(
                audioUrl = g.audioInfo.audioUrl,
                audioSyncPoints = ArrayList(words),
            ),
        )
    }
}
