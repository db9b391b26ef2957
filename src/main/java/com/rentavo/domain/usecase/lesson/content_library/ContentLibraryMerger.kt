/*
 * Combines two preview libraries by appending the other's scenario and article lists after this
 * one's and adding their batch sizes.
 */
package com.rentavo.domain.usecase.lesson.content_library

import kotlinx.coroutines.coroutineScope
import unnamed.ContentLibraryPreviews

suspend fun ContentLibraryPreviews.mergeWith(other: ContentLibraryPreviews): ContentLibraryPreviews =
    coroutineScope {
        // Categories in both libraries stay as separate entries, and batch sizes 50 and 10 give
        // 60.
        ContentLibraryPreviews(
            scenarios = scenarios + other.scenarios,
            articles = articles + other.articles,
            batchSize = batchSize + other.batchSize
        )
    }
