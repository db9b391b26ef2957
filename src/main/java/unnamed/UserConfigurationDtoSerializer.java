/*
 * Converts a UserConfigurationDto to and from any kotlinx.serialization format as a structure of
 * 48 optional, nullable elements. One descriptor, built once in the static initializer, fixes each
 * element's name and index. childSerializers, deserialize and serialize all depend on that index
 * order, so an element's position must agree across the descriptor, the serializer array, the
 * decode switch and the encode calls. Decoding collects values in locals plus two presence masks
 * and passes them all to the DTO constructor. Encoding writes elements in index order and skips
 * null ones unless the encoder asks for defaults.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * GeneratedSerializer adds childSerializers to the descriptor, serialize and deserialize of
 * KSerializer. Callers can therefore learn each element's serializer from that method without
 * decoding any input.
 */
public final class UserConfigurationDtoSerializer implements GeneratedSerializer {
    /**
     * Stateless, so one shared instance is enough. It is also handed to the descriptor constructor
     * in the static block below, which sees a non-null value because static initializers run in
     * textual order and this field is assigned first.
     */
    public static final UserConfigurationDtoSerializer INSTANCE = new UserConfigurationDtoSerializer();
    /**
     * Assigned once in the static block and then only read. All three entry points use it, so they
     * share one set of names and indexes.
     */
    private static final SerialDescriptor descriptor;

