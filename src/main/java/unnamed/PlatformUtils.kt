package unnamed

import android.content.Context

import com.rentavo.domain.KeyTakeawayVariant
import com.rentavo.domain.LessonGoalsVariant
import com.rentavo.domain.LessonVariant
import com.rentavo.domain.StreakConfigurationVariant
import com.rentavo.domain.entities.ChatInfrastructure
import com.rentavo.domain.entities.DismissersDiscountArm
import com.rentavo.domain.entities.enums.PaywallCTAFooterVariants
import com.rentavo.domain.entities.enums.PaywallVideoVariant

import kotlin.time.Duration.Companion.seconds

object PlatformUtils {
    /**
     * Each call builds its own cache and a fresh set of dispatcher threads, all started before the
     * manager is returned.
     */
    fun createCache(context: Context): CacheManager {
        val network = NetworkClient(TaggedObject(18.toByte()))
        val applicationContext = context.applicationContext
        val directorySupplier = CacheDirectorySupplier()
        directorySupplier.context = applicationContext
        directorySupplier.directory = null
        val cache = DiskCache(0)
        // With access order on (third argument true), each get moves its entry to the end, so
        // iteration starts at the least recently used entry.
        cache.entries = LinkedHashMap(16, 0.75f, true)
        cache.totalSize = 0L
        cache.directorySupplier = directorySupplier
        val manager = CacheManager(cache, network)
        // Stop any running dispatchers before starting new ones.
        manager.cacheDispatcher?.let {
            // The quit flag is set before the interrupt, so it is already in place when the thread
            // wakes.
            it.quit = true
            it.interrupt()
        }
        for (dispatcher in manager.networkDispatchers) {
            if (dispatcher != null) {
                dispatcher.quit = true
                dispatcher.interrupt()
            }
        }
        // The cache dispatcher takes both queues. It and every network dispatcher share one cache
        // and one delivery instance.
        val cacheDispatcher = CacheDispatcher(manager.cacheQueue, manager.networkQueue, manager.cache, manager.delivery)
        manager.cacheDispatcher = cacheDispatcher
        cacheDispatcher.start()
        // One network dispatcher per slot of the manager's array, so the array length sets the
        // thread count. Each is stored before it starts, so a later stop loop can reach it.
        for (i in manager.networkDispatchers.indices) {
            val dispatcher = NetworkDispatcher(manager.networkQueue, manager.network, manager.cache, manager.delivery)
            manager.networkDispatchers[i] = dispatcher
            dispatcher.start()
        }
        return manager
    }

