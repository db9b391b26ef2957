/*
 * Normalizes phone strings to slash-enclosed form and runs them through transcription, falling
 * back to the input on failure.
 */
package com.rentavo.presentation.common.usecase

import com.rentavo.domain.usecase.TranscriptionUseCase
import kotlinx.coroutines.withContext
import unnamed.ChatConfig

class PhoneTranscriptionUseCase(
    val transcriber: TranscriptionUseCase,
    val scope: ChatConfig,
) {
    suspend fun rewritePhones(list: List<String>): List<String> =
        withContext(context = scope.default) { list.map { transcribePhone(it) } }

    /** encloses text in slashes and invokes transcription use case */
    suspend fun transcribePhone(phone: String): String {
        // For example, " /ab/ " becomes "/ab/". An empty or failed transcription returns this
        // value.
        val ph = "/${phone.trim().trim('/')}/"
        return runCatching {
            transcriber.transcribe(ph).trim().trim('/').takeIf { it.isNotEmpty() }?.let { "/$it/" } ?: ph
        }.getOrDefault(ph)
    }
}
