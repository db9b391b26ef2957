/*
 * Keeps the app's small settings and state in one Preferences DataStore: flags, strings, counters,
 * string sets and JSON-encoded objects, each under its own key, plus keys built from a lesson,
 * user, permission, event or language id. Reads go through one shared flow that turns an
 * IOException into empty preferences. The observe functions map that flow on every change, while
 * the suspend getters take only its first value through snapshot. Writes go through runSafely,
 * which runs the edit on the IO dispatcher and returns a Result instead of throwing; only the two
 * onboarding-info writes use that Result, to send analytics. Reward-related state goes to a
 * RewardStatePersistence built over the same store, flow and snapshot function.
 */
package com.rentavo.data.manager

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.domain.entities.LessonPersonalizationConversationSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import unnamed.SnapshotMessage
import unnamed.ConversationMessageDto
import unnamed.SnapshotOption
import unnamed.ConversationSuggestionDto
import unnamed.ChatConfig as DispatcherProvider
import unnamed.SettingUpdate
import unnamed.FullResultDto
import unnamed.LastLoginHint
import unnamed.LessonConversationSnapshot
import unnamed.LessonConversationSnapshotDto
import unnamed.AppText as MetaAppText
import unnamed.OnboardingInfoClearedEvent
import unnamed.OnboardingInfoEntity
import unnamed.OnboardingInfoUpdatedEvent
import unnamed.PaywallDiscountLocalState
import unnamed.RetryAction
import unnamed.ShortResultDto
import unnamed.UserConfiguration
import unnamed.SnapshotViseme
import unnamed.WordTimingDto
import unnamed.AppLogger
import unnamed.eventDayKey
import unnamed.permissionCounterKey
import java.io.IOException
import java.util.NoSuchElementException
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The injected dispatchers supply the IO dispatcher for every write and every JSON decode. The
 * analytics sink is used only when onboarding info is updated or cleared.
 */
