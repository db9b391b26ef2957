/*
 * Serves lesson feedback, translations and saved vocabulary by combining a chat feedback gateway
 * with a cache, a local data store and other services. Which service sits in repository, gateway
 * and manager depends on the constructor used. Each method casts those fields to the types it
 * expects, so a method works only on an instance built by the matching constructor. Feedback and
 * translations go through ConcurrentCacheImpl.getOrFetch under string keys, so a repeated key can
 * be answered from the cache rather than the backend. Vocabulary changes go to the backend first
 * and are mirrored locally only after that call succeeds.
 */
package com.rentavo.presentation.common.usecase

import com.rentavo.chat.core.gateway.ChatFeedbackGatewayImpl
import com.rentavo.chat.core.repository.ChatRepositoryImpl as ChatRepository
import com.rentavo.data.gateway.OnboardingGateway
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.usecase.lesson.RevokeLessonRewardsUseCase
import com.rentavo.presentation.features.chatfeedback.data.PhraseFeedbackTypeUi
import unnamed.AudioUrl
import unnamed.ChatMessageResponse
import unnamed.FeedbackContext
import unnamed.FeedbackTypeClassifier
import unnamed.LessonFeedback
import unnamed.translationCacheKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class LessonFeedbackUseCase {
    // The dependencies differ per constructor; each method casts to the type it needs.
    val chatGateway: ChatFeedbackGatewayImpl
    /**
     * A ConcurrentCacheImpl under the first and third constructors, an AppDataStore under the
     * second.
     */
    val repository: Any
    /**
     * An OnboardingGateway, CoroutineScope or FeedbackTypeClassifier, depending on the
     * constructor.
     */
    val gateway: Any
    /**
     * Nullable because the third constructor accepts a nullable ChatRepository here.
     */
    val manager: Any?

    constructor(
        chatGateway: ChatFeedbackGatewayImpl,
        repository: ConcurrentCacheImpl,
        gateway: OnboardingGateway,
        manager: AppDataStore,
    ) {
        // Instances built here serve getNativeLanguageCode, translateText, getSavedFeedback and
        // updateCachedStudentAudioLocation.
        this.chatGateway = chatGateway
        this.repository = repository
        this.gateway = gateway
        this.manager = manager
    }

    constructor(
        chatGateway: ChatFeedbackGatewayImpl,
        gateway: CoroutineScope,
        repository: AppDataStore,
        manager: RevokeLessonRewardsUseCase,
    ) {
        // Instances built here serve updateSavedVocabulary and observeSavedVocabulary.
        this.chatGateway = chatGateway
        this.gateway = gateway
        this.repository = repository
        this.manager = manager
    }

    constructor(
        gateway: FeedbackTypeClassifier,
        chatGateway: ChatFeedbackGatewayImpl,
        repository: ConcurrentCacheImpl,
        manager: ChatRepository?,
    ) {
        // Instances built here serve buildFeedbackKey, getLessonFeedback, getSavedFeedback and
        // updateCachedStudentAudioLocation.
        this.gateway = gateway
        this.chatGateway = chatGateway
        this.repository = repository
        this.manager = manager
    }

    /**
     * Builds a stable cache key for a given message + lesson.
     */
    fun buildFeedbackKey(audioS3Key: String, message: ChatMessageResponse, context: FeedbackContext?): String {
        val ui: PhraseFeedbackTypeUi = (gateway as FeedbackTypeClassifier).classifyFeedbackType(message, context)
        // For example, audioS3Key "k", messageIndex 2, transactionUniqueId "tx" and a type named T
        // give "k_2_tx_T".
        return "${audioS3Key}_${message.messageIndex}_${message.transactionUniqueId}_${ui.name}"
    }

    /**
     * Returns the native language code of the user's onboarding info.
     */
    suspend fun getNativeLanguageCode(): Result<String?> {
        // The locally stored onboarding info is read first, so the backend is asked only when it
        // has no native language code.
        val info = (manager as AppDataStore).getOnboardingInfo()?.nativeLanguage?.code
        if (info != null) return Result.success(info)
        // A backend failure propagates as a failure, and info without a native language becomes
        // success(null).
        return (gateway as OnboardingGateway).fetchOnboardingInfo().map { it.nativeLanguage?.code }
    }

    /**
     * Translates text to the given language if provided, or to the native language from backend otherwise.
     */
    suspend fun translateText(text: String, targetLanguage: String? = null): Result<String> {
        // An explicit target wins. Otherwise a failed or null native-language lookup ends in
        // failure without calling the backend.
        val lc = targetLanguage ?: getNativeLanguageCode().getOrNull()
            ?: return Result.failure(IllegalArgumentException("Language code is null"))
        // Both validity checks accept every value, so any cached translation for this text and
        // language pair is returned as is.
        return (repository as ConcurrentCacheImpl).getOrFetch<String>(
            key = translationCacheKey(text, lc),
            isCachedValid = { true },
            isFetchedValid = { true },
            ttl = null,
            fetch = { chatGateway.translateText(text, lc) },
        )
    }

    suspend fun updateSavedVocabulary(
        word: String,
        saved: Boolean,
    ): Result<Unit> {
        // For example, "  Hello " becomes "hello", so one word saved with different casing or
        // spacing maps to one entry.
        val normalized = word.trim().lowercase()
        // The backend payload is discarded with map {}, and the local work below runs only when
        // the backend call succeeds.
        return chatGateway.saveWordToFavorites(normalized, saved).map { }.onSuccess {
            // A blank word still reaches the backend but is not mirrored locally. The data-store
            // write is launched on the scope and not awaited, while clearCaches runs before this
            // method returns.
            if (normalized.isNotEmpty()) {
                (gateway as CoroutineScope).launch {
                    (repository as AppDataStore).updateSavedWord(normalized, saved)
                }
                (manager as RevokeLessonRewardsUseCase).clearCaches()
            }
        }
    }

    /**
     * The fetch never contacts a backend and yields success(null), so only an already cached
     * feedback for this key is returned.
     */
    suspend fun getSavedFeedback(
        key: String,
    ): Result<LessonFeedback?> = (repository as ConcurrentCacheImpl).getOrFetch<LessonFeedback?>(
        key = key,
        isCachedValid = { true },
        isFetchedValid = { true },
        ttl = null,
        fetch = { Result.success(null) },
    )

    suspend fun getLessonFeedback(
        audioS3Key: String,
        message: ChatMessageResponse,
        context: FeedbackContext?,
        showAudioFeedback: Boolean,
        cacheKey: String? = null
    ): Result<LessonFeedback?> {
        // The feedback type is classified even when cacheKey is supplied, because its name is sent
        // to the gateway.
        val ui = (gateway as FeedbackTypeClassifier).classifyFeedbackType(message, context)
        // A caller-supplied key replaces the built one, so the same feedback can be stored under a
        // custom key.
        val key = cacheKey ?: buildFeedbackKey(
            audioS3Key = audioS3Key,
            message = message,
            context = context
        )
        val flow = (repository as ConcurrentCacheImpl).getOrFetch<LessonFeedback?>(
            key = key,
            isCachedValid = { true },
            isFetchedValid = { true },
            ttl = null,
            fetch = {
                chatGateway.getLessonFeedback(
                    sessionId = audioS3Key,
                    feedbackId = message,
                    content = ui.name,
                    isTranslationFlow = showAudioFeedback,
                )
            },
        )
        return flow
    }

    /**
     * Re-emits only when the saved words change. An upstream error ends the flow without emitting
     * anything.
     */
    fun observeSavedVocabulary(): Flow<List<String>> {
        val dataStore = repository as AppDataStore
        // distinctUntilChanged compares the raw lists, before null becomes empty and words are
        // lowercased.
        return dataStore.observeSavedWords()
            .distinctUntilChanged()
            .map { words -> words.orEmpty() }
            .map { words -> words.map { word -> word.lowercase() } }
            .catch { }
    }

    suspend fun updateCachedStudentAudioLocation(key: String, audioLocation: AudioUrl?) {
        val cache = repository as ConcurrentCacheImpl
        cache.withCacheAccessor(key) {
            // If nothing is cached under the key, the block returns and the cache is left
            // unchanged.
            val cached = cache.getCachedValue<LessonFeedback>(key) ?: return@withCacheAccessor
            // Only the audio location inside the pronunciation feedback changes. The rest of the
            // cached feedback is stored again as it was.
            store(cached.copy(pronunciationFeedback = cached.pronunciationFeedback.copy(audioLocation = audioLocation)))
        }
    }
}
