/*
 * The syllabus id wins when non-null, else the cached one; for example, (null, 3) gives 3.
 */
package com.rentavo.presentation.features.chat

internal fun resolveAiLanguageId(syllabusAiLanguageId: Int?, cachedAiLanguageId: Int?): Int? =
    syllabusAiLanguageId ?: cachedAiLanguageId
