/*
 * Converts UserConfiguration to and from any kotlinx.serialization format as one structure of 49
 * indexed elements. The descriptor fixes each element's name, its index and whether it may be
 * absent. childSerializers lists a serializer for each index in the same order, and deserialize
 * and serialize both address elements by those indexes. Several child serializers come from
 * UserConfiguration.lazyChildSerializers at the matching index. Adding, removing or reordering an
 * element therefore means changing the descriptor, childSerializers, the decode branches and bit
 * masks, the constructor arguments and the encode sequence together.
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
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlin.time.Duration

/**
 * The opt-in is needed because GeneratedSerializer and PluginGeneratedSerialDescriptor are marked
 * as internal kotlinx.serialization API.
 */
@OptIn(InternalSerializationApi::class)
object UserConfigurationSerializer : GeneratedSerializer<UserConfiguration> {
    /**
     * The argument 49 is the element count and must equal the number of addElement calls below. An
     * element's index is its position in that sequence, starting at 0 with userId. The boolean
     * marks the element as optional: 19 are optional (indexes 20, 23, 28 and 33 through 48), and
     * the other 30 are marked required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.rentavo.domain.entities.UserConfiguration", this, 49).apply {
        addElement("userId", false)
        addElement("englishLevels", false)
        addElement("enablePremiumForFree", false)
        addElement("subscriptionPlanId", false)
        addElement("isTester", false)
        addElement("soundClassifierConfigs", false)
        addElement("enableSmoothTransition", false)
        addElement("homeScreenLessonVariant", false)
        addElement("avatarVisemesCacheCapacity", false)
        addElement("keyTakeawayConfiguration", false)
        addElement("hideSeeMoreRolePlay", false)
        addElement("hideSeeMoreReadNTalk", false)
        addElement("isResetLessonEnabled", false)
        addElement("streakConfiguration", false)
        addElement("enablePaywallAvatarBackground", false)
        addElement("streakMilestones", false)
        addElement("streakRepairCost", false)
        addElement("enableAgeRestrictionBlock", false)
        addElement("onboardingScreenComposition", false)
        addElement("enableSuggestions", false)
        // This element is optional, unlike its neighbours at 19 and 21. Serialize guards its write
        // with the default check for index 20, while both neighbours are always written.
        addElement("isResumeChatNewImplEnabled", true)
        addElement("sayInEnglishNativeTexts", false)
        addElement("enableMarketingConsent", false)
        // This element is optional, and serialize treats true as its default. It is therefore
        // omitted only when it is true.
        addElement("enableLessonSoundEffects", true)
        addElement("minimumCompressedRecordingSize", false)
        addElement("enableHandsFreeRollingBuffer", false)
        addElement("paywallCTAFooter", false)
        addElement("leadingSilenceTrimBufferDuration", false)
        // This optional Int is omitted by serialize when it equals 400.
        addElement("energyBasedVadMinRmsThreshold", true)
        addElement("enableBluetoothMicAutoRouting", false)
        addElement("enableParentalConsent", false)
        addElement("enableSmartLanguageList", false)
        addElement("popularLanguages", false)
        // Every element from here through 48 is optional, which matches the run of guarded writes
        // at the end of serialize.
        addElement("allowedLocalizations", true)
        addElement("paywallDismissDiscountValue", true)
        addElement("dismissersDiscount", true)
        addElement("dismissersDiscountArm", true)
        addElement("discountedPaywallDiscountValue", true)
        addElement("discountedPaywall", true)
        addElement("paywallVideoVariant", true)
        addElement("androidDiscountedPaywallPlans", true)
        addElement("contextualPaywallsEnabled", true)
        addElement("ssoValidationInterval", true)
        addElement("lessonGoalsVariant", true)
        addElement("enablePhraseVocabulary", true)
        addElement("rentavoPersonalizationEnabled", true)
        addElement("chatInfrastructure", true)
        addElement("enableLessonReset", true)
        addElement("enableUnlimitedLessonReset", true)
    }

    /**
     * Returns one serializer per element, with position i serving element i of the descriptor. The
     * 11 entries taken from lazyChildSerializers (indexes 7, 9, 13, 18, 26, 32, 36, 39, 40, 43 and
     * 46) use the element index as the array index. Reading index 46 means that array must hold at
     * least 47 entries.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = UserConfiguration.lazyChildSerializers
        // Each type here must agree with the decode and encode calls for the same index. For
        // example, index 8 is Int.serializer() and is read with decodeIntElement, and index 27
        // uses Duration.serializer() in all three places.
        return arrayOf(
            String.serializer(),
            EnglishLevelsSerializer,
            Boolean.serializer(),
            String.serializer(),
            Boolean.serializer(),
            SoundClassifierConfigsSerializer,
            Boolean.serializer(),
            lazySerializers[7].value,
            Int.serializer(),
            lazySerializers[9].value,
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            lazySerializers[13].value,
            Boolean.serializer(),
            StreakMilestonesSerializer,
            Int.serializer(),
            Boolean.serializer(),
            lazySerializers[18].value,
            Boolean.serializer(),
            Boolean.serializer(),
            SayInEnglishNativeTextsSerializer,
            Boolean.serializer(),
            Boolean.serializer(),
            ByteSizeSerializer,
            Boolean.serializer(),
            lazySerializers[26].value,
            Duration.serializer(),
            Int.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            lazySerializers[32].value,
            AllowedLocalizationsSerializer,
            String.serializer(),
            DismissersDiscountConfigSerializer,
            lazySerializers[36].value,
            Int.serializer(),
            PaywallDiscountConfigSerializer,
            lazySerializers[39].value,
            lazySerializers[40].value,
            Boolean.serializer(),
            Duration.serializer(),
            lazySerializers[43].value,
            Boolean.serializer(),
            Boolean.serializer(),
            lazySerializers[46].value,
            Boolean.serializer(),
            Boolean.serializer(),
        )
    }

    /**
     * Reads elements in whatever order decodeElementIndex yields them until DECODE_DONE. Each one
     * is stored in its own local and its index is recorded in a bit mask. All 49 locals and the
     * two masks then go to the UserConfiguration constructor.
     */
    override fun deserialize(decoder: Decoder): UserConfiguration = decoder.decodeStructure(descriptor) {
        // This is the same lazy array as in childSerializers, read here at the same indexes.
        val lazySerializers = UserConfiguration.lazyChildSerializers

        // Locals start as null, false or 0 placeholders, and these are not the element defaults.
        // For example, energyBasedVadMinRmsThreshold starts at 0, although serialize treats 400 as
        // its default. An element that never arrives keeps its placeholder, and its mask bit stays
        // clear.
        var userId: String? = null
        var englishLevels: EnglishLevels? = null
        var enablePremiumForFree = false
        var subscriptionPlanId: String? = null
        var isTester = false
        var soundClassifierConfigs: SoundClassifierConfigs? = null
        var enableSmoothTransition = false
        var homeScreenLessonVariant: LessonVariant? = null
        var avatarVisemesCacheCapacity = 0
        var keyTakeawayConfiguration: KeyTakeawayVariant? = null
        var hideSeeMoreRolePlay = false
        var hideSeeMoreReadNTalk = false
        var isResetLessonEnabled = false
        var streakConfiguration: StreakConfigurationVariant? = null
        var enablePaywallAvatarBackground = false
        var streakMilestones: StreakMilestonesDto? = null
        var streakRepairCost = 0
        var enableAgeRestrictionBlock = false
        var onboardingScreenComposition: List<*>? = null
        var enableSuggestions = false
        var isResumeChatNewImplEnabled = false
        var sayInEnglishNativeTexts: SayInEnglishNativeTexts? = null
        var enableMarketingConsent = false
        var enableLessonSoundEffects = false
        var minimumCompressedRecordingSize: ByteSize? = null
        var enableHandsFreeRollingBuffer = false
        var paywallCTAFooter: PaywallCTAFooterVariants? = null
        var leadingSilenceTrimBufferDuration: Duration? = null
        var energyBasedVadMinRmsThreshold = 0
        var enableBluetoothMicAutoRouting = false
        var enableParentalConsent = false
        var enableSmartLanguageList = false
        var popularLanguages: List<*>? = null
        var allowedLocalizations: AllowedLocalizations? = null
        var paywallDismissDiscountValue: String? = null
        var dismissersDiscount: DismissersDiscountConfig? = null
        var dismissersDiscountArm: DismissersDiscountArm? = null
        var discountedPaywallDiscountValue = 0
        var discountedPaywall: PaywallDiscountConfig? = null
        var paywallVideoVariant: PaywallVideoVariant? = null
        var androidDiscountedPaywallPlans: Map<*, *>? = null
        var contextualPaywallsEnabled = false
        var ssoValidationInterval: Duration? = null
        var lessonGoalsVariant: LessonGoalsVariant? = null
        var enablePhraseVocabulary = false
        var rentavoPersonalizationEnabled = false
        var chatInfrastructure: ChatInfrastructure? = null
        var enableLessonReset = false
        var enableUnlimitedLessonReset = false
        // One bit per element that was present in the input
        var bitMask0 = 0x00000000
        // Element i sets bit i of bitMask0 when i is below 32, and bit i - 32 of bitMask1
        // otherwise, so 49 elements need two Ints. For example, an input holding only userId,
        // isTester and popularLanguages ends with bitMask0 = 0x1 or 0x10 = 0x11 and bitMask1 =
        // 0x1.
        var bitMask1 = 0x00000000

        // Runs until the decoder reports DECODE_DONE. An element repeated in the input is decoded
        // again: later primitive values overwrite earlier ones, and its bit is simply set again.
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    userId = decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x00000001
                }
                1 -> {
                    // The current value, null the first time, is passed as the previous value. A
                    // repeated element is therefore handed whatever was already read for it.
                    englishLevels = decodeSerializableElement(descriptor, 1, EnglishLevelsSerializer, englishLevels)
                    bitMask0 = bitMask0 or 0x00000002
                }
                2 -> {
                    enablePremiumForFree = decodeBooleanElement(descriptor, 2)
                    bitMask0 = bitMask0 or 0x00000004
                }
                3 -> {
                    subscriptionPlanId = decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or 0x00000008
                }
                4 -> {
                    isTester = decodeBooleanElement(descriptor, 4)
                    bitMask0 = bitMask0 or 0x00000010
                }
                5 -> {
                    soundClassifierConfigs = decodeSerializableElement(descriptor, 5, SoundClassifierConfigsSerializer, soundClassifierConfigs)
                    bitMask0 = bitMask0 or 0x00000020
                }
                6 -> {
                    enableSmoothTransition = decodeBooleanElement(descriptor, 6)
                    bitMask0 = bitMask0 or 0x00000040
                }
                7 -> {
                    // The lazy entries are not typed for this element, hence the cast. The index
                    // into lazySerializers equals the element index, 7 here.
                    homeScreenLessonVariant = decodeSerializableElement(descriptor, 7, lazySerializers[7].value as DeserializationStrategy<LessonVariant>, homeScreenLessonVariant)
                    bitMask0 = bitMask0 or 0x00000080
                }
                8 -> {
                    avatarVisemesCacheCapacity = decodeIntElement(descriptor, 8)
                    bitMask0 = bitMask0 or 0x00000100
                }
                9 -> {
                    keyTakeawayConfiguration = decodeSerializableElement(descriptor, 9, lazySerializers[9].value as DeserializationStrategy<KeyTakeawayVariant>, keyTakeawayConfiguration)
                    bitMask0 = bitMask0 or 0x00000200
                }
                10 -> {
                    hideSeeMoreRolePlay = decodeBooleanElement(descriptor, 10)
                    bitMask0 = bitMask0 or 0x00000400
                }
                11 -> {
                    hideSeeMoreReadNTalk = decodeBooleanElement(descriptor, 11)
                    bitMask0 = bitMask0 or 0x00000800
                }
                12 -> {
                    isResetLessonEnabled = decodeBooleanElement(descriptor, 12)
                    bitMask0 = bitMask0 or 0x00001000
                }
                13 -> {
                    streakConfiguration = decodeSerializableElement(descriptor, 13, lazySerializers[13].value as DeserializationStrategy<StreakConfigurationVariant>, streakConfiguration)
                    bitMask0 = bitMask0 or 0x00002000
                }
                14 -> {
                    enablePaywallAvatarBackground = decodeBooleanElement(descriptor, 14)
                    bitMask0 = bitMask0 or 0x00004000
                }
                15 -> {
                    streakMilestones = decodeSerializableElement(descriptor, 15, StreakMilestonesSerializer, streakMilestones)
                    bitMask0 = bitMask0 or 0x00008000
                }
                16 -> {
                    streakRepairCost = decodeIntElement(descriptor, 16)
                    bitMask0 = bitMask0 or 0x00010000
                }
                17 -> {
                    enableAgeRestrictionBlock = decodeBooleanElement(descriptor, 17)
                    bitMask0 = bitMask0 or 0x00020000
                }
                18 -> {
                    onboardingScreenComposition = decodeSerializableElement(descriptor, 18, lazySerializers[18].value as DeserializationStrategy<List<*>>, onboardingScreenComposition)
                    bitMask0 = bitMask0 or 0x00040000
                }
                19 -> {
                    enableSuggestions = decodeBooleanElement(descriptor, 19)
                    bitMask0 = bitMask0 or 0x00080000
                }
                20 -> {
                    isResumeChatNewImplEnabled = decodeBooleanElement(descriptor, 20)
                    bitMask0 = bitMask0 or 0x00100000
                }
                21 -> {
                    sayInEnglishNativeTexts = decodeSerializableElement(descriptor, 21, SayInEnglishNativeTextsSerializer, sayInEnglishNativeTexts)
                    bitMask0 = bitMask0 or 0x00200000
                }
                22 -> {
                    enableMarketingConsent = decodeBooleanElement(descriptor, 22)
                    bitMask0 = bitMask0 or 0x00400000
                }
                23 -> {
                    enableLessonSoundEffects = decodeBooleanElement(descriptor, 23)
                    bitMask0 = bitMask0 or 0x00800000
                }
                24 -> {
                    minimumCompressedRecordingSize = decodeSerializableElement(descriptor, 24, ByteSizeSerializer, minimumCompressedRecordingSize)
                    bitMask0 = bitMask0 or 0x01000000
                }
                25 -> {
                    enableHandsFreeRollingBuffer = decodeBooleanElement(descriptor, 25)
                    bitMask0 = bitMask0 or 0x02000000
                }
                26 -> {
                    paywallCTAFooter = decodeSerializableElement(descriptor, 26, lazySerializers[26].value as DeserializationStrategy<PaywallCTAFooterVariants>, paywallCTAFooter)
                    bitMask0 = bitMask0 or 0x04000000
                }
                27 -> {
                    // Duration has no primitive decode call, so it goes through
                    // decodeSerializableElement with the library's Duration serializer, as element
                    // 42 does.
                    leadingSilenceTrimBufferDuration = decodeSerializableElement(descriptor, 27, Duration.serializer(), leadingSilenceTrimBufferDuration)
                    bitMask0 = bitMask0 or 0x08000000
                }
                28 -> {
                    energyBasedVadMinRmsThreshold = decodeIntElement(descriptor, 28)
                    bitMask0 = bitMask0 or 0x10000000
                }
                29 -> {
                    enableBluetoothMicAutoRouting = decodeBooleanElement(descriptor, 29)
                    bitMask0 = bitMask0 or 0x20000000
                }
                30 -> {
                    enableParentalConsent = decodeBooleanElement(descriptor, 30)
                    bitMask0 = bitMask0 or 0x40000000
                }
                31 -> {
                    enableSmartLanguageList = decodeBooleanElement(descriptor, 31)
                    // The literal 0x80000000 is above Int.MAX_VALUE and so is a Long; toInt()
                    // turns it into the Int sign bit. bitMask0 is therefore negative whenever
                    // element 31 was read, and only its bits are used.
                    bitMask0 = bitMask0 or 0x80000000.toInt()
                }
                32 -> {
                    popularLanguages = decodeSerializableElement(descriptor, 32, lazySerializers[32].value as DeserializationStrategy<List<*>>, popularLanguages)
                    // Element 32 is the first to land in the second mask, at bit 0, and element 48
                    // ends at bit 16 (0x00010000).
                    bitMask1 = bitMask1 or 0x00000001
                }
                33 -> {
                    allowedLocalizations = decodeSerializableElement(descriptor, 33, AllowedLocalizationsSerializer, allowedLocalizations)
                    bitMask1 = bitMask1 or 0x00000002
                }
                34 -> {
                    // Element 34 is read as a plain string, with no comparison against the "20"
                    // that serialize treats as its default.
                    paywallDismissDiscountValue = decodeStringElement(descriptor, 34)
                    bitMask1 = bitMask1 or 0x00000004
                }
                35 -> {
                    dismissersDiscount = decodeSerializableElement(descriptor, 35, DismissersDiscountConfigSerializer, dismissersDiscount)
                    bitMask1 = bitMask1 or 0x00000008
                }
                36 -> {
                    dismissersDiscountArm = decodeSerializableElement(descriptor, 36, lazySerializers[36].value as DeserializationStrategy<DismissersDiscountArm>, dismissersDiscountArm)
                    bitMask1 = bitMask1 or 0x00000010
                }
                37 -> {
                    // Element 37 decodes as an Int. If it is absent, the local stays 0 here,
                    // although serialize treats 20 as its default.
                    discountedPaywallDiscountValue = decodeIntElement(descriptor, 37)
                    bitMask1 = bitMask1 or 0x00000020
                }
                38 -> {
                    discountedPaywall = decodeSerializableElement(descriptor, 38, PaywallDiscountConfigSerializer, discountedPaywall)
                    bitMask1 = bitMask1 or 0x00000040
                }
                39 -> {
                    paywallVideoVariant = decodeSerializableElement(descriptor, 39, lazySerializers[39].value as DeserializationStrategy<PaywallVideoVariant>, paywallVideoVariant)
                    bitMask1 = bitMask1 or 0x00000080
                }
                40 -> {
                    // The cast to Map of unknown key and value types says nothing about the entry
                    // types. Those come from the lazy serializer at index 40.
                    androidDiscountedPaywallPlans = decodeSerializableElement(descriptor, 40, lazySerializers[40].value as DeserializationStrategy<Map<*, *>>, androidDiscountedPaywallPlans)
                    bitMask1 = bitMask1 or 0x00000100
                }
                41 -> {
                    contextualPaywallsEnabled = decodeBooleanElement(descriptor, 41)
                    bitMask1 = bitMask1 or 0x00000200
                }
                42 -> {
                    ssoValidationInterval = decodeSerializableElement(descriptor, 42, Duration.serializer(), ssoValidationInterval)
                    bitMask1 = bitMask1 or 0x00000400
                }
                43 -> {
                    lessonGoalsVariant = decodeSerializableElement(descriptor, 43, lazySerializers[43].value as DeserializationStrategy<LessonGoalsVariant>, lessonGoalsVariant)
                    bitMask1 = bitMask1 or 0x00000800
                }
                44 -> {
                    enablePhraseVocabulary = decodeBooleanElement(descriptor, 44)
                    bitMask1 = bitMask1 or 0x00001000
                }
                45 -> {
                    rentavoPersonalizationEnabled = decodeBooleanElement(descriptor, 45)
                    bitMask1 = bitMask1 or 0x00002000
                }
                46 -> {
                    chatInfrastructure = decodeSerializableElement(descriptor, 46, lazySerializers[46].value as DeserializationStrategy<ChatInfrastructure>, chatInfrastructure)
                    bitMask1 = bitMask1 or 0x00004000
                }
                47 -> {
                    enableLessonReset = decodeBooleanElement(descriptor, 47)
                    bitMask1 = bitMask1 or 0x00008000
                }
                48 -> {
                    enableUnlimitedLessonReset = decodeBooleanElement(descriptor, 48)
                    bitMask1 = bitMask1 or 0x00010000
                }
                // DECODE_DONE ends the structure. Any other index outside 0 to 48 is rejected with
                // UnknownFieldException rather than skipped.
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        // After the two masks, the arguments follow element order. The constructor thus receives
        // which elements were read, alongside values that are still the placeholders above for any
        // absent element.
        UserConfiguration(
            bitMask0,
            bitMask1,
            userId,
            englishLevels,
            enablePremiumForFree,
            subscriptionPlanId,
            isTester,
            soundClassifierConfigs,
            enableSmoothTransition,
            homeScreenLessonVariant,
            avatarVisemesCacheCapacity,
            keyTakeawayConfiguration,
            hideSeeMoreRolePlay,
            hideSeeMoreReadNTalk,
            isResetLessonEnabled,
            streakConfiguration,
            enablePaywallAvatarBackground,
            streakMilestones,
            streakRepairCost,
            enableAgeRestrictionBlock,
            onboardingScreenComposition,
            enableSuggestions,
            isResumeChatNewImplEnabled,
            sayInEnglishNativeTexts,
            enableMarketingConsent,
            enableLessonSoundEffects,
            minimumCompressedRecordingSize,
            enableHandsFreeRollingBuffer,
            paywallCTAFooter,
            leadingSilenceTrimBufferDuration,
            energyBasedVadMinRmsThreshold,
            enableBluetoothMicAutoRouting,
            enableParentalConsent,
            enableSmartLanguageList,
            popularLanguages,
            allowedLocalizations,
            paywallDismissDiscountValue,
            dismissersDiscount,
            dismissersDiscountArm,
            discountedPaywallDiscountValue,
            discountedPaywall,
            paywallVideoVariant,
            androidDiscountedPaywallPlans,
            contextualPaywallsEnabled,
            ssoValidationInterval,
            lessonGoalsVariant,
            enablePhraseVocabulary,
            rentavoPersonalizationEnabled,
            chatInfrastructure,
            enableLessonReset,
            enableUnlimitedLessonReset
        )
    }

    /**
     * Writes elements in index order, 0 through 48, and required elements are always written. Each
     * optional element passes through a check whose first half, shouldEncodeElementDefault, lets
     * the encoder's configuration force the write even when the value equals the literal in the
     * second half.
     */
    override fun serialize(encoder: Encoder, value: UserConfiguration): Unit = encoder.encodeStructure(descriptor) {
        val lazySerializers = UserConfiguration.lazyChildSerializers
        // All 19 optional values, plus userId, are read into locals up front. The order of these
        // reads has no effect on the output, which follows the index order of the encode calls.
        val enableUnlimitedLessonReset = value.enableUnlimitedLessonReset
        val userId = value.userId
        val enableLessonReset = value.enableLessonReset
        val chatInfrastructure = value.chatInfrastructure
        val rentavoPersonalizationEnabled = value.rentavoPersonalizationEnabled
        val enablePhraseVocabulary = value.enablePhraseVocabulary
        val lessonGoalsVariant = value.lessonGoalsVariant
        val ssoValidationInterval = value.ssoValidationInterval
        val contextualPaywallsEnabled = value.contextualPaywallsEnabled
        val androidDiscountedPaywallPlans = value.androidDiscountedPaywallPlans
        val paywallVideoVariant = value.paywallVideoVariant
        val discountedPaywall = value.discountedPaywall
        val discountedPaywallDiscountValue = value.discountedPaywallDiscountValue
        val dismissersDiscountArm = value.dismissersDiscountArm
        val dismissersDiscount = value.dismissersDiscount
        val paywallDismissDiscountValue = value.paywallDismissDiscountValue
        val allowedLocalizations = value.allowedLocalizations
        val energyBasedVadMinRmsThreshold = value.energyBasedVadMinRmsThreshold
        val enableLessonSoundEffects = value.enableLessonSoundEffects
        val isResumeChatNewImplEnabled = value.isResumeChatNewImplEnabled
        encodeStringElement(descriptor, 0, userId)
        // Serializable elements pass the property to the serializer listed at the same index in
        // childSerializers. deserialize uses that same serializer, so both directions share one
        // representation of the value.
        encodeSerializableElement(descriptor, 1, EnglishLevelsSerializer, value.englishLevels)
        encodeBooleanElement(descriptor, 2, value.enablePremiumForFree)
        encodeStringElement(descriptor, 3, value.subscriptionPlanId)
        encodeBooleanElement(descriptor, 4, value.isTester)
        encodeSerializableElement(descriptor, 5, SoundClassifierConfigsSerializer, value.soundClassifierConfigs)
        encodeBooleanElement(descriptor, 6, value.enableSmoothTransition)
        encodeSerializableElement(descriptor, 7, lazySerializers[7].value as KSerializer<LessonVariant>, value.homeScreenLessonVariant)
        encodeIntElement(descriptor, 8, value.avatarVisemesCacheCapacity)
        encodeSerializableElement(descriptor, 9, lazySerializers[9].value as KSerializer<KeyTakeawayVariant>, value.keyTakeawayConfiguration)
        encodeBooleanElement(descriptor, 10, value.hideSeeMoreRolePlay)
        encodeBooleanElement(descriptor, 11, value.hideSeeMoreReadNTalk)
        encodeBooleanElement(descriptor, 12, value.isResetLessonEnabled)
        encodeSerializableElement(descriptor, 13, lazySerializers[13].value as KSerializer<StreakConfigurationVariant>, value.streakConfiguration)
        encodeBooleanElement(descriptor, 14, value.enablePaywallAvatarBackground)
        encodeSerializableElement(descriptor, 15, StreakMilestonesSerializer, value.streakMilestones)
        encodeIntElement(descriptor, 16, value.streakRepairCost)
        encodeBooleanElement(descriptor, 17, value.enableAgeRestrictionBlock)
        // This required list element is always written, even when empty, because no default check
        // guards it.
        encodeSerializableElement(descriptor, 18, lazySerializers[18].value as KSerializer<List<*>>, value.onboardingScreenComposition)
        encodeBooleanElement(descriptor, 19, value.enableSuggestions)
        // Optional elements are written only when they differ from their defaults
        if (shouldEncodeElementDefault(descriptor, 20) || isResumeChatNewImplEnabled) {
            // The default is false: unless defaults are forced, a false value is omitted and only
            // true is written.
            encodeBooleanElement(descriptor, 20, isResumeChatNewImplEnabled)
        }
        encodeSerializableElement(descriptor, 21, SayInEnglishNativeTextsSerializer, value.sayInEnglishNativeTexts)
        encodeBooleanElement(descriptor, 22, value.enableMarketingConsent)
        // The comparison is inverted because this element's default is true. Only false is
        // written, unless defaults are forced.
        if (shouldEncodeElementDefault(descriptor, 23) || !enableLessonSoundEffects) {
            encodeBooleanElement(descriptor, 23, enableLessonSoundEffects)
        }
        encodeSerializableElement(descriptor, 24, ByteSizeSerializer, value.minimumCompressedRecordingSize)
        encodeBooleanElement(descriptor, 25, value.enableHandsFreeRollingBuffer)
        encodeSerializableElement(descriptor, 26, lazySerializers[26].value as KSerializer<PaywallCTAFooterVariants>, value.paywallCTAFooter)
        encodeSerializableElement(descriptor, 27, Duration.serializer(), value.leadingSilenceTrimBufferDuration)
        // The default is 400. For example, a threshold of 400 is omitted and 350 is written,
        // unless the encoder forces defaults.
        if (shouldEncodeElementDefault(descriptor, 28) || energyBasedVadMinRmsThreshold != 400) {
            encodeIntElement(descriptor, 28, energyBasedVadMinRmsThreshold)
        }
        encodeBooleanElement(descriptor, 29, value.enableBluetoothMicAutoRouting)
        encodeBooleanElement(descriptor, 30, value.enableParentalConsent)
        encodeBooleanElement(descriptor, 31, value.enableSmartLanguageList)
        encodeSerializableElement(descriptor, 32, lazySerializers[32].value as KSerializer<List<*>>, value.popularLanguages)
        // The value is compared by equals against a new instance wrapping an empty list. Whether
        // the element is skipped therefore depends on how AllowedLocalizations defines equality.
        if (shouldEncodeElementDefault(descriptor, 33) || allowedLocalizations != AllowedLocalizations(emptyList())) {
            encodeSerializableElement(descriptor, 33, AllowedLocalizationsSerializer, allowedLocalizations)
        }
        // The default here is the string "20", while element 37's default is the Int 20. A value
        // of "20" is omitted and "25" is written.
        if (shouldEncodeElementDefault(descriptor, 34) || paywallDismissDiscountValue != "20") {
            encodeStringElement(descriptor, 34, paywallDismissDiscountValue)
        }
        // The value is compared to DEFAULT with !=, which is equals rather than identity. An equal
        // but separate instance is still omitted, and the same holds for element 38.
        if (shouldEncodeElementDefault(descriptor, 35) || dismissersDiscount != DismissersDiscountConfig.DEFAULT) {
            encodeSerializableElement(descriptor, 35, DismissersDiscountConfigSerializer, dismissersDiscount)
        }
        // Elements 36 and 46 each default to a NOT_IN_EXP constant of their own enum type. Any
        // other constant is written.
        if (shouldEncodeElementDefault(descriptor, 36) || dismissersDiscountArm != DismissersDiscountArm.NOT_IN_EXP) {
            encodeSerializableElement(descriptor, 36, lazySerializers[36].value as KSerializer<DismissersDiscountArm>, dismissersDiscountArm)
        }
        if (shouldEncodeElementDefault(descriptor, 37) || discountedPaywallDiscountValue != 20) {
            encodeIntElement(descriptor, 37, discountedPaywallDiscountValue)
        }
        if (shouldEncodeElementDefault(descriptor, 38) || discountedPaywall != PaywallDiscountConfig.DEFAULT) {
            encodeSerializableElement(descriptor, 38, PaywallDiscountConfigSerializer, discountedPaywall)
        }
        // The default is one fixed PaywallVideoVariant constant, and any other variant is written.
        // Element 43 works the same way with BASELINE.
        if (shouldEncodeElementDefault(descriptor, 39) || paywallVideoVariant != PaywallVideoVariant.SERIOUS_RENTAVO) {
            encodeSerializableElement(descriptor, 39, lazySerializers[39].value as KSerializer<PaywallVideoVariant>, paywallVideoVariant)
        }
        // Map equality ignores the implementation, so any empty map counts as the default and is
        // omitted. A map with even one entry is written.
        if (shouldEncodeElementDefault(descriptor, 40) || androidDiscountedPaywallPlans != emptyMap<Any?, Any?>()) {
            encodeSerializableElement(descriptor, 40, lazySerializers[40].value as KSerializer<Map<*, *>>, androidDiscountedPaywallPlans)
        }
        if (shouldEncodeElementDefault(descriptor, 41) || contextualPaywallsEnabled) {
            encodeBooleanElement(descriptor, 41, contextualPaywallsEnabled)
        }
        // A zero Duration counts as the default. An interval of zero is omitted, and any nonzero
        // one, positive or negative, is written.
        if (shouldEncodeElementDefault(descriptor, 42) || ssoValidationInterval != Duration.ZERO) {
            encodeSerializableElement(descriptor, 42, Duration.serializer(), ssoValidationInterval)
        }
        if (shouldEncodeElementDefault(descriptor, 43) || lessonGoalsVariant != LessonGoalsVariant.BASELINE) {
            encodeSerializableElement(descriptor, 43, lazySerializers[43].value as KSerializer<LessonGoalsVariant>, lessonGoalsVariant)
        }
        // Elements 41, 44, 45, 47 and 48 follow the same false-default pattern as element 20.
        if (shouldEncodeElementDefault(descriptor, 44) || enablePhraseVocabulary) {
            encodeBooleanElement(descriptor, 44, enablePhraseVocabulary)
        }
        if (shouldEncodeElementDefault(descriptor, 45) || rentavoPersonalizationEnabled) {
            encodeBooleanElement(descriptor, 45, rentavoPersonalizationEnabled)
        }
        if (shouldEncodeElementDefault(descriptor, 46) || chatInfrastructure != ChatInfrastructure.NOT_IN_EXP) {
            encodeSerializableElement(descriptor, 46, lazySerializers[46].value as KSerializer<ChatInfrastructure>, chatInfrastructure)
        }
        if (shouldEncodeElementDefault(descriptor, 47) || enableLessonReset) {
            encodeBooleanElement(descriptor, 47, enableLessonReset)
        }
        // This is the last write, element 48. encodeStructure closes the structure after this
        // block returns.
        if (shouldEncodeElementDefault(descriptor, 48) || enableUnlimitedLessonReset) {
            encodeBooleanElement(descriptor, 48, enableUnlimitedLessonReset)
        }
    }
}
