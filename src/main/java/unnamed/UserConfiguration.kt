/*
 * Holds one user's remote settings as a single immutable value: feature flags, experiment
 * variants, paywall and discount options, audio-capture thresholds and the ordered list of
 * onboarding screens. The serialization plugin generates the decoder for it. Constructor
 * parameters without a default must be present in the input, while those with a default fall back
 * to it when absent. The companion object supplies a complete `Default` instance, which callers
 * can adjust through the data class `copy`.
 */
package unnamed

import com.rentavo.domain.KeyTakeawayVariant
import com.rentavo.domain.LessonGoalsVariant
import com.rentavo.domain.LessonVariant
import com.rentavo.domain.OnboardingStep
import com.rentavo.domain.StreakConfigurationVariant
import com.rentavo.domain.entities.ChatInfrastructure
import com.rentavo.domain.entities.DismissersDiscountArm
import com.rentavo.domain.entities.enums.PaywallCTAFooterVariants
import com.rentavo.domain.entities.enums.PaywallVideoVariant
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization, decoding input that lacks any parameter without a default value,
 * such as `userId` or `popularLanguages`, fails with a missing-field error. Giving a parameter a
 * default makes it optional in the input. Every property type here, including `Duration`,
 * `ByteSize` and the enums, must have a serializer available.
 */