    fun UserConfigurationDto.mergeWithDefaults(userId: String, source: ConfigSource): UserConfiguration {
        val defaults = UserConfiguration.Default
        // A null DTO field takes its value from UserConfiguration.Default. Most variant strings
        // match case-insensitively, and a present but unknown value becomes that enum's BASELINE.
        // paywallCTAFooter and paywallVideoVariant instead fall back to the default, and
        // phraseVocabularyVariant needs an exact match. Second counts become Durations, so 30
        // becomes 30.seconds. Nested discount configs fill each missing field from their own
        // Default.
        val res = UserConfiguration(
            userId = userId,
            englishLevels = englishLevels?.let { EnglishLevels(it.levels.map { Eng(it.id, it.text) }) }
                ?: defaults.englishLevels,
            enablePremiumForFree = enablePremiumForFree ?: defaults.enablePremiumForFree,
            subscriptionPlanId = subscriptionPlanId ?: defaults.subscriptionPlanId,
            isTester = isTester ?: defaults.isTester,
            soundClassifierConfigs = soundClassifierConfigs?.let { SoundClassifierConfig(it.confidenceThreshold, it.windowDuration) }
                ?: defaults.soundClassifierConfigs,
            enableSmoothTransition = enableSmoothTransition ?: defaults.enableSmoothTransition,
            homeScreenLessonVariant =  homeScreenLessonVariant?.let { value ->
                LessonVariant.entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: LessonVariant.BASELINE
            } ?: defaults.homeScreenLessonVariant,
            avatarVisemesCacheCapacity = avatarVisemesCacheCapacity ?: defaults.avatarVisemesCacheCapacity,
            keyTakeawayConfiguration = keyTakeawayConfiguration?.let { value ->
                KeyTakeawayVariant.entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: KeyTakeawayVariant.BASELINE
            } ?: defaults.keyTakeawayConfiguration,
            hideSeeMoreRolePlay = hideSeeMoreRolePlay ?: defaults.hideSeeMoreRolePlay,
            hideSeeMoreReadNTalk = hideSeeMoreReadNTalk ?: defaults.hideSeeMoreReadNTalk,
            isResetLessonEnabled = isResetLessonEnabled ?: defaults.isResetLessonEnabled,
            streakConfiguration = streakConfiguration?.let { value ->
                StreakConfigurationVariant.entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: StreakConfigurationVariant.BASELINE
            } ?: defaults.streakConfiguration,
            enablePaywallAvatarBackground = enablePaywallAvatarBackground ?: defaults.enablePaywallAvatarBackground,
            streakMilestones = streakMilestones?.let { StreakMilestonesDto2(it.milestones) }
                ?: defaults.streakMilestones,
            streakRepairCost = streakRepairCost ?: defaults.streakRepairCost,
            enableAgeRestrictionBlock = enableAgeRestrictionBlock ?: defaults.enableAgeRestrictionBlock,
            onboardingScreenComposition = onboardingScreenComposition?.map {
                // map keeps the server's order of onboarding steps.
                OnboardingScreenComposition(
                    step = EnumLookup.onboardingStepFrom(it.step),
                    progressEnabled = it.progressEnabled
                )
            } ?: defaults.onboardingScreenComposition,
            enableSuggestions = enableSuggestions ?: defaults.enableSuggestions,
            isResumeChatNewImplEnabled = isResumeChatNewImplEnabled?: defaults.isResumeChatNewImplEnabled,
            sayInEnglishNativeTexts = sayInEnglishNativeTexts?.let { SayInEnglishNativeTexts(it) }
                ?: defaults.sayInEnglishNativeTexts,
            enableMarketingConsent = enableMarketingConsent ?: defaults.enableMarketingConsent,
            enableLessonSoundEffects = enableLessonSoundEffects ?: defaults.enableLessonSoundEffects,
            minimumCompressedRecordingSize = minimumCompressedRecordingSize ?: defaults.minimumCompressedRecordingSize,
            enableHandsFreeRollingBuffer = enableHandsFreeRollingBuffer ?: defaults.enableHandsFreeRollingBuffer,
            paywallCTAFooter = PaywallCTAFooterVariants.entries.firstOrNull { it.value.equals(paywallCTAFooter, ignoreCase = true) }
                ?: defaults.paywallCTAFooter,
            leadingSilenceTrimBufferDuration = leadingSilenceTrimBufferDuration?.seconds ?: defaults.leadingSilenceTrimBufferDuration,
            energyBasedVadMinRmsThreshold = energyBasedVadMinRmsThreshold ?: defaults.energyBasedVadMinRmsThreshold,
            enableBluetoothMicAutoRouting = enableBluetoothMicAutoRouting ?: defaults.enableBluetoothMicAutoRouting,
            enableParentalConsent = enableParentalConsent ?: defaults.enableParentalConsent,
            enableSmartLanguageList = enableSmartLanguageList ?: defaults.enableSmartLanguageList,
            popularLanguages = popularLanguages ?: defaults.popularLanguages,
            allowedLocalizations = allowedLocalizations?.let { AllowedLocalizations(it.localizations) }
                ?: defaults.allowedLocalizations,
            paywallDismissDiscountValue = paywallDismissDiscountValue ?: defaults.paywallDismissDiscountValue,
            dismissersDiscount = dismissersDiscount?.let { src ->
                DismissersDiscountConfig(
                    enabled = src.enabled ?: DismissersDiscountConfig.Default.enabled,
                    discountType = src.discountType ?: DismissersDiscountConfig.Default.discountType,
                    expiration = src.expiration?.seconds ?: DismissersDiscountConfig.Default.expiration
                )
            } ?: defaults.dismissersDiscount,
            dismissersDiscountArm = dismissersDiscountArm?.let { armStr ->
                DismissersDiscountArm.entries.firstOrNull { it.value == armStr } ?: run {
                    // Matching is exact and case-sensitive. An unknown arm is logged and mapped to
                    // ALL_DISCOUNTED, and an absent one becomes NOT_IN_EXP rather than the
                    // default.
                    Logger.instance.log("[paywall-discount] unknown dismissersDiscountPeriod=$armStr, using control")
                    DismissersDiscountArm.ALL_DISCOUNTED
                }
            } ?: DismissersDiscountArm.NOT_IN_EXP,
            discountedPaywallDiscountValue = discountedPaywallDiscountValue ?: defaults.discountedPaywallDiscountValue,
            discountedPaywall = discountedPaywall?.let { src ->
                DiscountedPaywallConfig(
                    enabled = src.enabled ?: DiscountedPaywallConfig.Default.enabled,
                    discountType = src.discountType ?: DiscountedPaywallConfig.Default.discountType,
                    expiration = src.expiration?.seconds ?: DiscountedPaywallConfig.Default.expiration
                )
            } ?: defaults.discountedPaywall,
            androidDiscountedPaywallPlans = androidDiscountedPaywallPlans ?: defaults.androidDiscountedPaywallPlans,
            contextualPaywallsEnabled = contextualPaywallsEnabled ?: defaults.contextualPaywallsEnabled,
            paywallVideoVariant = paywallVideoVariant?.let { value ->
                PaywallVideoVariant.entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
            } ?: defaults.paywallVideoVariant,
            ssoValidationInterval = ssoValidationInterval?.seconds ?: defaults.ssoValidationInterval,
            phraseVocabularyVariant = phraseVocabularyVariant?.let { value ->
                LessonGoalsVariant.entries.firstOrNull { it.value == value } ?: LessonGoalsVariant.BASELINE
            } ?: defaults.phraseVocabularyVariant,
            enablePhraseVocabulary = enablePhraseVocabulary ?: defaults.enablePhraseVocabulary,
            rentavoPersonalizationEnabled = rentavoPersonalizationEnabled ?: defaults.rentavoPersonalizationEnabled,
            chatInfrastructure = chatInfrastructure.let { infra ->
                val fb = EnumLookup.chatInfrastructureFrom(infra)
                // Only a non-null value that matches no kind is logged, and null passes silently.
                // Either way the EnumLookup result is used.
                if (infra != null && ChatInfrastructure.entries.find { it.kind.equals(infra, ignoreCase = true) } == null) {
                    Logger.instance.logFormat(
                        "Unrecognized chatInfrastructure '%s', falling back to %s", infra, fb.kind
                    )
                }
                fb
            },
            enableLessonReset = enableLessonReset ?: defaults.enableLessonReset,
            enableUnlimitedLessonReset = enableUnlimitedLessonReset ?: defaults.enableUnlimitedLessonReset
        )
        return res
    }

    fun addSuppressedSafely(first: Throwable, second: Throwable) {
        try {
            // Both the lookup and the call go through reflection, so a missing method or a
            // rejected call, such as suppressing a throwable into itself, ends up in the catch
            // below. Errors are not caught.
            val addSuppressed = Throwable::class.java.getDeclaredMethod("addSuppressed", Throwable::class.java)
            addSuppressed.invoke(first, second)
        } catch (e: Exception) {
            // Ignore if addSuppressed is not available or fails for any reason.
        }
    }
}
