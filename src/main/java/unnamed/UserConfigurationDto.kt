/*
 * Describes a remote user configuration payload as a serializable object whose properties are all
 * nullable and default to null, so any subset of keys can be decoded. Several properties carry a
 * @SerialName that maps a differently named JSON key onto them. It is a plain class rather than a
 * data class, so value equality, hashing and text output come from the hand-written equals,
 * hashCode and toString. Each of these walks every constructor property in declaration order, so a
 * property added to the constructor has to be added to all three to take part in them.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class UserConfigurationDto(
    public val englishLevels: EnglishLevelsDtoEn? = null,
    @SerialName("enableFreeAndroidSubscription") public val enablePremiumForFree: Boolean? = null,
    @SerialName("androidPaywallPlans") public val subscriptionPlanId: String? = null,
    public val soundClassifierConfigs: SoundClassifierConfigDto? = null,
    @SerialName("androidSmoothTransition") public val enableSmoothTransition: Boolean? = null,
    public val homeScreenLessonVariant: String? = null,
    @SerialName("androidAvatarCache") public val avatarVisemesCacheCapacity: Int? = null,
    @SerialName("keyTakeawaysConfiguration") public val keyTakeawayConfiguration: String? = null,
    public val hideSeeMoreRolePlay: Boolean? = null,
    public val hideSeeMoreReadNTalk: Boolean? = null,
    public val showResetLessonButton: Boolean? = null,
    public val streakConfiguration: String? = null,
    @SerialName("paywallAvatarBackgroundEnabled") public val enablePaywallAvatarBackground: Boolean? = null,
    public val streakMilestones: StreakMilestonesDto? = null,
    public val streakRepairCost: Int? = null,
    public val isTester: Boolean? = null,
    public val enableAgeRestrictionBlock: Boolean? = null,
    public val onboardingScreenCompositionAndroid: List<DisplayRenderDslItem>? = null,
    public val enableSuggestions: Boolean? = null,
    public val isResumeChatNewImplEnabled: Boolean? = null,
    public val sayInEnglishNativeTexts: Map<String, Map<String, String>>? = null,
    public val enableMarketingConsent: Boolean? = null,
    public val enableLessonSoundEffects: Boolean? = null,
    @SerialName("minimumCompressedRecordingSize") public val minimumCompressedRecordingSizeBytes: Long? = null,
    public val enableHandsFreeRollingBuffer: Boolean? = null,
    public val paywallCTAFooter: String? = null,
    public val leadingSilenceTrimBufferSeconds: Int? = null,
    public val energyBasedVadMinRmsThreshold: Int? = null,
    public val enableBluetoothMicAutoRouting: Boolean? = null,
    public val enableParentalConsent: Boolean? = null,
    @SerialName("enableLanguageSelectionSimplifications") public val enableSmartLanguageList: Boolean? = null,
    public val popularLanguages: List<LanguageDto>? = null,
    public val allowedLocalizations: AllowedLocalizationsDto? = null,
    public val paywallDismissDiscountValue: String? = null,
    public val dismissersDiscount: DismissersDiscountDto? = null,
    public val dismissersDiscountPeriod: String? = null,
    public val discountedPaywallDiscountValue: Int? = null,
    public val discountedPaywall: DiscountedPaywallDto? = null,
    public val androidDiscountedPaywallPlans: Map<String, String>? = null,
    public val contextualPaywallsEnabled: Boolean? = null,
    @SerialName("paywallVideo") public val paywallVideoVariant: String? = null,
    @SerialName("ssoValidationInterval") public val ssoValidationIntervalSeconds: Int? = null,
    @SerialName("lessonGoals") public val lessonGoalsVariant: String? = null,
    public val enablePhraseVocabulary: Boolean? = null,
    public val postLessonPersonalizationEnabled: Boolean? = null,
    public val chatInfrastructure: String? = null,
    public val enableLessonReset: Boolean? = null,
    public val enableUnlimitedLessonReset: Boolean? = null,
) {

    // Operator precedence makes this read as identity OR (type check AND every property equal).
    // The same instance returns true at once, and anything that is not a UserConfigurationDto,
    // including null, returns false before any property is read. After the is check, other is
    // smart-cast, so each property is read directly. Nullable == treats two nulls as equal, so a
    // key missing from one payload and sent as null in another still compare equal, while a null
    // against any value is unequal.
    override fun equals(other: Any?): Boolean = this ===
            other || other is UserConfigurationDto &&
            this.englishLevels == other.englishLevels &&
            this.enablePremiumForFree == other.enablePremiumForFree &&
            this.subscriptionPlanId == other.subscriptionPlanId &&
            this.soundClassifierConfigs == other.soundClassifierConfigs &&
            this.enableSmoothTransition == other.enableSmoothTransition &&
            this.homeScreenLessonVariant == other.homeScreenLessonVariant &&
            this.avatarVisemesCacheCapacity == other.avatarVisemesCacheCapacity &&
            this.keyTakeawayConfiguration == other.keyTakeawayConfiguration &&
            this.hideSeeMoreRolePlay == other.hideSeeMoreRolePlay &&
            this.hideSeeMoreReadNTalk == other.hideSeeMoreReadNTalk &&
            this.showResetLessonButton == other.showResetLessonButton &&
            this.streakConfiguration == other.streakConfiguration &&
            this.enablePaywallAvatarBackground == other.enablePaywallAvatarBackground &&
            this.streakMilestones == other.streakMilestones &&
            this.streakRepairCost == other.streakRepairCost &&
            this.isTester == other.isTester &&
            this.enableAgeRestrictionBlock == other.enableAgeRestrictionBlock &&
            this.onboardingScreenCompositionAndroid == other.onboardingScreenCompositionAndroid &&
            this.enableSuggestions == other.enableSuggestions &&
            this.isResumeChatNewImplEnabled == other.isResumeChatNewImplEnabled &&
            this.sayInEnglishNativeTexts == other.sayInEnglishNativeTexts &&
            this.enableMarketingConsent == other.enableMarketingConsent &&
            this.enableLessonSoundEffects == other.enableLessonSoundEffects &&
            this.minimumCompressedRecordingSizeBytes == other.minimumCompressedRecordingSizeBytes &&
            this.enableHandsFreeRollingBuffer == other.enableHandsFreeRollingBuffer &&
            this.paywallCTAFooter == other.paywallCTAFooter &&
            this.leadingSilenceTrimBufferSeconds == other.leadingSilenceTrimBufferSeconds &&
            this.energyBasedVadMinRmsThreshold == other.energyBasedVadMinRmsThreshold &&
            this.enableBluetoothMicAutoRouting == other.enableBluetoothMicAutoRouting &&
            this.enableParentalConsent == other.enableParentalConsent &&
            this.enableSmartLanguageList == other.enableSmartLanguageList &&
            this.popularLanguages == other.popularLanguages &&
            this.allowedLocalizations == other.allowedLocalizations &&
            this.paywallDismissDiscountValue == other.paywallDismissDiscountValue &&
            this.dismissersDiscount == other.dismissersDiscount &&
            this.dismissersDiscountPeriod == other.dismissersDiscountPeriod &&
            this.discountedPaywallDiscountValue == other.discountedPaywallDiscountValue &&
            this.discountedPaywall == other.discountedPaywall &&
            this.androidDiscountedPaywallPlans == other.androidDiscountedPaywallPlans &&
            this.contextualPaywallsEnabled == other.contextualPaywallsEnabled &&
            this.paywallVideoVariant == other.paywallVideoVariant &&
            this.ssoValidationIntervalSeconds == other.ssoValidationIntervalSeconds &&
            this.lessonGoalsVariant == other.lessonGoalsVariant &&
            this.enablePhraseVocabulary == other.enablePhraseVocabulary &&
            this.postLessonPersonalizationEnabled == other.postLessonPersonalizationEnabled &&
            this.chatInfrastructure == other.chatInfrastructure &&
            this.enableLessonReset == other.enableLessonReset &&
            this.enableUnlimitedLessonReset == other.enableUnlimitedLessonReset

    // Folds every property into one Int with the 31-multiplier pattern, in the same order and over
    // the same properties that equals compares, so instances that pass equals get matching hashes
    // as long as each property type keeps its own equals and hashCode consistent.
    override fun hashCode(): Int {
        // A null property contributes 0, so a configuration with every property null hashes to 0,
        // since each later step is 31 * 0 + 0.
        var result = englishLevels?.hashCode() ?: 0
        // Worked start: englishLevels null and enablePremiumForFree true give 31 * 0 + 1231 =
        // 1231, because the JVM hashes true as 1231 and false as 1237. A null subscriptionPlanId
        // then gives 31 * 1231 + 0 = 38161.
        result = 31 * result + (enablePremiumForFree?.hashCode() ?: 0)
        result = 31 * result + (subscriptionPlanId?.hashCode() ?: 0)
        result = 31 * result + (soundClassifierConfigs?.hashCode() ?: 0)
        result = 31 * result + (enableSmoothTransition?.hashCode() ?: 0)
        result = 31 * result + (homeScreenLessonVariant?.hashCode() ?: 0)
        result = 31 * result + (avatarVisemesCacheCapacity?.hashCode() ?: 0)
        result = 31 * result + (keyTakeawayConfiguration?.hashCode() ?: 0)
        result = 31 * result + (hideSeeMoreRolePlay?.hashCode() ?: 0)
        result = 31 * result + (hideSeeMoreReadNTalk?.hashCode() ?: 0)
        result = 31 * result + (showResetLessonButton?.hashCode() ?: 0)
        result = 31 * result + (streakConfiguration?.hashCode() ?: 0)
        result = 31 * result + (enablePaywallAvatarBackground?.hashCode() ?: 0)
        result = 31 * result + (streakMilestones?.hashCode() ?: 0)
        result = 31 * result + (streakRepairCost?.hashCode() ?: 0)
        result = 31 * result + (isTester?.hashCode() ?: 0)
        result = 31 * result + (enableAgeRestrictionBlock?.hashCode() ?: 0)
        // A list hash is order-sensitive and built from each element's own hashCode, so the same
        // onboarding items in another order hash differently, matching the order-sensitive list
        // comparison in equals.
        result = 31 * result + (onboardingScreenCompositionAndroid?.hashCode() ?: 0)
        result = 31 * result + (enableSuggestions?.hashCode() ?: 0)
        result = 31 * result + (isResumeChatNewImplEnabled?.hashCode() ?: 0)
        // A map hash is the sum of its entry hashes, so this nested map's hash ignores entry order
        // at both levels, just as map equality does.
        result = 31 * result + (sayInEnglishNativeTexts?.hashCode() ?: 0)
        result = 31 * result + (enableMarketingConsent?.hashCode() ?: 0)
        result = 31 * result + (enableLessonSoundEffects?.hashCode() ?: 0)
        // A Long hashes as its low 32 bits xor its high 32 bits; for any non-negative size below
        // 2^31 that is the value itself, so 4096 hashes to 4096.
        result = 31 * result + (minimumCompressedRecordingSizeBytes?.hashCode() ?: 0)
        result = 31 * result + (enableHandsFreeRollingBuffer?.hashCode() ?: 0)
        result = 31 * result + (paywallCTAFooter?.hashCode() ?: 0)
        result = 31 * result + (leadingSilenceTrimBufferSeconds?.hashCode() ?: 0)
        result = 31 * result + (energyBasedVadMinRmsThreshold?.hashCode() ?: 0)
        result = 31 * result + (enableBluetoothMicAutoRouting?.hashCode() ?: 0)
        result = 31 * result + (enableParentalConsent?.hashCode() ?: 0)
        result = 31 * result + (enableSmartLanguageList?.hashCode() ?: 0)
        result = 31 * result + (popularLanguages?.hashCode() ?: 0)
        result = 31 * result + (allowedLocalizations?.hashCode() ?: 0)
        result = 31 * result + (paywallDismissDiscountValue?.hashCode() ?: 0)
        result = 31 * result + (dismissersDiscount?.hashCode() ?: 0)
        result = 31 * result + (dismissersDiscountPeriod?.hashCode() ?: 0)
        result = 31 * result + (discountedPaywallDiscountValue?.hashCode() ?: 0)
        result = 31 * result + (discountedPaywall?.hashCode() ?: 0)
        // Like the nested map above, this hash does not depend on the order in which plan entries
        // were decoded.
        result = 31 * result + (androidDiscountedPaywallPlans?.hashCode() ?: 0)
        result = 31 * result + (contextualPaywallsEnabled?.hashCode() ?: 0)
        result = 31 * result + (paywallVideoVariant?.hashCode() ?: 0)
        result = 31 * result + (ssoValidationIntervalSeconds?.hashCode() ?: 0)
        result = 31 * result + (lessonGoalsVariant?.hashCode() ?: 0)
        result = 31 * result + (enablePhraseVocabulary?.hashCode() ?: 0)
        result = 31 * result + (postLessonPersonalizationEnabled?.hashCode() ?: 0)
        result = 31 * result + (chatInfrastructure?.hashCode() ?: 0)
        result = 31 * result + (enableLessonReset?.hashCode() ?: 0)
        // This is the last property folded in; equals, hashCode and toString all end on
        // enableUnlimitedLessonReset, and keeping their orders aligned makes a missed property
        // easy to spot when one is added.
        result = 31 * result + (enableUnlimitedLessonReset?.hashCode() ?: 0)
        // Int arithmetic wraps silently on overflow, so after a few steps the running value often
        // goes negative; that is expected, and the result is still a usable hash.
        return result
    }

    // Output labels use the Kotlin property names, not the serialized keys: a payload key
    // "enableFreeAndroidSubscription" shows as enablePremiumForFree=, and "paywallVideo" shows as
    // paywallVideoVariant=. Null properties print as null. Nested objects, lists and maps print
    // through their own toString, so the text is only as detailed as those types make it.
    override fun toString(): String = "UserConfigurationDto(" +
            "englishLevels=$englishLevels, " +
            "enablePremiumForFree=$enablePremiumForFree, " +
            "subscriptionPlanId=$subscriptionPlanId, " +
            "soundClassifierConfigs=$soundClassifierConfigs, " +
            "enableSmoothTransition=$enableSmoothTransition, " +
            "homeScreenLessonVariant=$homeScreenLessonVariant, " +
            "avatarVisemesCacheCapacity=$avatarVisemesCacheCapacity, " +
            "keyTakeawayConfiguration=$keyTakeawayConfiguration, " +
            "hideSeeMoreRolePlay=$hideSeeMoreRolePlay, " +
            "hideSeeMoreReadNTalk=$hideSeeMoreReadNTalk, " +
            "showResetLessonButton=$showResetLessonButton, " +
            "streakConfiguration=$streakConfiguration, " +
            "enablePaywallAvatarBackground=$enablePaywallAvatarBackground, " +
            "streakMilestones=$streakMilestones, " +
            "streakRepairCost=$streakRepairCost, " +
            "isTester=$isTester, " +
            "enableAgeRestrictionBlock=$enableAgeRestrictionBlock, " +
            "onboardingScreenCompositionAndroid=$onboardingScreenCompositionAndroid, " +
            "enableSuggestions=$enableSuggestions, " +
            "isResumeChatNewImplEnabled=$isResumeChatNewImplEnabled, " +
            "sayInEnglishNativeTexts=$sayInEnglishNativeTexts, " +
            "enableMarketingConsent=$enableMarketingConsent, " +
            "enableLessonSoundEffects=$enableLessonSoundEffects, " +
            "minimumCompressedRecordingSizeBytes=$minimumCompressedRecordingSizeBytes, " +
            "enableHandsFreeRollingBuffer=$enableHandsFreeRollingBuffer, " +
            "paywallCTAFooter=$paywallCTAFooter, " +
            "leadingSilenceTrimBufferSeconds=$leadingSilenceTrimBufferSeconds, " +
            "energyBasedVadMinRmsThreshold=$energyBasedVadMinRmsThreshold, " +
            "enableBluetoothMicAutoRouting=$enableBluetoothMicAutoRouting, " +
            "enableParentalConsent=$enableParentalConsent, " +
            "enableSmartLanguageList=$enableSmartLanguageList, " +
            "popularLanguages=$popularLanguages, " +
            "allowedLocalizations=$allowedLocalizations, " +
            "paywallDismissDiscountValue=$paywallDismissDiscountValue, " +
            "dismissersDiscount=$dismissersDiscount, " +
            "dismissersDiscountPeriod=$dismissersDiscountPeriod, " +
            "discountedPaywallDiscountValue=$discountedPaywallDiscountValue, " +
            "discountedPaywall=$discountedPaywall, " +
            "androidDiscountedPaywallPlans=$androidDiscountedPaywallPlans, " +
            "contextualPaywallsEnabled=$contextualPaywallsEnabled, " +
            "paywallVideoVariant=$paywallVideoVariant, " +
            "ssoValidationIntervalSeconds=$ssoValidationIntervalSeconds, " +
            "lessonGoalsVariant=$lessonGoalsVariant, " +
            "enablePhraseVocabulary=$enablePhraseVocabulary, " +
            "postLessonPersonalizationEnabled=$postLessonPersonalizationEnabled, " +
            "chatInfrastructure=$chatInfrastructure, " +
            "enableLessonReset=$enableLessonReset, " +
            "enableUnlimitedLessonReset=$enableUnlimitedLessonReset" +
            ")"
}