class AppDataStore(
    internal val context: Context,
    internal val json: Json,
    private val analytics: AnalyticsImpl,
    private val dispatchers: DispatcherProvider,
) {

    /**
     * Every read and write below reaches storage through this delegate, and the name given here is
     * the store's file name. It is declared as an extension on Context inside the class, so only
     * members of this class can use it.
     */
    internal val Context.dataStore by preferencesDataStore(
        "rentavo_data_store",
    )

    /**
     * These key names are the identifiers actually written to disk. Renaming one makes earlier
     * saved values unreachable, and two keys that share a name and type read and write the same
     * entry.
     */
    private val onboardingInfoKey = stringPreferencesKey("onboarding_info")
    private val metaAppTextKey = stringPreferencesKey("meta_app_text")
    private val userRemoteConfigKey = stringPreferencesKey("user_remote_config")
    private val paywallDiscountLocalStateKey = stringPreferencesKey("paywall_discount_local_state")
    private val lessonUuidKey = stringPreferencesKey("lesson_uuid")
    private val practiceZoneUuidKey = stringPreferencesKey("practice_zone_uuid")
    internal val userNameKey = stringPreferencesKey("user_name")
    private val lastLoginHintKey = stringPreferencesKey("last_login_hint")
    internal val userEmailKey = stringPreferencesKey("user_email")
    private val localeKey = stringPreferencesKey("locale")
    private val lessonSoundEffectsKey = booleanPreferencesKey("lesson_sound_effects")
    private val firstLoginKey = booleanPreferencesKey("first_login")
    private val dailyRemindersEnabledKey = booleanPreferencesKey("daily_reminders_enabled")
    private val handsFreeModeEnabledKey = booleanPreferencesKey("hands_free_mode_enabled")
    private val handsFreeModeUnavailableKey = booleanPreferencesKey("hands_free_mode_unavailable")
    private val chatLiveCaptionsEnabledKey = booleanPreferencesKey("chat_live_captions_enabled")
    private val chatAutoPlayKey = booleanPreferencesKey("chat_auto_play")
    private val useClosestSyncKey = booleanPreferencesKey("use_closest_sync")
    private val firstAppLaunchKey = booleanPreferencesKey("first_app_launch")
    internal val userGenderKey = stringPreferencesKey("user_gender")
    private val onboardingProgressKey = stringPreferencesKey("onboarding_progress")
    internal val socialProofAuthorKey = stringPreferencesKey("social_proof_author")
    private val selectedCategoriesKey = stringPreferencesKey("selected_categories")
    private val dailyCardBackgroundKey = stringPreferencesKey("daily_card_background")
    internal val lastDailyLessonCompletedKey = booleanPreferencesKey("last_daily_lesson_completed")
    private val imageUrlKey = stringPreferencesKey("image_url")
    private val savedWordsKey = stringPreferencesKey("saved_words")
    private val userSubmittedToBackendKey = booleanPreferencesKey("user_submitted_to_backend")
    private val visemesCacheCapacityKey = intPreferencesKey("visemes_cache_capacity")
    private val visemesCacheCapacityOverrideKey =
        booleanPreferencesKey("visemes_cache_capacity_override")
    private val handsFreePopupShownKey = booleanPreferencesKey("hands_free_popup_shown")
    private val handsFree32BitWarningShownKey =
        booleanPreferencesKey("hands_free_32bit_warning_shown")
    private val dailyTakeawayIdKey = stringPreferencesKey("daily_takeaway_id")
    private val crashSectionsKey = stringSetPreferencesKey("crash_sections")
    private val currentStreakKey = intPreferencesKey("current_streak")
    private val expectedActivityAliasKey = stringPreferencesKey("expected_activity_alias")
    private val wasSuggestedHintShownKey = booleanPreferencesKey("was_suggested_hint_shown")
    private val onSuggestionClickKey = booleanPreferencesKey("on_suggestion_click")
    private val feedbackFrequencyIdKey = stringPreferencesKey("feedback_frequency_id")
    private val sharedLessonUuidsKey = stringSetPreferencesKey("shared_lesson_uuids")
    private val dailyLessonUuidKey = stringPreferencesKey("daily_lesson_uuid")
    private val lastShownTakeawayIdKey = stringPreferencesKey("last_shown_takeaway_id")

    /**
     * Each lesson gets its own entry. For example, lessonId "abc" maps to
     * "abc_lesson_personalization_conversation_snapshot", so snapshots of different lessons never
     * overwrite one another.
     */
    private fun lessonPersonalizationConversationSnapshotKey(lessonId: String) =
        stringPreferencesKey(
            "${lessonId}_lesson_personalization_conversation_snapshot",
        )

    /**
     * The reward state shares this class's store, Json, error-tolerant flow, snapshot function and
     * dispatchers. Its reads therefore fall back to empty preferences in the same way as the
     * getters here.
     */
    internal val rewardStatePersistence =
        RewardStatePersistence(context.dataStore, json, observeData, ::snapshot, dispatchers)

    /**
     * Each access builds a fresh flow over the store. An IOException while reading becomes a
     * single empty Preferences, so observers see "nothing stored" rather than an error, and any
     * other exception is rethrown to the collector.
     */
    private val observeData: Flow<Preferences>
        get() = context.dataStore.data.catch { exception ->
            if (exception is IOException) emit(emptyPreferences()) else throw exception
        }

    // Reads the current preferences once; falls back to empty preferences when the flow completes without a value.
    private suspend fun snapshot(): Preferences =
        try {
            // first() waits for one value and then cancels the collection. Because the catch above
            // emits on an IOException, a value is missing only if the flow completes without
            // emitting.
            observeData.first()
        } catch (e: NoSuchElementException) {
            // That case is logged as a warning and read as empty, so every getter falls back to
            // its default or null.
            AppLogger.w(e, "Preferences are empty")
            emptyPreferences()
        }

    // Applies the edit on the IO dispatcher and reports the outcome instead of throwing.
    private suspend fun runSafely(
        onFailure: (Throwable) -> Unit = {},
        block: suspend (MutablePreferences) -> Unit,
    ): Result<Unit> = withContext(dispatchers.io) {
        // Any Throwable from edit, including one thrown inside block, becomes a failed Result and
        // is passed to onFailure. The default onFailure ignores it, and no call in this class
        // passes another one.
        runCatching {
            // Changes made in block are committed together when edit returns; if block throws,
            // none of them are written. The trailing Unit turns edit's Preferences result into
            // Result<Unit>.
            context.dataStore.edit { block(it) }
            Unit
        }.onFailure(onFailure)
    }

    /**
     * Decodes a JSON string entry into T on the IO dispatcher. The result is null both when the
     * key is absent and when the stored text cannot be decoded as T, so callers cannot tell the
     * two apart.
     */
    private suspend inline fun <reified T> Preferences.getDecodingOrNull(key: Preferences.Key<String>): T? =
        withContext(dispatchers.io) {
            // The receiver is the Preferences this is called on, not the live store, so one
            // snapshot gives a consistent read.
            this@getDecodingOrNull[key]?.let { value ->
                runCatching { json.decodeFromString<T>(value) }.getOrNull()
            }
        }

    /**
     * The text is decoded again on every change to any key in the store, not only when this entry
     * changes.
     */
    fun observeMetaAppText(): Flow<MetaAppText?> =
        observeData.map { it.getDecodingOrNull<MetaAppText>(metaAppTextKey) }

    fun observeSavedWords(): Flow<List<String>?> =
        observeData.map { it.getDecodingOrNull<List<String>>(savedWordsKey) }

    fun observeUserRemoteConfigInfo(): Flow<UserConfiguration?> =
        observeData.map { it.getDecodingOrNull<UserConfiguration>(userRemoteConfigKey) }

    /** The stored switches, again on every change of the store. */
    fun observeData(): Flow<StoredSwitches> =
        observeData.map { StoredSwitches(it[visemesCacheCapacityOverrideKey], it[handsFreeModeEnabledKey] ?: false) }

    /**
     * Null until updateVisemesCacheCapacity has stored a capacity.
     */
    fun observeVisemesCacheCapacity(): Flow<Int?> = observeData.map { it[visemesCacheCapacityKey] }

    /** The developer switch "use closest sync" as it changes; false until it is set. */
    fun observeUseCloseSyncParamEnabled(): Flow<Boolean> = observeData.map { it[useClosestSyncKey] ?: false }

    /** Whether the hands-free popup was shown, again on every change of the store; false until it is. */
    fun observeHandsFreePopupShown(): Flow<Boolean> = observeData.map { it[handsFreePopupShownKey] ?: false }

    /** The stored onboarding info as it changes; null while none is stored (the enter-name screen's name). */
    fun observeOnboardingInfo(): Flow<OnboardingInfoEntity?> =
        observeData.map { it.getDecodingOrNull<OnboardingInfoEntity>(onboardingInfoKey) }

    /** The stored app language as it changes; null while none is stored. */
    fun observeLanguage(): Flow<String?> = observeData.map { it[localeKey] }

    /**
     * The key string must match the one built in onRentavoPersonalizationCompleted exactly. Only an
     * explicit true counts, so a missing key means not completed.
     */
    suspend fun isRentavoPersonalizationCompleted(lessonId: String): Boolean =
        snapshot()[booleanPreferencesKey("${lessonId}_rentavo_personalization_completed")] == true

    /**
     * Writes true under the per-lesson flag that isRentavoPersonalizationCompleted reads. For
     * example, lessonId "l1" uses "l1_rentavo_personalization_completed".
     */
    suspend fun onRentavoPersonalizationCompleted(lessonId: String) {
        runSafely { it[booleanPreferencesKey("${lessonId}_rentavo_personalization_completed")] = true }
    }

    suspend fun saveLessonPersonalizationConversationSnapshot(
        lessonId: String,
        snapshot: LessonConversationSnapshot,
    ) {
        // Durations are stored as seconds in a Double, so 1500 ms becomes 1.5. Each domain role
        // maps to its DTO role one-to-one. A pending setting change is stored as a full
        // result (topic, option id, analytics key), a pending retry as a short one; none as null.
        runSafely { preferences ->
            val dto = LessonConversationSnapshotDto(
                snapshot.topic,
                snapshot.step,
                snapshot.totalSteps,
                snapshot.isFinal,
                snapshot.messages.map { message ->
                    ConversationMessageDto(
                        message.id,
                        message.text,
                        message.audioUrl,
                        message.visemes.map { timing ->
                            WordTimingDto(
                                timing.startTimeSec.toDouble(DurationUnit.SECONDS),
                                timing.endTimeSec.toDouble(DurationUnit.SECONDS),
                                timing.type,
                            )
                        },
                        when (message.role) {
                            LessonPersonalizationConversationSnapshot.MessageRole.Rentavo ->
                                LessonPersonalizationConversationSnapshotDto.MessageRole.Rentavo

                            LessonPersonalizationConversationSnapshot.MessageRole.User ->
                                LessonPersonalizationConversationSnapshotDto.MessageRole.User
                        },
                    )
                },
                snapshot.options.map {
                    // The constructor arguments are positional, and
                    // getLessonPersonalizationConversationSnapshot reads them back into
                    // SnapshotOption in the same positions.
                    ConversationSuggestionDto(it.id, it.analyticsKey, it.englishText, it.nativeText)
                },
                snapshot.revealCursor,
                snapshot.completedAnswerCount,
                snapshot.optionsVisible,
                when (val result = snapshot.pendingRetry) {
                    is SettingUpdate -> FullResultDto(result.topic, result.optionId, result.analyticsKey)
                    is RetryAction -> ShortResultDto(result.topic, result.optionId)
                    null -> null
                },
            )
            // Replaces any earlier snapshot for this lesson in the same atomic edit.
            preferences[lessonPersonalizationConversationSnapshotKey(lessonId)] =
                json.encodeToString(dto)
        }
    }

    /**
     * Returns null when no snapshot is stored for the lesson or the stored JSON no longer decodes
     * as LessonConversationSnapshotDto.
     */
    suspend fun getLessonPersonalizationConversationSnapshot(lessonId: String): LessonConversationSnapshot? {
        val dto = snapshot().getDecodingOrNull<LessonConversationSnapshotDto>(
            lessonPersonalizationConversationSnapshotKey(lessonId),
        ) ?: return null
        // Reverses the save mapping field by field. Stored seconds become Durations again, so 2.25
        // is read back as 2250 ms.
        return LessonConversationSnapshot(
            dto.lessonId,
            dto.currentStep,
            dto.totalSteps,
            dto.isCompleted,
            dto.messages.map { message ->
                SnapshotMessage(
                    message.id,
                    message.text,
                    message.audioUrl,
                    message.words.map { timing ->
                        SnapshotViseme(
                            timing.start.toDuration(DurationUnit.SECONDS),
                            timing.end.toDuration(DurationUnit.SECONDS),
                            timing.word,
                        )
                    },
                    when (message.role) {
                        LessonPersonalizationConversationSnapshotDto.MessageRole.Rentavo ->
                            LessonPersonalizationConversationSnapshot.MessageRole.Rentavo

                        LessonPersonalizationConversationSnapshotDto.MessageRole.User ->
                            LessonPersonalizationConversationSnapshot.MessageRole.User
                    },
                )
            },
            dto.suggestions.map {
                // Rebuilds each option from the four stored fields in the order in which they were
                // saved.
                SnapshotOption(it.index, it.id, it.text, it.translation)
            },
            dto.attempts,
            dto.maxAttempts,
            dto.isFinished,
            when (val result = dto.result) {
                // A stored full result becomes a SettingUpdate and a short one a RetryAction,
                // mirroring the save. A missing result stays null.
                null -> null
                is FullResultDto -> SettingUpdate(result.title, result.score, result.description)
                is ShortResultDto -> RetryAction(result.title, result.score)
            },
        )
    }

    /**
     * Null when the flag was never stored, which is also the state after clearStoredSuggestedInfo.
     */
    suspend fun getWasSuggestedHintShown(): Boolean? {
        return snapshot()[wasSuggestedHintShownKey]
    }

    suspend fun storeWasSuggestedHintShown(isShown: Boolean) {
        runSafely { it[wasSuggestedHintShownKey] = isShown }
    }

    /**
     * "NATIVE_LANGUAGE" is returned until a step is stored, and again after
     * clearOnboardingProgress removes it.
     */
    suspend fun getOnboardingCurrentStep(): String {
        return snapshot()[onboardingProgressKey] ?: "NATIVE_LANGUAGE"
    }

    /**
     * Removes the key instead of writing false, so getWasSuggestedHintShown returns null
     * afterwards.
     */
    suspend fun clearStoredSuggestedInfo() {
        runSafely { it.remove(wasSuggestedHintShownKey) }
    }

    /**
     * Removes only this lesson's snapshot; the snapshots of other lessons stay stored.
     */
    suspend fun clearLessonPersonalizationConversationSnapshot(lessonId: String) {
        runSafely { it.remove(lessonPersonalizationConversationSnapshotKey(lessonId)) }
    }

    suspend fun getWasSuggestionClicked(): Boolean? {
        return snapshot()[onSuggestionClickKey]
    }

    suspend fun isHandsFreeUnavailable(): Boolean? {
        return snapshot()[handsFreeModeUnavailableKey]
    }

    suspend fun setHandsFreeUnavailable() {
        runSafely { it[handsFreeModeUnavailableKey] = true }
    }

    suspend fun isHandsFree32BitWarningShown(): Boolean? {
        return snapshot()[handsFree32BitWarningShownKey]
    }

    /**
     * The key is built from the user id, for example "u1_gifted_user_id_key". The value written is
     * the id itself.
     */
    suspend fun onFreeLessonsGifted(userId: String) {
        runSafely { it[stringPreferencesKey("${userId}_gifted_user_id_key")] = userId }
    }

    /**
     * Checks only that the per-user key exists; the stored value is not compared.
     */
    suspend fun wasFreeLessonsGifted(userId: String) =
        snapshot()[stringPreferencesKey("${userId}_gifted_user_id_key")] != null

    /**
     * Reads as true until setFirstAppLaunch writes false. After that it stays false, because no
     * code here removes the key.
     */
    suspend fun isFirstAppLaunch(): Boolean {
        return snapshot()[firstAppLaunchKey] ?: true
    }

    /** Stores the launcher alias to switch to; null clears it once the switch is done. */
    suspend fun setExpectedActivityAlias(value: String?) {
        runSafely { if (value == null) it.remove(expectedActivityAliasKey) else it[expectedActivityAliasKey] = value }
    }

    suspend fun getExpectedActivityAlias(): String? {
        return snapshot()[expectedActivityAliasKey]
    }

    suspend fun getImageUrl(): String? {
        return snapshot()[imageUrlKey]
    }

    suspend fun storeImageUrl(value: String) {
        runSafely { it[imageUrlKey] = value }
    }

    /**
     * Null when nothing is stored or the stored JSON cannot be decoded into UserConfiguration.
     */
    suspend fun getUserRemoteConfigInfo(): UserConfiguration? {
        return snapshot().getDecodingOrNull<UserConfiguration>(userRemoteConfigKey)
    }

    /** How often the SSO session is checked: the stored user config's interval, zero when none is stored. */
    suspend fun getSsoLoginSessionIdValidationInterval(): kotlin.time.Duration =
        getUserRemoteConfigInfo()?.ssoValidationInterval ?: kotlin.time.Duration.ZERO

    suspend fun clearUserRemoteConfigInfo() {
        runSafely { it.remove(userRemoteConfigKey) }
    }

    suspend fun getOnboardingInfo(): OnboardingInfoEntity? {
        return snapshot().getDecodingOrNull<OnboardingInfoEntity>(onboardingInfoKey)
    }

    /**
     * Both a missing entry and an entry that cannot be decoded fall back to
     * PaywallDiscountLocalState.DEFAULT, so callers always get a state.
     */
    suspend fun getPaywallDiscountLocalState(): PaywallDiscountLocalState {
        return snapshot().getDecodingOrNull<PaywallDiscountLocalState>(paywallDiscountLocalStateKey)
            ?: PaywallDiscountLocalState.DEFAULT
    }

    suspend fun clearPaywallDiscountLocalState() {
        runSafely { it.remove(paywallDiscountLocalStateKey) }
    }

    suspend fun getCurrentStreak(): Int? {
        return snapshot()[currentStreakKey]
    }

    suspend fun setCurrentStreak(streak: Int) {
        runSafely { it[currentStreakKey] = streak }
    }

    suspend fun getDailyTakeawayId(): String? {
        return snapshot()[dailyTakeawayIdKey]
    }

    suspend fun storeDailyTakeawayId(value: String) {
        runSafely { it[dailyTakeawayIdKey] = value }
    }

    suspend fun getLessonUuidOrNull(): String? {
        return snapshot()[lessonUuidKey]
    }

    suspend fun getLastLoginHint(): LastLoginHint? {
        return snapshot().getDecodingOrNull<LastLoginHint>(lastLoginHintKey)
    }

    /**
     * Adds the value to the stored set, starting from an empty set. A duplicate leaves the set
     * unchanged; for example, {"a"} plus "a" stays {"a"}.
     */
    suspend fun storeCrashSection(value: String) {
        runSafely { it[crashSectionsKey] = (it[crashSectionsKey] ?: emptySet()) + value }
    }

    /**
     * Removing a value that is not in the set leaves it unchanged. The key is then stored as the
     * empty set rather than removed.
     */
    suspend fun clearCrashSection(value: String) {
        runSafely { it[crashSectionsKey] = (it[crashSectionsKey] ?: emptySet()) - value }
    }

    /**
     * An empty set is returned both when nothing was stored and when every section was cleared.
     */
    suspend fun getCrashSections(): Set<String> {
        return snapshot()[crashSectionsKey] ?: emptySet()
    }

    suspend fun getUserGender(): String? {
        return snapshot()[userGenderKey]
    }

    suspend fun updateHandsFree32BitWarningShown(value: Boolean) {
        runSafely { it[handsFree32BitWarningShownKey] = value }
    }

    suspend fun storeDailyCardBackgroundResName(value: String) {
        runSafely { it[dailyCardBackgroundKey] = value }
    }

    suspend fun getDailyCardBackgroundResName(): String? {
        return snapshot()[dailyCardBackgroundKey]
    }

    /**
     * The whole configuration is logged before it is written. A null configuration is written as
     * its JSON encoding instead of removing the key; clearUserRemoteConfigInfo is what removes it.
     */
    suspend fun updateUserRemoteConfigInfo(userConfiguration: UserConfiguration?) {
        AppLogger.i("Update user configuration: $userConfiguration")
        runSafely { it[userRemoteConfigKey] = json.encodeToString(userConfiguration) }
    }

    /**
     * The analytics event is sent only after the write succeeds, and it carries the entity's
     * trackingValue as a string. A failed write sends nothing and is not reported to the caller.
     */
    suspend fun updateOnboardingInfo(onboardingInfoEntity: OnboardingInfoEntity) {
        runSafely { it[onboardingInfoKey] = json.encodeToString(onboardingInfoEntity) }
            .onSuccess {
                analytics.trackEvent(
                    OnboardingInfoUpdatedEvent(onboardingInfoEntity.trackingValue.toString()),
                    null,
                )
            }
    }

    suspend fun updateMetaAppText(metaAppText: MetaAppText) {
        runSafely { it[metaAppTextKey] = json.encodeToString(metaAppText) }
    }

    suspend fun storeUserGender(value: String) {
        runSafely { it[userGenderKey] = value }
    }

    suspend fun storeUserEmail(value: String) {
        runSafely { it[userEmailKey] = value }
    }

    suspend fun getUserEmail(): String? {
        return snapshot()[userEmailKey]
    }

    suspend fun storeSocialProofAuthor(value: String) {
        runSafely { it[socialProofAuthorKey] = value }
    }

    suspend fun getSocialProofAuthorName(): String? {
        return snapshot()[socialProofAuthorKey]
    }

    suspend fun clearUserName() {
        runSafely { it.remove(userNameKey) }
    }

    suspend fun clearUserEmail() {
        runSafely { it.remove(userEmailKey) }
    }

    suspend fun storeUserName(value: String) {
        runSafely { it[userNameKey] = value }
    }

    suspend fun storeLastLoginHint(value: LastLoginHint) {
        runSafely { it[lastLoginHintKey] = json.encodeToString(value) }
    }

    suspend fun clearLastLoginHint() {
        runSafely { it.remove(lastLoginHintKey) }
    }

    suspend fun setFirstAppLaunch() {
        runSafely { it[firstAppLaunchKey] = false }
    }

    suspend fun storeLocale(value: String) {
        runSafely { it[localeKey] = value }
    }

    suspend fun clearOnboardingProgress() {
        runSafely { it.remove(onboardingProgressKey) }
    }

    suspend fun getLocale(): String {
        return snapshot()[localeKey] ?: "en"
    }

    suspend fun storeOnSuggestionClick(value: Boolean) {
        runSafely { it[onSuggestionClickKey] = value }
    }

    suspend fun storeOnboardingCurrentStep(value: String) {
        runSafely { it[onboardingProgressKey] = value }
    }

    /**
     * As with the update, the cleared event is sent only when the removal succeeds.
     */
    suspend fun clearOnboardingInfo() {
        runSafely { it.remove(onboardingInfoKey) }
            .onSuccess { analytics.trackEvent(OnboardingInfoClearedEvent, null) }
    }

    /**
     * A missing value counts as enabled: null and true both give true, and only a stored false
     * gives false.
     */
    suspend fun getLessonSoundsEffects(): Boolean {
        val isAvailable = snapshot()[lessonSoundEffectsKey]
        // by default lesson sound effect is available, so we should explicitly exclude it
        return isAvailable != false
    }

    /**
     * Only an explicitly stored true counts, so reminders read as off until
     * updateDailyReminders(true) is called.
     */
    suspend fun areDailyRemindersEnabled() = snapshot()[dailyRemindersEnabledKey] == true

    suspend fun updateLessonSoundEffects(isAvailable: Boolean) {
        runSafely { it[lessonSoundEffectsKey] = isAvailable }
    }

    /**
     * Delegates to the reward state, which writes to the same store.
     */
    suspend fun updateCompletedLessonGoals(lessonId: String, completedWordIds: Set<String>) {
        rewardStatePersistence.storeCompletedLessonGoals(lessonId, completedWordIds)
    }

    suspend fun updatePaywallDiscountLocalState(paywallDiscountLocalState: PaywallDiscountLocalState) {
        runSafely { it[paywallDiscountLocalStateKey] = json.encodeToString(paywallDiscountLocalState) }
    }

    /**
     * The explicit List<String> type argument makes the list be encoded with the list serializer.
     * getSelectedCategoriesNames decodes it with that same type.
     */
    suspend fun storeSelectedCategoriesNames(selectedCategories: ArrayList<String>) {
        runSafely { it[selectedCategoriesKey] = json.encodeToString<List<String>>(selectedCategories) }
    }

    suspend fun getSelectedCategoriesNames(): List<String>? {
        return snapshot().getDecodingOrNull<List<String>>(selectedCategoriesKey)
    }

    suspend fun getSavedWords(): List<String>? {
        return snapshot().getDecodingOrNull<List<String>>(savedWordsKey)
    }

    suspend fun storeSavedWords(words: List<String>) {
        runSafely { it[savedWordsKey] = json.encodeToString(words) }
    }

    /**
     * The read, change and write happen inside one edit, so no other write to the store can land
     * between them. Unlike the getters, the decode here is not guarded: stored text that is not a
     * string list makes the edit fail, and nothing is written.
     */
    suspend fun updateSavedWord(word: String, isSaved: Boolean) {
        runSafely { preferences ->
            val current = preferences[savedWordsKey]
                ?.let { json.decodeFromString<List<String>>(it) }
                .orEmpty()
            // Adding does not check for duplicates, and removing drops only the first match. For
            // example, ["a","b"] with "a" saved becomes ["a","b","a"], and then removing "a" gives
            // ["b","a"].
            val updated = if (isSaved) current + word else current - word
            preferences[savedWordsKey] = json.encodeToString(updated)
        }
    }

    suspend fun getVisemesCacheCapacity(): Int? {
        return snapshot()[visemesCacheCapacityKey]
    }

    suspend fun isUserSubmittedToBackend(): Boolean? {
        return snapshot()[userSubmittedToBackendKey]
    }

    suspend fun getVisemesCacheCapacityOverride(): Boolean? {
        return snapshot()[visemesCacheCapacityOverrideKey]
    }

    suspend fun getFeedbackFrequencyId(): String? {
        return snapshot()[feedbackFrequencyIdKey]
    }

    suspend fun storeFeedbackFrequencyId(value: String) {
        runSafely { it[feedbackFrequencyIdKey] = value }
    }

    /**
     * A permission with no stored counter counts as 0. The key comes from permissionCounterKey, so
     * each permission has its own counter.
     */
    suspend fun getPermissionCounter(permission: String): Int {
        return snapshot()[permissionCounterKey(permission)] ?: 0
    }

    suspend fun storePermissionCounter(count: Int, permission: String) {
        runSafely { it[permissionCounterKey(permission)] = count }
    }

    suspend fun getEventDay(eventName: String): String? {
        return snapshot()[eventDayKey(eventName)]
    }

    suspend fun storeEventDay(eventName: String, day: String) {
        runSafely { it[eventDayKey(eventName)] = day }
    }

    /**
     * The pronunciation dictionary of [language] as JSON (word or phone to its transcription), as
     * TranscriptionUseCase reads it; null while none is stored.
     */
    suspend fun getPronunciationJson(language: String): String? =
        snapshot()[stringPreferencesKey("pronunciation_json_$language")]

    /**
     * Each id gets its own key, for example "pronunciation_feedback_key_42", which
     * storePronunciationFeedback writes.
     */
    suspend fun getPronunciationFeedback(id: String): String? {
        return snapshot()[stringPreferencesKey("pronunciation_feedback_key_$id")]
    }

    suspend fun storePronunciationFeedback(id: String, feedback: String) {
        runSafely { it[stringPreferencesKey("pronunciation_feedback_key_$id")] = feedback }
    }

    suspend fun updateVisemesCacheCapacity(capacity: Int) {
        runSafely { it[visemesCacheCapacityKey] = capacity }
    }

    suspend fun updateVisemesCacheCapacityOverride(override: Boolean) {
        runSafely { it[visemesCacheCapacityOverrideKey] = override }
    }

    /**
     * The uuids are kept as a string set, so storing the same uuid twice keeps only one copy.
     */
    suspend fun storeSharedLessonId(uuid: String) {
        runSafely { it[sharedLessonUuidsKey] = (it[sharedLessonUuidsKey] ?: emptySet()) + uuid }
    }

    suspend fun storeWasLastDailyLessonCompleted(isCompleted: Boolean) {
        runSafely { it[lastDailyLessonCompletedKey] = isCompleted }
    }

    suspend fun updateUseCloseSyncParam(useCloseSync: Boolean) {
        runSafely {
            it[useClosestSyncKey] = useCloseSync
        }
    }

    suspend fun getWasLastDailyLessonCompleted(): Boolean? {
        return snapshot()[lastDailyLessonCompletedKey]
    }

    suspend fun updateLessonUuid(uuid: String) {
        runSafely {
            it[lessonUuidKey] = uuid
        }
    }

    /**
     * firstLoginKey is written only by setUserSubmittedToBackend(true), so this stays false until
     * the backend has taken the user.
     */
    suspend fun wasUserLoggedInEver(): Boolean {
        return snapshot()[firstLoginKey] == true
    }

    suspend fun getPracticeZoneUuid(): String? {
        return snapshot()[practiceZoneUuidKey]
    }

    /**
     * The list follows the stored set's iteration order, not the order in which the uuids were
     * added.
     */
    suspend fun getSharedLessonIds(): List<String> {
        return snapshot()[sharedLessonUuidsKey]?.toList() ?: emptyList()
    }

    suspend fun updatePracticeZoneUuid(uuid: String) {
        runSafely { it[practiceZoneUuidKey] = uuid }
    }

    suspend fun updateDailyReminders(isAvailable: Boolean) {
        runSafely {
            it[dailyRemindersEnabledKey] = isAvailable
        }
    }

    suspend fun isChatLiveCaptionsEnabled(): Boolean? {
        return snapshot()[chatLiveCaptionsEnabledKey]
    }

    suspend fun setChatLiveCaptionsMode(isEnabled: Boolean) {
        runSafely { it[chatLiveCaptionsEnabledKey] = isEnabled }
    }

    /** Whether the chat plays the tutor's messages as they arrive; null until the student sets it. */
    fun observeAutoPlay(): Flow<Boolean?> = observeData.map { it[chatAutoPlayKey] }

    suspend fun setAutoPlay(isEnabled: Boolean) {
        runSafely { it[chatAutoPlayKey] = isEnabled }
    }

    suspend fun updateHandsFreeModeState(aBoolean: Boolean) {
        runSafely { it[handsFreeModeEnabledKey] = aBoolean }
    }

    suspend fun updateHandsFreePopupShown(isShown: Boolean) {
        runSafely { it[handsFreePopupShownKey] = isShown }
    }

    /**
     * Passing false clears only the submitted flag. A first-login flag set earlier stays true.
     */
    suspend fun setUserSubmittedToBackend(isSubmitted: Boolean) {
        runSafely {
            it[userSubmittedToBackendKey] = isSubmitted
            // A user the backend has taken has logged in, which wasUserLoggedInEver reads.
            if (isSubmitted) it[firstLoginKey] = true
        }
    }


    /** The daily card's lesson; null removes it. */
    suspend fun setDailyLessonUuid(uuid: String?) {
        runSafely { if (uuid == null) it.remove(dailyLessonUuidKey) else it[dailyLessonUuidKey] = uuid }
    }

    /** The stored user email on every change; null while none is stored. */
    fun observeUserEmail(): Flow<String?> = observeData.map { it[userEmailKey] }

    /** The user as stored here, again on every change of the store. */
    fun observeUserData(): Flow<StoredUserData> =
        observeData.map { StoredUserData(it[userNameKey].orEmpty()) }

    /** The stored current streak as it changes; null while none is stored. */
    fun observeCurrentStreak(): Flow<Int?> = observeData.map { it[currentStreakKey] }

    /** The key takeaway the home last showed as new. */
    suspend fun getLastShownTakeawayId(): String? = snapshot()[lastShownTakeawayIdKey]

    /** Null removes it. */
    suspend fun setLastShownTakeawayId(takeawayId: String?) {
        // As with setDailyLessonUuid, passing null removes the key, so getLastShownTakeawayId
        // returns null again.
        runSafely { if (takeawayId == null) it.remove(lastShownTakeawayIdKey) else it[lastShownTakeawayIdKey] = takeawayId }
    }
}