@Serializable
data class UserConfiguration(
    val userId: String,
    val englishLevels: EnglishLevels,
    val enablePremiumForFree: Boolean,
    val subscriptionPlanId: String,
    val isTester: Boolean,
    val soundClassifierConfigs: SoundClassifierConfigs,
    val enableSmoothTransition: Boolean,
    val homeScreenLessonVariant: LessonVariant,
    val avatarVisemesCacheCapacity: Int,
    val keyTakeawayConfiguration: KeyTakeawayVariant,
    val hideSeeMoreRolePlay: Boolean,
    val hideSeeMoreReadNTalk: Boolean,
    val isResetLessonEnabled: Boolean,
    val streakConfiguration: StreakConfigurationVariant,
    val enablePaywallAvatarBackground: Boolean,
    val streakMilestones: StreakMilestonesDto,
    val streakRepairCost: Int,
    val enableAgeRestrictionBlock: Boolean,
    val onboardingScreenComposition: List<OnboardingScreenComposition>,
    val enableSuggestions: Boolean,
    val isResumeChatNewImplEnabled: Boolean = false,
    val sayInEnglishNativeTexts: SayInEnglishNativeTexts,
    val enableMarketingConsent: Boolean,
    val enableLessonSoundEffects: Boolean = true,
    val minimumCompressedRecordingSize: ByteSize,
    val enableHandsFreeRollingBuffer: Boolean,
    val paywallCTAFooter: PaywallCTAFooterVariants,
    val leadingSilenceTrimBufferDuration: Duration,
    val energyBasedVadMinRmsThreshold: Int = 400,
    val enableBluetoothMicAutoRouting: Boolean,
    val enableParentalConsent: Boolean,
    val enableSmartLanguageList: Boolean,
    val popularLanguages: List<String>,
    val allowedLocalizations: AllowedLocalizations = AllowedLocalizations(emptyList()),
    val paywallDismissDiscountValue: String = "20",
    val dismissersDiscount: DismissersDiscountConfig = DismissersDiscountConfig.DEFAULT,
    val dismissersDiscountArm: DismissersDiscountArm = DismissersDiscountArm.NOT_IN_EXP,
    val discountedPaywallDiscountValue: Int = 20,
    val discountedPaywall: PaywallDiscountConfig = PaywallDiscountConfig.DEFAULT,
    val paywallVideoVariant: PaywallVideoVariant = PaywallVideoVariant.SERIOUS_RENTAVO,
    val androidDiscountedPaywallPlans: Map<String, String> = emptyMap(),
    val contextualPaywallsEnabled: Boolean = false,
    val ssoValidationInterval: Duration = Duration.ZERO,
    val lessonGoalsVariant: LessonGoalsVariant = LessonGoalsVariant.BASELINE,
    val enablePhraseVocabulary: Boolean = false,
    val rentavoPersonalizationEnabled: Boolean = false,
    val chatInfrastructure: ChatInfrastructure = ChatInfrastructure.NOT_IN_EXP,
    val enableLessonReset: Boolean = false,
    val enableUnlimitedLessonReset: Boolean = false,
) {
    // Companion properties are initialized in the order they are declared, when the companion is
    // first accessed.
    companion object {
        /**
         * Must stay declared above `Default`, which reads it; if the order were swapped, `Default`
         * would be built while this property was still null. `buildList` returns a read-only list,
         * and the order of the `add` calls is the order kept in `onboardingScreenComposition`.
         */
        private val onboardingList = buildList {
            // The first five steps carry `false` as their second argument.
            add(OnboardingScreenComposition(OnboardingStep.NATIVE_LANGUAGE, false))
            add(OnboardingScreenComposition(OnboardingStep.SELECT_ACQUISITION_SOURCE, false))
            add(OnboardingScreenComposition(OnboardingStep.ENTER_NAME, false))
            add(OnboardingScreenComposition(OnboardingStep.CHOOSE_AVATAR, false))
            add(OnboardingScreenComposition(OnboardingStep.QUIZ, false))

            // The twelve steps from here through `SPEAKING_GOAL_SOCIAL_PROOF` are the only entries
            // with `true`.
            add(OnboardingScreenComposition(OnboardingStep.SELECTED_AGE, true))
            add(OnboardingScreenComposition(OnboardingStep.SELECT_ENGLISH_LEVEL, true))
            add(OnboardingScreenComposition(OnboardingStep.SELECT_REASON, true))
            add(OnboardingScreenComposition(OnboardingStep.REASON_SOCIAL_PROOF, true))
            add(OnboardingScreenComposition(OnboardingStep.SELECT_MAIN_CHALLENGE, true))
            add(OnboardingScreenComposition(OnboardingStep.CHALLENGE_SOCIAL_PROOF, true))
            add(OnboardingScreenComposition(OnboardingStep.FEEDBACK_FREQUENCY, true))
            add(OnboardingScreenComposition(OnboardingStep.FEEDBACK_FREQUENCY_FOLLOW_UP, true))
            add(OnboardingScreenComposition(OnboardingStep.SELECT_INTERESTS, true))
            add(OnboardingScreenComposition(OnboardingStep.INTERESTS_SOCIAL_PROOF, true))
            add(OnboardingScreenComposition(OnboardingStep.SELECT_SPEAKING_GOAL, true))
            add(OnboardingScreenComposition(OnboardingStep.SPEAKING_GOAL_SOCIAL_PROOF, true))

            // The list ends with two `false` entries, with `COMPLETED` as the nineteenth and last
            // element.
            add(OnboardingScreenComposition(OnboardingStep.REMINDERS_SCREEN, false))
            add(OnboardingScreenComposition(OnboardingStep.COMPLETED, false))
        }

        /**
         * Every argument is written out, including the ones that repeat a constructor default, for
         * example `energyBasedVadMinRmsThreshold = 400` and `paywallDismissDiscountValue = "20"`.
         * Changing a default in the constructor therefore does not change this instance, and the
         * two must be edited together to stay in step. `userId` and `subscriptionPlanId` are empty
         * strings, and the language, milestone, localization and plan collections are all empty.
         * Numeric settings such as a visemes cache capacity of 10, a minimum compressed recording
         * size of 8192 and a 4-second trim buffer are set only here. This is because the
         * constructor gives those parameters no default value.
         */
        val Default = UserConfiguration(
            userId = "",
            englishLevels = EnglishLevels(emptyList()),
            enablePremiumForFree = false,
            subscriptionPlanId = "",
            isTester = false,
            soundClassifierConfigs = SoundClassifierConfigs(
                bluetoothMinVolumeThreshold = 1.0f,
                preferredMinVolumeThreshold = 1.0f,
            ),
            enableSmoothTransition = false,
            homeScreenLessonVariant = LessonVariant.DAILY_SINGLE,
            avatarVisemesCacheCapacity = 10,
            keyTakeawayConfiguration = KeyTakeawayVariant.BASELINE,
            hideSeeMoreRolePlay = false,
            hideSeeMoreReadNTalk = false,
            isResetLessonEnabled = false,
            streakConfiguration = StreakConfigurationVariant.BASELINE,
            enablePaywallAvatarBackground = true,
            streakMilestones = StreakMilestonesDto(emptyList()),
            streakRepairCost = 0,
            enableAgeRestrictionBlock = true,
            onboardingScreenComposition = onboardingList,
            enableSuggestions = false,
            isResumeChatNewImplEnabled = false,
            sayInEnglishNativeTexts = SayInEnglishNativeTexts(emptyMap()),
            enableMarketingConsent = false,
            enableLessonSoundEffects = true,
            minimumCompressedRecordingSize = ByteSize(8192),
            enableHandsFreeRollingBuffer = false,
            paywallCTAFooter = PaywallCTAFooterVariants.SUBSCRIBE_NOW,
            leadingSilenceTrimBufferDuration = 4.seconds,
            energyBasedVadMinRmsThreshold = 400,
            enableBluetoothMicAutoRouting = false,
            enableParentalConsent = false,
            enableSmartLanguageList = false,
            popularLanguages = emptyList(),
            allowedLocalizations = AllowedLocalizations(emptyList()),
            paywallDismissDiscountValue = "20",
            dismissersDiscount = DismissersDiscountConfig.DEFAULT,
            dismissersDiscountArm = DismissersDiscountArm.NOT_IN_EXP,
            discountedPaywallDiscountValue = 20,
            discountedPaywall = PaywallDiscountConfig.DEFAULT,
            paywallVideoVariant = PaywallVideoVariant.SERIOUS_RENTAVO,
            androidDiscountedPaywallPlans = emptyMap(),
            contextualPaywallsEnabled = false,
            ssoValidationInterval = Duration.ZERO,
            lessonGoalsVariant = LessonGoalsVariant.BASELINE,
            enablePhraseVocabulary = false,
            rentavoPersonalizationEnabled = false,
            chatInfrastructure = ChatInfrastructure.NOT_IN_EXP,
            enableLessonReset = false,
            enableUnlimitedLessonReset = false,
        )
    }
}