    static {
        // The third argument, 48, is the element count and must equal the number of addElement
        // calls that follow. The string is the serial name this type carries in the descriptor.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.response.user_config.UserConfigurationDto",
                INSTANCE, 48);
        // Each addElement call takes the next index in call order, so englishLevels is 0, isTester
        // is 15 and enableUnlimitedLessonReset is 47. The true flag marks the element optional, so
        // input that omits it is not rejected as missing. Inserting or moving a line here shifts
        // every later index, and the same shift must then be made in childSerializers, the decode
        // switch and the encode calls.
        generatedDescriptor.addElement("englishLevels", true);
        generatedDescriptor.addElement("enableFreeAndroidSubscription", true);
        generatedDescriptor.addElement("androidPaywallPlans", true);
        generatedDescriptor.addElement("soundClassifierConfigs", true);
        generatedDescriptor.addElement("androidSmoothTransition", true);
        generatedDescriptor.addElement("homeScreenLessonVariant", true);
        generatedDescriptor.addElement("androidAvatarCache", true);
        generatedDescriptor.addElement("keyTakeawaysConfiguration", true);
        generatedDescriptor.addElement("hideSeeMoreRolePlay", true);
        generatedDescriptor.addElement("hideSeeMoreReadNTalk", true);
        generatedDescriptor.addElement("showResetLessonButton", true);
        generatedDescriptor.addElement("streakConfiguration", true);
        generatedDescriptor.addElement("paywallAvatarBackgroundEnabled", true);
        generatedDescriptor.addElement("streakMilestones", true);
        generatedDescriptor.addElement("streakRepairCost", true);
        generatedDescriptor.addElement("isTester", true);
        generatedDescriptor.addElement("enableAgeRestrictionBlock", true);
        generatedDescriptor.addElement("onboardingScreenCompositionAndroid", true);
        generatedDescriptor.addElement("enableSuggestions", true);
        generatedDescriptor.addElement("isResumeChatNewImplEnabled", true);
        generatedDescriptor.addElement("sayInEnglishNativeTexts", true);
        generatedDescriptor.addElement("enableMarketingConsent", true);
        generatedDescriptor.addElement("enableLessonSoundEffects", true);
        generatedDescriptor.addElement("minimumCompressedRecordingSize", true);
        generatedDescriptor.addElement("enableHandsFreeRollingBuffer", true);
        generatedDescriptor.addElement("paywallCTAFooter", true);
        generatedDescriptor.addElement("leadingSilenceTrimBufferSeconds", true);
        generatedDescriptor.addElement("energyBasedVadMinRmsThreshold", true);
        generatedDescriptor.addElement("enableBluetoothMicAutoRouting", true);
        generatedDescriptor.addElement("enableParentalConsent", true);
        generatedDescriptor.addElement("enableLanguageSelectionSimplifications", true);
        generatedDescriptor.addElement("popularLanguages", true);
        generatedDescriptor.addElement("allowedLocalizations", true);
        generatedDescriptor.addElement("paywallDismissDiscountValue", true);
        generatedDescriptor.addElement("dismissersDiscount", true);
        generatedDescriptor.addElement("dismissersDiscountPeriod", true);
        generatedDescriptor.addElement("discountedPaywallDiscountValue", true);
        generatedDescriptor.addElement("discountedPaywall", true);
        generatedDescriptor.addElement("androidDiscountedPaywallPlans", true);
        generatedDescriptor.addElement("contextualPaywallsEnabled", true);
        generatedDescriptor.addElement("paywallVideo", true);
        generatedDescriptor.addElement("ssoValidationInterval", true);
        generatedDescriptor.addElement("lessonGoals", true);
        generatedDescriptor.addElement("enablePhraseVocabulary", true);
        generatedDescriptor.addElement("postLessonPersonalizationEnabled", true);
        generatedDescriptor.addElement("chatInfrastructure", true);
        generatedDescriptor.addElement("enableLessonReset", true);
        generatedDescriptor.addElement("enableUnlimitedLessonReset", true);
        // Assigned only after all 48 elements are added, and class initialisation finishes before
        // any method can read the field.
        descriptor = generatedDescriptor;
    }

    /**
     * Builds a fresh array on each call with one serializer per element, in descriptor index
     * order. Each entry is wrapped with getNullable because every element may be null. For
     * example, position 6 is nullable Int for androidAvatarCache and position 23 is nullable Long
     * for minimumCompressedRecordingSize, matching the serializers used in the decode cases of the
     * same index.
     */
    @Override
    public final KSerializer[] childSerializers() {
        // Only entries 17, 20, 31 and 38 of this lazy array are read here. getValue builds that
        // serializer on first access and returns the same instance afterwards.
        Lazy[] lazySerializers = UserConfigurationDto.$childSerializers;
        // The first six entries are held in named locals. The remaining 42 are written inline in
        // the return below and must keep the same order.
        KSerializer englishLevels = BuiltinSerializersKt.getNullable(EnglishLevelsDtoSerializer.INSTANCE);
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        KSerializer enableFreeAndroidSubscription = BuiltinSerializersKt.getNullable(booleanSerializer);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer androidPaywallPlans = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer soundClassifierConfigs = BuiltinSerializersKt.getNullable(SoundClassifierConfigSerializer.INSTANCE);
        KSerializer androidSmoothTransition = BuiltinSerializersKt.getNullable(booleanSerializer);
        KSerializer homeScreenLessonVariant = BuiltinSerializersKt.getNullable(stringSerializer);
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // Position k of this array must describe element k. For example, the entry after
        // StreakMilestonesDtoSerializer, which is position 13, is nullable Int for
        // streakRepairCost at position 14, and the four lazy entries sit exactly at positions 17,
        // 20, 31 and 38.
        return new KSerializer[]{englishLevels, enableFreeAndroidSubscription, androidPaywallPlans,
                soundClassifierConfigs, androidSmoothTransition, homeScreenLessonVariant,
                BuiltinSerializersKt.getNullable(intSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(booleanSerializer),
                BuiltinSerializersKt.getNullable(booleanSerializer),
                BuiltinSerializersKt.getNullable(booleanSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(booleanSerializer),
                BuiltinSerializersKt.getNullable(StreakMilestonesDtoSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(intSerializer),
                BuiltinSerializersKt.getNullable(booleanSerializer),
                BuiltinSerializersKt.getNullable(booleanSerializer),
                BuiltinSerializersKt.getNullable((KSerializer) lazySerializers[17].getValue()),
                BuiltinSerializersKt.getNullable(booleanSerializer),
                BuiltinSerializersKt.getNullable(booleanSerializer),
                BuiltinSerializersKt.getNullable((KSerializer) lazySerializers[20].getValue()),
                BuiltinSerializersKt.getNullable(booleanSerializer),
                BuiltinSerializersKt.getNullable(booleanSerializer),
                BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(booleanSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(intSerializer),
                BuiltinSerializersKt.getNullable(intSerializer),
                BuiltinSerializersKt.getNullable(booleanSerializer),
                BuiltinSerializersKt.getNullable(booleanSerializer),
                BuiltinSerializersKt.getNullable(booleanSerializer),
                BuiltinSerializersKt.getNullable((KSerializer) lazySerializers[31].getValue()),
                BuiltinSerializersKt.getNullable(AllowedLocalizationsDtoSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(DismissersDiscountSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(intSerializer),
                BuiltinSerializersKt.getNullable(DiscountedPaywallSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable((KSerializer) lazySerializers[38].getValue()),
                BuiltinSerializersKt.getNullable(booleanSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(intSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(booleanSerializer),
                BuiltinSerializersKt.getNullable(booleanSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(booleanSerializer),
                BuiltinSerializersKt.getNullable(booleanSerializer)};
    }

    /**
     * Reads elements in whatever order the decoder reports them. It keeps the latest value for
     * each element in a local and sets that element's presence bit, then builds the DTO once the
     * decoder signals the end. Elements never seen stay null with their bit clear.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = UserConfigurationDtoSerializer.descriptor;
        // beginStructure must come before any decodeElementIndex call and is paired with
        // endStructure after the loop. It uses the static descriptor so that the indexes agree
        // with those written by serialize.
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // The same lazy array used by childSerializers. Entries 17 and 31 decode Lists and entries
        // 20 and 38 decode Maps.
        Lazy[] lazySerializers = UserConfigurationDto.$childSerializers;
        // Bit masks of the elements present in the input: fields 0..31 and 32..47.
        int seenMask0 = 0;
        int seenMask1 = 0;
        // Every local starts null. An element missing from the input leaves its local null, just
        // as an explicit null value does, so the masks are the only record in this method of which
        // elements actually appeared.
        EnglishLevelsDto englishLevels = null;
        Boolean enableFreeAndroidSubscription = null;
        String androidPaywallPlans = null;
        SoundClassifierConfig soundClassifierConfigs = null;
        Boolean androidSmoothTransition = null;
        String homeScreenLessonVariant = null;
        Integer androidAvatarCache = null;
        String keyTakeawaysConfiguration = null;
        Boolean hideSeeMoreRolePlay = null;
        Boolean hideSeeMoreReadNTalk = null;
        Boolean showResetLessonButton = null;
        String streakConfiguration = null;
        Boolean paywallAvatarBackgroundEnabled = null;
        StreakMilestonesDto streakMilestones = null;
        Integer streakRepairCost = null;
        Boolean isTester = null;
        Boolean enableAgeRestrictionBlock = null;
        List onboardingScreenCompositionAndroid = null;
        Boolean enableSuggestions = null;
        Boolean isResumeChatNewImplEnabled = null;
        Map sayInEnglishNativeTexts = null;
        Boolean enableMarketingConsent = null;
        Boolean enableLessonSoundEffects = null;
        Long minimumCompressedRecordingSize = null;
        Boolean enableHandsFreeRollingBuffer = null;
        String paywallCTAFooter = null;
        Integer leadingSilenceTrimBufferSeconds = null;
        Integer energyBasedVadMinRmsThreshold = null;
        Boolean enableBluetoothMicAutoRouting = null;
        Boolean enableParentalConsent = null;
        Boolean enableLanguageSelectionSimplifications = null;
        List popularLanguages = null;
        AllowedLocalizationsDto allowedLocalizations = null;
        String paywallDismissDiscountValue = null;
        DismissersDiscount dismissersDiscount = null;
        String dismissersDiscountPeriod = null;
        Integer discountedPaywallDiscountValue = null;
        DiscountedPaywall discountedPaywall = null;
        Map androidDiscountedPaywallPlans = null;
        Boolean contextualPaywallsEnabled = null;
        String paywallVideo = null;
        Integer ssoValidationInterval = null;
        String lessonGoals = null;
        Boolean enablePhraseVocabulary = null;
        Boolean postLessonPersonalizationEnabled = null;
        String chatInfrastructure = null;
        Boolean enableLessonReset = null;
        Boolean enableUnlimitedLessonReset = null;
        // Only the end marker clears this flag. The unknown-index path leaves the method directly
        // instead of ending the loop.
        boolean reading = true;
        while (reading) {
            // Returns a descriptor index from 0 to 47, CompositeDecoder.DECODE_DONE (-1) when no
            // elements remain, or another negative code such as UNKNOWN_NAME (-3) for a key
            // outside the descriptor, which falls to the default case.
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                // -1 is CompositeDecoder.DECODE_DONE, the only way out of the loop that still
                // builds a DTO.
                case -1:
                    reading = false;
                    break;
                case 0:
                    // The current local is passed as previousValue. If a key appears twice, the
                    // decoder receives the first result, and the local takes whatever the second
                    // decode returns.
                    englishLevels = (EnglishLevelsDto) composite.decodeNullableSerializableElement(descriptor, 0, EnglishLevelsDtoSerializer.INSTANCE, englishLevels);
                    // For k below 32, bit k of seenMask0 marks element k. Element 0 sets 1,
                    // element 4 sets 0x10 (1 << 4) and element 17 sets 0x20000 (1 << 17). Because
                    // OR is idempotent, a repeated key leaves the mask unchanged.
                    seenMask0 |= 1;
                    break;
                case 1:
                    // Boolean elements decode through the shared BooleanSerializer. A JSON null,
                    // for instance, still counts as present and sets bit 1 while leaving the local
                    // null.
                    enableFreeAndroidSubscription = (Boolean) composite.decodeNullableSerializableElement(descriptor, 1, BooleanSerializer.INSTANCE, enableFreeAndroidSubscription);
                    seenMask0 |= 2;
                    break;
                case 2:
                    androidPaywallPlans = (String) composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, androidPaywallPlans);
                    seenMask0 |= 4;
                    break;
                case 3:
                    soundClassifierConfigs = (SoundClassifierConfig) composite.decodeNullableSerializableElement(descriptor, 3, SoundClassifierConfigSerializer.INSTANCE, soundClassifierConfigs);
                    seenMask0 |= 8;
                    break;
                case 4:
                    androidSmoothTransition = (Boolean) composite.decodeNullableSerializableElement(descriptor, 4, BooleanSerializer.INSTANCE, androidSmoothTransition);
                    seenMask0 |= 0x10;
                    break;
                case 5:
                    homeScreenLessonVariant = (String) composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, homeScreenLessonVariant);
                    seenMask0 |= 0x20;
                    break;
                case 6:
                    // androidAvatarCache uses IntSerializer here and nullable Int at position 6 of
                    // childSerializers, so the two must be changed together.
                    androidAvatarCache = (Integer) composite.decodeNullableSerializableElement(descriptor, 6, IntSerializer.INSTANCE, androidAvatarCache);
                    seenMask0 |= 0x40;
                    break;
                case 7:
                    keyTakeawaysConfiguration = (String) composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, keyTakeawaysConfiguration);
                    seenMask0 |= 0x80;
                    break;
                case 8:
                    hideSeeMoreRolePlay = (Boolean) composite.decodeNullableSerializableElement(descriptor, 8, BooleanSerializer.INSTANCE, hideSeeMoreRolePlay);
                    seenMask0 |= 0x100;
                    break;
                case 9:
                    hideSeeMoreReadNTalk = (Boolean) composite.decodeNullableSerializableElement(descriptor, 9, BooleanSerializer.INSTANCE, hideSeeMoreReadNTalk);
                    seenMask0 |= 0x200;
                    break;
                case 10:
                    showResetLessonButton = (Boolean) composite.decodeNullableSerializableElement(descriptor, 10, BooleanSerializer.INSTANCE, showResetLessonButton);
                    seenMask0 |= 0x400;
                    break;
                case 11:
                    streakConfiguration = (String) composite.decodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, streakConfiguration);
                    seenMask0 |= 0x800;
                    break;
                case 12:
                    paywallAvatarBackgroundEnabled = (Boolean) composite.decodeNullableSerializableElement(descriptor, 12, BooleanSerializer.INSTANCE, paywallAvatarBackgroundEnabled);
                    seenMask0 |= 0x1000;
                    break;
                case 13:
                    streakMilestones = (StreakMilestonesDto) composite.decodeNullableSerializableElement(descriptor, 13, StreakMilestonesDtoSerializer.INSTANCE, streakMilestones);
                    seenMask0 |= 0x2000;
                    break;
                case 14:
                    streakRepairCost = (Integer) composite.decodeNullableSerializableElement(descriptor, 14, IntSerializer.INSTANCE, streakRepairCost);
                    seenMask0 |= 0x4000;
                    break;
                case 15:
                    isTester = (Boolean) composite.decodeNullableSerializableElement(descriptor, 15, BooleanSerializer.INSTANCE, isTester);
                    seenMask0 |= 0x8000;
                    break;
                case 16:
                    enableAgeRestrictionBlock = (Boolean) composite.decodeNullableSerializableElement(descriptor, 16, BooleanSerializer.INSTANCE, enableAgeRestrictionBlock);
                    seenMask0 |= 0x10000;
                    break;
                case 17:
                    // Element 17 has no fixed serializer in this file. Its List serializer is lazy
                    // entry 17, cast to DeserializationStrategy, and it is the same object
                    // childSerializers reports for position 17.
                    onboardingScreenCompositionAndroid = (List) composite.decodeNullableSerializableElement(descriptor, 17, (DeserializationStrategy) lazySerializers[17].getValue(), onboardingScreenCompositionAndroid);
                    seenMask0 |= 0x20000;
                    break;
                case 18:
                    enableSuggestions = (Boolean) composite.decodeNullableSerializableElement(descriptor, 18, BooleanSerializer.INSTANCE, enableSuggestions);
                    seenMask0 |= 0x40000;
                    break;
                case 19:
                    isResumeChatNewImplEnabled = (Boolean) composite.decodeNullableSerializableElement(descriptor, 19, BooleanSerializer.INSTANCE, isResumeChatNewImplEnabled);
                    seenMask0 |= 0x80000;
                    break;
                case 20:
                    // Element 20 decodes a Map through lazy entry 20. The raw Map type is all this
                    // method knows about its keys and values.
                    sayInEnglishNativeTexts = (Map) composite.decodeNullableSerializableElement(descriptor, 20, (DeserializationStrategy) lazySerializers[20].getValue(), sayInEnglishNativeTexts);
                    seenMask0 |= 0x100000;
                    break;
                case 21:
                    enableMarketingConsent = (Boolean) composite.decodeNullableSerializableElement(descriptor, 21, BooleanSerializer.INSTANCE, enableMarketingConsent);
                    seenMask0 |= 0x200000;
                    break;
                case 22:
                    enableLessonSoundEffects = (Boolean) composite.decodeNullableSerializableElement(descriptor, 22, BooleanSerializer.INSTANCE, enableLessonSoundEffects);
                    seenMask0 |= 0x400000;
                    break;
                case 23:
                    // The only Long element. Its decode must stay on LongSerializer to match
                    // position 23 of childSerializers and the encode call for index 23.
                    minimumCompressedRecordingSize = (Long) composite.decodeNullableSerializableElement(descriptor, 23, LongSerializer.INSTANCE, minimumCompressedRecordingSize);
                    seenMask0 |= 0x800000;
                    break;
                case 24:
                    enableHandsFreeRollingBuffer = (Boolean) composite.decodeNullableSerializableElement(descriptor, 24, BooleanSerializer.INSTANCE, enableHandsFreeRollingBuffer);
                    seenMask0 |= 0x1000000;
                    break;
                case 25:
                    paywallCTAFooter = (String) composite.decodeNullableSerializableElement(descriptor, 25, StringSerializer.INSTANCE, paywallCTAFooter);
                    seenMask0 |= 0x2000000;
                    break;
                case 26:
                    leadingSilenceTrimBufferSeconds = (Integer) composite.decodeNullableSerializableElement(descriptor, 26, IntSerializer.INSTANCE, leadingSilenceTrimBufferSeconds);
                    seenMask0 |= 0x4000000;
                    break;
                case 27:
                    energyBasedVadMinRmsThreshold = (Integer) composite.decodeNullableSerializableElement(descriptor, 27, IntSerializer.INSTANCE, energyBasedVadMinRmsThreshold);
                    seenMask0 |= 0x8000000;
                    break;
                case 28:
                    enableBluetoothMicAutoRouting = (Boolean) composite.decodeNullableSerializableElement(descriptor, 28, BooleanSerializer.INSTANCE, enableBluetoothMicAutoRouting);
                    seenMask0 |= 0x10000000;
                    break;
                case 29:
                    enableParentalConsent = (Boolean) composite.decodeNullableSerializableElement(descriptor, 29, BooleanSerializer.INSTANCE, enableParentalConsent);
                    seenMask0 |= 0x20000000;
                    break;
                case 30:
                    enableLanguageSelectionSimplifications = (Boolean) composite.decodeNullableSerializableElement(descriptor, 30, BooleanSerializer.INSTANCE, enableLanguageSelectionSimplifications);
                    seenMask0 |= 0x40000000;
                    break;
                case 31:
                    popularLanguages = (List) composite.decodeNullableSerializableElement(descriptor, 31, (DeserializationStrategy) lazySerializers[31].getValue(), popularLanguages);
                    // Element 31 sets the sign bit, because 0x80000000 is 1 << 31, so seenMask0
                    // becomes negative whenever popularLanguages is present. It is still one bit
                    // among 32, and the constructor receives the raw int.
                    seenMask0 |= 0x80000000;
                    break;
                case 32:
                    // From element 32 on, bits go into seenMask1 at position index minus 32.
                    // allowedLocalizations (32) sets 1 and is the first element counted in the
                    // second mask.
                    allowedLocalizations = (AllowedLocalizationsDto) composite.decodeNullableSerializableElement(descriptor, 32, AllowedLocalizationsDtoSerializer.INSTANCE, allowedLocalizations);
                    seenMask1 |= 1;
                    break;
                case 33:
                    paywallDismissDiscountValue = (String) composite.decodeNullableSerializableElement(descriptor, 33, StringSerializer.INSTANCE, paywallDismissDiscountValue);
                    seenMask1 |= 2;
                    break;
                case 34:
                    dismissersDiscount = (DismissersDiscount) composite.decodeNullableSerializableElement(descriptor, 34, DismissersDiscountSerializer.INSTANCE, dismissersDiscount);
                    seenMask1 |= 4;
                    break;
                case 35:
                    dismissersDiscountPeriod = (String) composite.decodeNullableSerializableElement(descriptor, 35, StringSerializer.INSTANCE, dismissersDiscountPeriod);
                    seenMask1 |= 8;
                    break;
                case 36:
                    // discountedPaywallDiscountValue (36) sets bit 4, which is 0x10, in seenMask1.
                    discountedPaywallDiscountValue = (Integer) composite.decodeNullableSerializableElement(descriptor, 36, IntSerializer.INSTANCE, discountedPaywallDiscountValue);
                    seenMask1 |= 0x10;
                    break;
                case 37:
                    discountedPaywall = (DiscountedPaywall) composite.decodeNullableSerializableElement(descriptor, 37, DiscountedPaywallSerializer.INSTANCE, discountedPaywall);
                    seenMask1 |= 0x20;
                    break;
                case 38:
                    // Element 38, like 17, 20 and 31, takes its serializer from the lazy array.
                    // androidDiscountedPaywallPlans sets bit 6 of seenMask1, which is 0x40.
                    androidDiscountedPaywallPlans = (Map) composite.decodeNullableSerializableElement(descriptor, 38, (DeserializationStrategy) lazySerializers[38].getValue(), androidDiscountedPaywallPlans);
                    seenMask1 |= 0x40;
                    break;
                case 39:
                    contextualPaywallsEnabled = (Boolean) composite.decodeNullableSerializableElement(descriptor, 39, BooleanSerializer.INSTANCE, contextualPaywallsEnabled);
                    seenMask1 |= 0x80;
                    break;
                case 40:
                    paywallVideo = (String) composite.decodeNullableSerializableElement(descriptor, 40, StringSerializer.INSTANCE, paywallVideo);
                    seenMask1 |= 0x100;
                    break;
                case 41:
                    // ssoValidationInterval (41) sets bit 9 of seenMask1, which is 0x200. Because
                    // the highest element is 47, seenMask1 uses at most its low 16 bits.
                    ssoValidationInterval = (Integer) composite.decodeNullableSerializableElement(descriptor, 41, IntSerializer.INSTANCE, ssoValidationInterval);
                    seenMask1 |= 0x200;
                    break;
                case 42:
                    lessonGoals = (String) composite.decodeNullableSerializableElement(descriptor, 42, StringSerializer.INSTANCE, lessonGoals);
                    seenMask1 |= 0x400;
                    break;
                case 43:
                    enablePhraseVocabulary = (Boolean) composite.decodeNullableSerializableElement(descriptor, 43, BooleanSerializer.INSTANCE, enablePhraseVocabulary);
                    seenMask1 |= 0x800;
                    break;
                case 44:
                    postLessonPersonalizationEnabled = (Boolean) composite.decodeNullableSerializableElement(descriptor, 44, BooleanSerializer.INSTANCE, postLessonPersonalizationEnabled);
                    seenMask1 |= 0x1000;
                    break;
                case 45:
                    chatInfrastructure = (String) composite.decodeNullableSerializableElement(descriptor, 45, StringSerializer.INSTANCE, chatInfrastructure);
                    seenMask1 |= 0x2000;
                    break;
                case 46:
                    enableLessonReset = (Boolean) composite.decodeNullableSerializableElement(descriptor, 46, BooleanSerializer.INSTANCE, enableLessonReset);
                    seenMask1 |= 0x4000;
                    break;
                case 47:
                    // The last element, 47, sets 0x8000 (1 << 15). An input carrying every element
                    // leaves seenMask0 at -1, all 32 bits set, and seenMask1 at 0xFFFF.
                    enableUnlimitedLessonReset = (Boolean) composite.decodeNullableSerializableElement(descriptor, 47, BooleanSerializer.INSTANCE, enableUnlimitedLessonReset);
                    seenMask1 |= 0x8000;
                    break;
                default:
                    // Any index outside 0 to 47 other than -1 goes to
                    // SerializationErrors.unknownField with that index. If that call returns, the
                    // method returns null and no DTO is built.
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        // Reached only after DECODE_DONE. It closes the structure opened by beginStructure so the
        // decoder can complete its own bookkeeping before the DTO is built.
        composite.endStructure(descriptor);
        // The two masks come first, then the 48 values in element order. The arguments are
        // positional, so swapping two values of the same type, such as two Booleans, would still
        // compile while assigning the wrong fields. For example, input holding only isTester and
        // paywallVideo yields seenMask0 = 0x8000, seenMask1 = 0x100 (1 << 8) and null for every
        // other value.
        return new UserConfigurationDto(seenMask0, seenMask1, englishLevels, enableFreeAndroidSubscription,
                androidPaywallPlans, soundClassifierConfigs, androidSmoothTransition, homeScreenLessonVariant,
                androidAvatarCache, keyTakeawaysConfiguration, hideSeeMoreRolePlay, hideSeeMoreReadNTalk,
                showResetLessonButton, streakConfiguration, paywallAvatarBackgroundEnabled, streakMilestones,
                streakRepairCost, isTester, enableAgeRestrictionBlock, onboardingScreenCompositionAndroid,
                enableSuggestions, isResumeChatNewImplEnabled, sayInEnglishNativeTexts, enableMarketingConsent,
                enableLessonSoundEffects, minimumCompressedRecordingSize, enableHandsFreeRollingBuffer,
                paywallCTAFooter, leadingSilenceTrimBufferSeconds, energyBasedVadMinRmsThreshold,
                enableBluetoothMicAutoRouting, enableParentalConsent, enableLanguageSelectionSimplifications,
                popularLanguages, allowedLocalizations, paywallDismissDiscountValue, dismissersDiscount,
                dismissersDiscountPeriod, discountedPaywallDiscountValue, discountedPaywall,
                androidDiscountedPaywallPlans, contextualPaywallsEnabled, paywallVideo, ssoValidationInterval,
                lessonGoals, enablePhraseVocabulary, postLessonPersonalizationEnabled, chatInfrastructure,
                enableLessonReset, enableUnlimitedLessonReset);
    }

    /**
     * Returns the one static descriptor, so callers see the same element names, indexes and
     * optional flags that the other methods use.
     */
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Writes the DTO's fields in index order from 0 to 47 between beginStructure and endStructure.
     * obj must be a UserConfigurationDto, or the cast throws ClassCastException before anything is
     * written.
     */
    @Override
    public final void serialize(Encoder encoder, Object obj) {
        UserConfigurationDto dto = (UserConfigurationDto) obj;
        SerialDescriptor descriptor = UserConfigurationDtoSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Only entries 17, 20, 31 and 38 are read, for the two List and two Map fields. They are
        // cast to KSerializer, whereas deserialize casts the same entries to
        // DeserializationStrategy.
        Lazy[] lazySerializers = UserConfigurationDto.$childSerializers;
        // Each element is written when the encoder asks for defaults or the field is non-null, and
        // is otherwise left out. For example, with shouldEncodeDefaults false and only isTester
        // set, just element 15 is emitted. With it true, all 48 elements are written and null
        // fields are encoded as nulls. shouldEncodeDefaults is asked again for every element.
        if (composite.shouldEncodeDefaults(descriptor) || dto.englishLevels != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, EnglishLevelsDtoSerializer.INSTANCE, dto.englishLevels);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.enableFreeAndroidSubscription != null) {
            // The index argument must be the descriptor index of the field read. Passing 2 here
            // would write the Boolean under the androidPaywallPlans name.
            composite.encodeNullableSerializableElement(descriptor, 1, BooleanSerializer.INSTANCE, dto.enableFreeAndroidSubscription);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.androidPaywallPlans != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, dto.androidPaywallPlans);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.soundClassifierConfigs != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, SoundClassifierConfigSerializer.INSTANCE, dto.soundClassifierConfigs);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.androidSmoothTransition != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, BooleanSerializer.INSTANCE, dto.androidSmoothTransition);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.homeScreenLessonVariant != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, dto.homeScreenLessonVariant);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.androidAvatarCache != null) {
            // The serializer passed must match childSerializers position 6, nullable Int, or a
            // format that checks element types would see a mismatch between the descriptor's
            // children and the written value.
            composite.encodeNullableSerializableElement(descriptor, 6, IntSerializer.INSTANCE, dto.androidAvatarCache);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.keyTakeawaysConfiguration != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, dto.keyTakeawaysConfiguration);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.hideSeeMoreRolePlay != null) {
            composite.encodeNullableSerializableElement(descriptor, 8, BooleanSerializer.INSTANCE, dto.hideSeeMoreRolePlay);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.hideSeeMoreReadNTalk != null) {
            composite.encodeNullableSerializableElement(descriptor, 9, BooleanSerializer.INSTANCE, dto.hideSeeMoreReadNTalk);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.showResetLessonButton != null) {
            composite.encodeNullableSerializableElement(descriptor, 10, BooleanSerializer.INSTANCE, dto.showResetLessonButton);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.streakConfiguration != null) {
            composite.encodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, dto.streakConfiguration);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.paywallAvatarBackgroundEnabled != null) {
            composite.encodeNullableSerializableElement(descriptor, 12, BooleanSerializer.INSTANCE, dto.paywallAvatarBackgroundEnabled);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.streakMilestones != null) {
            composite.encodeNullableSerializableElement(descriptor, 13, StreakMilestonesDtoSerializer.INSTANCE, dto.streakMilestones);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.streakRepairCost != null) {
            composite.encodeNullableSerializableElement(descriptor, 14, IntSerializer.INSTANCE, dto.streakRepairCost);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.isTester != null) {
            composite.encodeNullableSerializableElement(descriptor, 15, BooleanSerializer.INSTANCE, dto.isTester);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.enableAgeRestrictionBlock != null) {
            composite.encodeNullableSerializableElement(descriptor, 16, BooleanSerializer.INSTANCE, dto.enableAgeRestrictionBlock);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.onboardingScreenCompositionAndroid != null) {
            // Uses the same lazy entry 17 as deserialize and childSerializers, so all three agree
            // on how the onboarding list is written.
            composite.encodeNullableSerializableElement(descriptor, 17, (KSerializer) lazySerializers[17].getValue(), dto.onboardingScreenCompositionAndroid);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.enableSuggestions != null) {
            composite.encodeNullableSerializableElement(descriptor, 18, BooleanSerializer.INSTANCE, dto.enableSuggestions);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.isResumeChatNewImplEnabled != null) {
            composite.encodeNullableSerializableElement(descriptor, 19, BooleanSerializer.INSTANCE, dto.isResumeChatNewImplEnabled);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.sayInEnglishNativeTexts != null) {
            composite.encodeNullableSerializableElement(descriptor, 20, (KSerializer) lazySerializers[20].getValue(), dto.sayInEnglishNativeTexts);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.enableMarketingConsent != null) {
            composite.encodeNullableSerializableElement(descriptor, 21, BooleanSerializer.INSTANCE, dto.enableMarketingConsent);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.enableLessonSoundEffects != null) {
            composite.encodeNullableSerializableElement(descriptor, 22, BooleanSerializer.INSTANCE, dto.enableLessonSoundEffects);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.minimumCompressedRecordingSize != null) {
            // Writes the only Long element, index 23, through LongSerializer, mirroring the decode
            // case for 23.
            composite.encodeNullableSerializableElement(descriptor, 23, LongSerializer.INSTANCE, dto.minimumCompressedRecordingSize);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.enableHandsFreeRollingBuffer != null) {
            composite.encodeNullableSerializableElement(descriptor, 24, BooleanSerializer.INSTANCE, dto.enableHandsFreeRollingBuffer);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.paywallCTAFooter != null) {
            composite.encodeNullableSerializableElement(descriptor, 25, StringSerializer.INSTANCE, dto.paywallCTAFooter);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.leadingSilenceTrimBufferSeconds != null) {
            composite.encodeNullableSerializableElement(descriptor, 26, IntSerializer.INSTANCE, dto.leadingSilenceTrimBufferSeconds);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.energyBasedVadMinRmsThreshold != null) {
            composite.encodeNullableSerializableElement(descriptor, 27, IntSerializer.INSTANCE, dto.energyBasedVadMinRmsThreshold);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.enableBluetoothMicAutoRouting != null) {
            composite.encodeNullableSerializableElement(descriptor, 28, BooleanSerializer.INSTANCE, dto.enableBluetoothMicAutoRouting);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.enableParentalConsent != null) {
            composite.encodeNullableSerializableElement(descriptor, 29, BooleanSerializer.INSTANCE, dto.enableParentalConsent);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.enableLanguageSelectionSimplifications != null) {
            composite.encodeNullableSerializableElement(descriptor, 30, BooleanSerializer.INSTANCE, dto.enableLanguageSelectionSimplifications);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.popularLanguages != null) {
            // popularLanguages is 31 and allowedLocalizations is 32. The decode masks split
            // between these two indexes, but encoding has no masks and simply continues the single
            // sequence.
            composite.encodeNullableSerializableElement(descriptor, 31, (KSerializer) lazySerializers[31].getValue(), dto.popularLanguages);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.allowedLocalizations != null) {
            composite.encodeNullableSerializableElement(descriptor, 32, AllowedLocalizationsDtoSerializer.INSTANCE, dto.allowedLocalizations);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.paywallDismissDiscountValue != null) {
            composite.encodeNullableSerializableElement(descriptor, 33, StringSerializer.INSTANCE, dto.paywallDismissDiscountValue);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.dismissersDiscount != null) {
            composite.encodeNullableSerializableElement(descriptor, 34, DismissersDiscountSerializer.INSTANCE, dto.dismissersDiscount);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.dismissersDiscountPeriod != null) {
            composite.encodeNullableSerializableElement(descriptor, 35, StringSerializer.INSTANCE, dto.dismissersDiscountPeriod);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.discountedPaywallDiscountValue != null) {
            composite.encodeNullableSerializableElement(descriptor, 36, IntSerializer.INSTANCE, dto.discountedPaywallDiscountValue);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.discountedPaywall != null) {
            composite.encodeNullableSerializableElement(descriptor, 37, DiscountedPaywallSerializer.INSTANCE, dto.discountedPaywall);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.androidDiscountedPaywallPlans != null) {
            // Element 38 is a Map written through lazy entry 38. A null Map is skipped unless
            // defaults are being encoded.
            composite.encodeNullableSerializableElement(descriptor, 38, (KSerializer) lazySerializers[38].getValue(), dto.androidDiscountedPaywallPlans);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.contextualPaywallsEnabled != null) {
            composite.encodeNullableSerializableElement(descriptor, 39, BooleanSerializer.INSTANCE, dto.contextualPaywallsEnabled);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.paywallVideo != null) {
            composite.encodeNullableSerializableElement(descriptor, 40, StringSerializer.INSTANCE, dto.paywallVideo);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.ssoValidationInterval != null) {
            composite.encodeNullableSerializableElement(descriptor, 41, IntSerializer.INSTANCE, dto.ssoValidationInterval);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.lessonGoals != null) {
            composite.encodeNullableSerializableElement(descriptor, 42, StringSerializer.INSTANCE, dto.lessonGoals);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.enablePhraseVocabulary != null) {
            composite.encodeNullableSerializableElement(descriptor, 43, BooleanSerializer.INSTANCE, dto.enablePhraseVocabulary);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.postLessonPersonalizationEnabled != null) {
            composite.encodeNullableSerializableElement(descriptor, 44, BooleanSerializer.INSTANCE, dto.postLessonPersonalizationEnabled);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.chatInfrastructure != null) {
            composite.encodeNullableSerializableElement(descriptor, 45, StringSerializer.INSTANCE, dto.chatInfrastructure);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.enableLessonReset != null) {
            composite.encodeNullableSerializableElement(descriptor, 46, BooleanSerializer.INSTANCE, dto.enableLessonReset);
        }
        if (composite.shouldEncodeDefaults(descriptor) || dto.enableUnlimitedLessonReset != null) {
            // Element 47 is the last one written. Adding an element means adding a matching block
            // here, a descriptor entry, a childSerializers entry and a decode case.
            composite.encodeNullableSerializableElement(descriptor, 47, BooleanSerializer.INSTANCE, dto.enableUnlimitedLessonReset);
        }
        // Closes the structure opened at the start, after every written element.
        composite.endStructure(descriptor);
    }
}
