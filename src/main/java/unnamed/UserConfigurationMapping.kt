/*
 * Builds the app's UserConfiguration for the given user id from the config DTO the backend sent.
 * Each setting is either the DTO's value, an enum variant looked up by name from a DTO string, or
 * the value in UserConfiguration.Default. Settings whose nested DTOs carry nothing are copied
 * straight from the defaults. Two settings never use the defaults: dismissersDiscountArm and
 * chatInfrastructure fall back to fixed enum values instead. Apart from writing a log line through
 * LogHolder.logger for unrecognized arm or infrastructure strings, the function keeps no state and
 * needs no call order.
 */
package unnamed

import com.rentavo.domain.KeyTakeawayVariant
import com.rentavo.domain.LessonGoalsVariant
import com.rentavo.domain.LessonVariant
import com.rentavo.domain.StreakConfigurationVariant
import com.rentavo.domain.entities.ChatInfrastructure
import com.rentavo.domain.entities.DismissersDiscountArm
import com.rentavo.domain.entities.enums.PaywallCTAFooterVariants
import com.rentavo.domain.entities.enums.PaywallVideoVariant

import kotlin.time.Duration.Companion.seconds

// The user config the backend sends, laid over UserConfiguration.Default.
fun UserConfigurationDto.mergeWithDefaults(userId: String): UserConfiguration {
    // Read once, so every fallback below comes from this same instance, and a setting the DTO
    // omits ends up equal to its value here.
    val defaults = UserConfiguration.Default
    // A null DTO field takes its value from UserConfiguration.Default. Most variant strings
    // match case-insensitively, and a present but unknown value becomes that enum's BASELINE.
    // paywallCTAFooter and paywallVideoVariant instead fall back to the default, and
    // lessonGoalsVariant needs an exact match. Second counts become Durations, so 30
    // becomes 30.seconds. Nested discount configs fill each missing field from their own
    // Default.
    val res = UserConfiguration(
        userId = userId,
        // The nested DTOs that declare no fields (EnglishLevelsDtoEn, SoundClassifierConfigDto,
        // DisplayRenderDslItem, LanguageDto, AllowedLocalizationsDto, DismissersDiscountDto,
        // DiscountedPaywallDto) carry nothing to map, so those settings keep their defaults.
        englishLevels = defaults.englishLevels,
        enablePremiumForFree = enablePremiumForFree ?: defaults.enablePremiumForFree,
        subscriptionPlanId = subscriptionPlanId ?: defaults.subscriptionPlanId,
        isTester = isTester ?: defaults.isTester,
        soundClassifierConfigs = defaults.soundClassifierConfigs,
        enableSmoothTransition = enableSmoothTransition ?: defaults.enableSmoothTransition,
        homeScreenLessonVariant =  homeScreenLessonVariant?.let { value ->
            LessonVariant.entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: LessonVariant.BASELINE
        } ?: defaults.homeScreenLessonVariant,
        avatarVisemesCacheCapacity = avatarVisemesCacheCapacity ?: defaults.avatarVisemesCacheCapacity,
        keyTakeawayConfiguration = keyTakeawayConfiguration?.let { value ->
            KeyTakeawayVariant.entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: KeyTakeawayVariant.BASELINE
        } ?: defaults.keyTakeawayConfiguration,
        hideSeeMoreRolePlay = hideSeeMoreRolePlay ?: defaults.hideSeeMoreRolePlay,
        hideSeeMoreReadNTalk = hideSeeMoreReadNTalk ?: defaults.hideSeeMoreReadNTalk,
        isResetLessonEnabled = showResetLessonButton ?: defaults.isResetLessonEnabled,
        streakConfiguration = streakConfiguration?.let { value ->
            StreakConfigurationVariant.entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: StreakConfigurationVariant.BASELINE
        } ?: defaults.streakConfiguration,
        enablePaywallAvatarBackground = enablePaywallAvatarBackground ?: defaults.enablePaywallAvatarBackground,
        streakMilestones = streakMilestones ?: defaults.streakMilestones,
        streakRepairCost = streakRepairCost ?: defaults.streakRepairCost,
        enableAgeRestrictionBlock = enableAgeRestrictionBlock ?: defaults.enableAgeRestrictionBlock,
        onboardingScreenComposition = defaults.onboardingScreenComposition,
        enableSuggestions = enableSuggestions ?: defaults.enableSuggestions,
        isResumeChatNewImplEnabled = isResumeChatNewImplEnabled?: defaults.isResumeChatNewImplEnabled,
        sayInEnglishNativeTexts = defaults.sayInEnglishNativeTexts,
        enableMarketingConsent = enableMarketingConsent ?: defaults.enableMarketingConsent,
        enableLessonSoundEffects = enableLessonSoundEffects ?: defaults.enableLessonSoundEffects,
        minimumCompressedRecordingSize = minimumCompressedRecordingSizeBytes?.let { ByteSize(it) } ?: defaults.minimumCompressedRecordingSize,
        enableHandsFreeRollingBuffer = enableHandsFreeRollingBuffer ?: defaults.enableHandsFreeRollingBuffer,
        paywallCTAFooter = PaywallCTAFooterVariants.entries.firstOrNull { it.name.equals(paywallCTAFooter, ignoreCase = true) }
            ?: defaults.paywallCTAFooter,
        leadingSilenceTrimBufferDuration = leadingSilenceTrimBufferSeconds?.seconds ?: defaults.leadingSilenceTrimBufferDuration,
        energyBasedVadMinRmsThreshold = energyBasedVadMinRmsThreshold ?: defaults.energyBasedVadMinRmsThreshold,
        enableBluetoothMicAutoRouting = enableBluetoothMicAutoRouting ?: defaults.enableBluetoothMicAutoRouting,
        enableParentalConsent = enableParentalConsent ?: defaults.enableParentalConsent,
        enableSmartLanguageList = enableSmartLanguageList ?: defaults.enableSmartLanguageList,
        popularLanguages = defaults.popularLanguages,
        allowedLocalizations = defaults.allowedLocalizations,
        paywallDismissDiscountValue = paywallDismissDiscountValue ?: defaults.paywallDismissDiscountValue,
        dismissersDiscount = defaults.dismissersDiscount,
        dismissersDiscountArm = dismissersDiscountPeriod?.let { armStr ->
            DismissersDiscountArm.entries.firstOrNull { it.name == armStr } ?: run {
                // Matching is exact and case-sensitive. An unknown arm is logged and mapped to
                // ALL_DISCOUNTED, and an absent one becomes NOT_IN_EXP rather than the
                // default.
                LogHolder.logger.log("[paywall-discount] unknown dismissersDiscountPeriod=$armStr, using control")
                // A string that differs from an arm's name only in letter case also ends up here,
                // because the lookup above compares names exactly, so it is logged and mapped the
                // same way as an unknown value.
                DismissersDiscountArm.ALL_DISCOUNTED
            }
        } ?: DismissersDiscountArm.NOT_IN_EXP,
        discountedPaywallDiscountValue = discountedPaywallDiscountValue ?: defaults.discountedPaywallDiscountValue,
        discountedPaywall = defaults.discountedPaywall,
        androidDiscountedPaywallPlans = androidDiscountedPaywallPlans ?: defaults.androidDiscountedPaywallPlans,
        contextualPaywallsEnabled = contextualPaywallsEnabled ?: defaults.contextualPaywallsEnabled,
        paywallVideoVariant = paywallVideoVariant?.let { value ->
            PaywallVideoVariant.entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
        } ?: defaults.paywallVideoVariant,
        ssoValidationInterval = ssoValidationIntervalSeconds?.seconds ?: defaults.ssoValidationInterval,
        lessonGoalsVariant = lessonGoalsVariant?.let { value ->
            LessonGoalsVariant.entries.firstOrNull { it.name == value } ?: LessonGoalsVariant.BASELINE
        } ?: defaults.lessonGoalsVariant,
        enablePhraseVocabulary = enablePhraseVocabulary ?: defaults.enablePhraseVocabulary,
        rentavoPersonalizationEnabled = postLessonPersonalizationEnabled ?: defaults.rentavoPersonalizationEnabled,
        chatInfrastructure = chatInfrastructure.let { infra ->
            val fb = ChatInfrastructure.entries.find { it.name.equals(infra, ignoreCase = true) } ?: ChatInfrastructure.NOT_IN_EXP
            // Only a non-null value that matches no kind is logged, and null passes silently.
            // Either way the looked-up kind (NOT_IN_EXP when none) is used.
            if (infra != null && ChatInfrastructure.entries.find { it.name.equals(infra, ignoreCase = true) } == null) {
                // The second lookup repeats the first with the same case-insensitive rule, so this
                // message is written exactly when fb came from the NOT_IN_EXP fallback for a
                // non-null string; for example "xyz" logs "Unrecognized chatInfrastructure 'xyz',
                // falling back to NOT_IN_EXP".
                LogHolder.logger.log(String.format(
                    "Unrecognized chatInfrastructure '%s', falling back to %s", infra, fb.name
                ))
            }
            // fb is the let block's result, so chatInfrastructure never takes
            // defaults.chatInfrastructure, even when the DTO leaves the field null.
            fb
        },
        enableLessonReset = enableLessonReset ?: defaults.enableLessonReset,
        enableUnlimitedLessonReset = enableUnlimitedLessonReset ?: defaults.enableUnlimitedLessonReset
    )
    // The merged configuration is returned without further checks, so calling the function again
    // with the same DTO and id builds the same settings and writes the same log lines for
    // unrecognized values.
    return res
}
