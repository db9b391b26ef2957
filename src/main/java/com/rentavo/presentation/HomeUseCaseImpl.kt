/*
 * Serves the user's home entity from a cache, keyed by the HomeEntity type name, and fetches it
 * from the home gateway when needed. Aborting a lesson or unlocking the next one writes the
 * gateway's returned entity straight into that cache, then clears the daily-word and
 * lesson-challenge entries so those are fetched again. Rating, sharing and reset calls pass
 * straight through to the gateway. It also picks, persists and resolves the daily-card background,
 * storing the drawable's entry name rather than its ID.
 */
package com.rentavo.presentation

import android.content.Context
import com.rentavo.app.R
import com.rentavo.data.gateway.HomeGateway
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.usecase.lesson.GetDailyWordUseCase
import com.rentavo.domain.usecase.lesson.GetLessonChallengesUseCase
import com.rentavo.presentation.ui.screens.main.WarmUpLessonFlowUseCase
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CacheMode
import unnamed.ChatConfig
import kotlinx.coroutines.CoroutineScope
import unnamed.CachePolicy
import unnamed.HomeEntity
import unnamed.Logger

class HomeUseCaseImpl(
    val lessonGateway: HomeGateway,
    val navigator: WarmUpLessonFlowUseCase,
    val lessonRepository: ConcurrentCacheImpl,
    val dataManager: AppDataStore,
    val appScope: CoroutineScope,
    val context: Context,
    val ioDispatcher: ChatConfig,
    val unlockLessonUseCase: GetDailyWordUseCase,
    val lessonUseCase: GetLessonChallengesUseCase
) {
    
    /**
     * Single cache key shared by loadHome, refreshLessons, abortLesson and unlockNextLesson, so
     * all of them read or replace the same entry.
     */
    val lessonTypeName = typeOf<HomeEntity>().toString()
    
    /**
     * Aborts a lesson, saves the returned home entity and clears the dependent lesson caches.
     */
    suspend fun abortLesson(lessonId: String): Result<HomeEntity> = lessonGateway.abortLesson(
        lessonId
    ).onSuccess { lesson: HomeEntity ->
        Logger.logger.log("Lesson has been aborted: $lessonId")
        // Storing the returned entity lets the next loadHome(false) serve the post-abort home from
        // the cache.
        lessonRepository.save(lessonTypeName, lesson)
        unlockLessonUseCase.executor.clearByKey(unlockLessonUseCase.typeName)
        // Only the challenges entry built from a null argument is cleared.
        lessonUseCase.fetcher.clearByKey(GetLessonChallengesUseCase.cacheKey(null))
    }
    
    /**
     * Clears the cached home entity.
     */
    suspend fun refreshLessons(): Unit = lessonRepository.clearByKey(lessonTypeName)

    suspend fun dismissInternalRating(lessonId: String): Result<Unit> = lessonGateway.dismissInternalRating(lessonId)
    
    /**
     * Gets the daily card background resource ID.
     * If none is saved, saves a random background and uses it.
     * Falls back to the seventh background when the saved name is not a drawable.
     */
    suspend fun getDailyCardBackgroundResId(): Int {
        // A random name is chosen and stored only when nothing is saved, so later calls keep
        // returning the same background until updateDailyCardBackgroundResId replaces it.
        val resourceName = dataManager.getDailyCardBackgroundResName()
            ?: pickRandomCardBackground().also { name ->
                dataManager.storeDailyCardBackgroundResName(name)
            }

        val packageName = context.packageName

        // getIdentifier returns 0 when this package has no drawable with that name.
        val identifier = context.resources.getIdentifier(
            resourceName,
            "drawable",
            packageName
        )
        return if (identifier != 0) {
            identifier
        } else {
            R.drawable.daily_card_background_7
        }
    }
    
    fun pickRandomCardBackground(): String {
        val backgrounds = listOf(
            R.drawable.daily_card_background_1,
            R.drawable.daily_card_background_2,
            R.drawable.daily_card_background_3,
            R.drawable.daily_card_background_4,
            R.drawable.daily_card_background_5,
            R.drawable.daily_card_background_6,
            R.drawable.daily_card_background_7,
            R.drawable.daily_card_background_8,
            R.drawable.daily_card_background_9,
            R.drawable.daily_card_background_10,
            R.drawable.daily_card_background_11,
            R.drawable.daily_card_background_12,
            R.drawable.daily_card_background_13,
            R.drawable.daily_card_background_14,
            R.drawable.daily_card_background_15,
            R.drawable.daily_card_background_16,
            R.drawable.daily_card_background_17,
            R.drawable.daily_card_background_18,
            R.drawable.daily_card_background_19,
            R.drawable.daily_card_background_20,
            R.drawable.daily_card_background_21,
            R.drawable.daily_card_background_22,
            R.drawable.daily_card_background_23,
            R.drawable.daily_card_background_24
        )
        // Returns the entry name, e.g. "daily_card_background_3", not the integer ID, because
        // generated resource IDs can differ between builds while names stay put.
        return context.resources.getResourceEntryName(backgrounds.random())
    }
    
    /**
     * Cache lookup under lessonTypeName, with forceRefresh handed to CachePolicy; the block below
     * runs as the fetch for that entry.
     */
    suspend fun loadHome(forceRefresh: Boolean): Result<HomeEntity> = lessonRepository.getOrFetch(
        lessonTypeName,
        CachePolicy(forceRefresh),
        CacheMode.DEFAULT,
        null,
    ) {
        lessonGateway.getUserHome()
    }
    
    suspend fun resetLesson(startLessonResetFuture: String): Result<Unit> = lessonGateway.resetLesson(
        startLessonResetFuture
    )
    
    suspend fun shareLesson(lessonId: String): Result<Unit> = lessonGateway.shareLesson(lessonId)
    
    suspend fun submitInternalRating(starRating: Int, lessonId: String): Result<Unit> = lessonGateway.putInternalRating(
        starRating,
        lessonId
    )
    
    /**
     * Unlike abortLesson, the dependent caches are cleared in appScope after this returns, so a
     * caller reading them right away may still get the old entries.
     */
    suspend fun unlockNextLesson(): Result<HomeEntity> = lessonGateway.unlockNextLesson().onSuccess { freshness: HomeEntity ->
        Logger.logger.log("Next lesson has been unlocked: $freshness")
        lessonRepository.save(lessonTypeName, freshness)
        // Refreshes the data that depends on the unlocked lesson in the background.
        appScope.launch {
            unlockLessonUseCase.executor.clearByKey(unlockLessonUseCase.typeName)
            lessonUseCase.fetcher.clearByKey(GetLessonChallengesUseCase.cacheKey(null))
        }
    }
    
    /**
     * Stores the entry name of resId on ioDispatcher.io; an unknown resId makes
     * getResourceEntryName throw Resources.NotFoundException instead of storing anything.
     */
    suspend fun updateDailyCardBackgroundResId(resId: Int) = withContext(ioDispatcher.io) {
        dataManager.storeDailyCardBackgroundResName(context.resources.getResourceEntryName(resId))
    }
}
