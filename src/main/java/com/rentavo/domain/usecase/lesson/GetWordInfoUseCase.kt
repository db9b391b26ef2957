/*
 * Looks up word info through the shared concurrent cache under a key built from the normalized
 * word plus the qualifier, with the gateway as the fetch step.
 */
package com.rentavo.domain.usecase.lesson

import com.rentavo.data.gateway.LessonFlowGatewayImpl
import com.rentavo.domain.ConcurrentCacheImpl
import unnamed.WordInfo

class GetWordInfoUseCase(
    val gateway: LessonFlowGatewayImpl,
    val repository: ConcurrentCacheImpl,
) {
    companion object {
        /**
         * Example: " Hello " with qualifier "en" gives the key "WORD_INFO:hello:en", so variants
         * in spacing and case share one entry.
         */
        @JvmStatic
        fun wordInfoKey(word: String): String =
            "WORD_INFO:${word.trim().lowercase()}:"
    }

    /**
     * The gateway receives the untrimmed word; isFresh skips the cached entry.
     */
    suspend operator fun invoke(word: String, qualifier: String, isFresh: Boolean) =
        repository.getOrFetch<WordInfo>(
            wordInfoKey(word) + qualifier,
            { !isFresh },
            { true },
            null,
            { gateway.getWordInfo(word, qualifier) },
        )
}
