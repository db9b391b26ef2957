/*
 * Converts OnboardingInfoEntity to and from kotlinx.serialization formats as a structure of 25
 * named elements. A shared descriptor fixes each element's name and index, and childSerializers
 * lists one serializer per index. deserialize reads elements in whatever order the decoder yields
 * them while recording which ones appeared in a bit mask, and serialize writes them back in index
 * order, skipping unset values. The element list, the serializer array and both the decode switch
 * and the encode sequence must keep the same order, since all four address fields by the same
 * index.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class OnboardingInfoEntitySerializer implements PluginGeneratedSerializer {
    /**
     * INSTANCE is declared before the static block, so it is already set when the descriptor is
     * built with it.
     */
    public static final OnboardingInfoEntitySerializer INSTANCE = new OnboardingInfoEntitySerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The last argument, 25, is the element count and must equal the number of addElement
        // calls below.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.domain.entities.OnboardingInfoEntity", INSTANCE, 25);
        // Each true marks the element optional, so input may omit it; the order of these calls
        // gives the indices 0 to 24 used everywhere else.
        generatedDescriptor.addElement("acquisitionSources", true);
        generatedDescriptor.addElement("ageRange", true);
        generatedDescriptor.addElement("ageRestricted", true);
        generatedDescriptor.addElement("completedOnboarding", true);
        generatedDescriptor.addElement("dailyPracticeTime", true);
        generatedDescriptor.addElement("email", true);
        generatedDescriptor.addElement("fullName", true);
        generatedDescriptor.addElement("havePriorSubscriptions", true);
        generatedDescriptor.addElement("isFirstDay", true);
        generatedDescriptor.addElement("multiplePlansOnDevice", true);
        generatedDescriptor.addElement("nativeLanguage", true);
        generatedDescriptor.addElement("picture", true);
        generatedDescriptor.addElement("pushNotificationsEnabled", true);
        generatedDescriptor.addElement("selfEvalLevel", true);
        generatedDescriptor.addElement("subscription", true);
        generatedDescriptor.addElement("userGoalVerticals", true);
        generatedDescriptor.addElement("userId", true);
        generatedDescriptor.addElement("userInterests", true);
        generatedDescriptor.addElement("userType", true);
        generatedDescriptor.addElement("mainChallenge", true);
        generatedDescriptor.addElement("dailySpeakingGoal", true);
        generatedDescriptor.addElement("selectedAppLanguage", true);
        generatedDescriptor.addElement("englishDialect", true);
        generatedDescriptor.addElement("selectedVoice", true);
        generatedDescriptor.addElement("voiceSpeed", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Indices 0, 15 and 17 are the three list fields, whose serializers come from
        // OnboardingInfoEntity.childSerializers through getValue, read again on each call.
        LazyValue[] lazySerializers = OnboardingInfoEntity.childSerializers;
        StringElementSerializer strings = StringElementSerializer.INSTANCE;
        BooleanElementSerializer booleans = BooleanElementSerializer.INSTANCE;
        IntElementSerializer ints = IntElementSerializer.INSTANCE;
        // Entry 12, pushNotificationsEnabled, is the only plain boolean serializer; the other 24
        // entries are wrapped with nullable, so a null value can be read or written for them.
        return new KSerializer[]{
                SerializerExtensions.nullable((KSerializer) lazySerializers[0].getValue()),
                SerializerExtensions.nullable(strings),
                SerializerExtensions.nullable(booleans),
                SerializerExtensions.nullable(booleans),
                SerializerExtensions.nullable(strings),
                SerializerExtensions.nullable(strings),
                SerializerExtensions.nullable(strings),
                SerializerExtensions.nullable(booleans),
                SerializerExtensions.nullable(booleans),
                SerializerExtensions.nullable(booleans),
                SerializerExtensions.nullable(NativeLanguageSerializer.INSTANCE),
                SerializerExtensions.nullable(PictureEntitySerializer.INSTANCE),
                booleans,
                SerializerExtensions.nullable(strings),
                SerializerExtensions.nullable(SubscriptionInfoSerializer.INSTANCE),
                SerializerExtensions.nullable((KSerializer) lazySerializers[15].getValue()),
                SerializerExtensions.nullable(strings),
                SerializerExtensions.nullable((KSerializer) lazySerializers[17].getValue()),
                SerializerExtensions.nullable(strings),
                SerializerExtensions.nullable(ints),
                SerializerExtensions.nullable(ints),
                SerializerExtensions.nullable(strings),
                SerializerExtensions.nullable(strings),
                SerializerExtensions.nullable(strings),
                SerializerExtensions.nullable(strings)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Uses the same static descriptor as serialize and getDescriptor, so names and indices
        // agree in both directions.
        SerialDescriptor descriptor = OnboardingInfoEntitySerializer.descriptor;
        // Decoding opens one structure here and closes it with endStructure once the element loop
        // ends.
        StructureDecoder structure = decoder.beginStructure(descriptor);
        // The same array childSerializers reads from, looked up below by the same indices 0, 15
        // and 17.
        LazyValue[] lazySerializers = OnboardingInfoEntity.childSerializers;
        // Each field starts null and keeps that value when its element is absent from the input.
        List acquisitionSources = null;
        String ageRange = null;
        Boolean ageRestricted = null;
        Boolean completedOnboarding = null;
        String dailyPracticeTime = null;
        String email = null;
        String fullName = null;
        Boolean havePriorSubscriptions = null;
        Boolean isFirstDay = null;
        Boolean multiplePlansOnDevice = null;
        NativeLanguage nativeLanguage = null;
        PictureEntity picture = null;
        // The only primitive here, so an absent element leaves it false rather than null.
        boolean pushNotificationsEnabled = false;
        String selfEvalLevel = null;
        SubscriptionInfo subscription = null;
        List userGoalVerticals = null;
        String userId = null;
        List userInterests = null;
        String userType = null;
        Integer mainChallenge = null;
        Integer dailySpeakingGoal = null;
        String selectedAppLanguage = null;
        String englishDialect = null;
        String selectedVoice = null;
        String voiceSpeed = null;
        // Bit mask of the elements that were present in the input
        int mask = 0;
        // The loop runs until decodeElementIndex returns -1, the value kotlinx.serialization uses
        // to signal that no elements remain.
        boolean running = true;
        while (running) {
            // Elements may arrive in any order and any subset, depending on the format; each index
            // picks one case below.
            int index = structure.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    running = false;
                    break;
                case 0:
                    // The current value is passed back as the previous value, so if the same
                    // element appears twice the decoder receives the first result when reading the
                    // second.
                    acquisitionSources = (List) structure.decodeNullableElement(descriptor, 0, (ValueDeserializer) lazySerializers[0].getValue(), acquisitionSources);
                    // Each case sets bit 1 << index: email at index 5 sets 32 and userId at 16
                    // sets 65536, so input holding only those two ends with mask 65568.
                    mask |= 1;
                    break;
                case 1:
                    ageRange = (String) structure.decodeNullableElement(descriptor, 1, StringElementSerializer.INSTANCE, ageRange);
                    mask |= 2;
                    break;
                case 2:
                    ageRestricted = (Boolean) structure.decodeNullableElement(descriptor, 2, BooleanElementSerializer.INSTANCE, ageRestricted);
                    mask |= 4;
                    break;
                case 3:
                    completedOnboarding = (Boolean) structure.decodeNullableElement(descriptor, 3, BooleanElementSerializer.INSTANCE, completedOnboarding);
                    mask |= 8;
                    break;
                case 4:
                    dailyPracticeTime = (String) structure.decodeNullableElement(descriptor, 4, StringElementSerializer.INSTANCE, dailyPracticeTime);
                    mask |= 16;
                    break;
                case 5:
                    email = (String) structure.decodeNullableElement(descriptor, 5, StringElementSerializer.INSTANCE, email);
                    mask |= 32;
                    break;
                case 6:
                    fullName = (String) structure.decodeNullableElement(descriptor, 6, StringElementSerializer.INSTANCE, fullName);
                    mask |= 64;
                    break;
                case 7:
                    havePriorSubscriptions = (Boolean) structure.decodeNullableElement(descriptor, 7, BooleanElementSerializer.INSTANCE, havePriorSubscriptions);
                    mask |= 128;
                    break;
                case 8:
                    isFirstDay = (Boolean) structure.decodeNullableElement(descriptor, 8, BooleanElementSerializer.INSTANCE, isFirstDay);
                    mask |= 256;
                    break;
                case 9:
                    multiplePlansOnDevice = (Boolean) structure.decodeNullableElement(descriptor, 9, BooleanElementSerializer.INSTANCE, multiplePlansOnDevice);
                    mask |= 512;
                    break;
                case 10:
                    // nativeLanguage, picture and subscription use their own serializers, read as
                    // nullable elements like the strings and booleans.
                    nativeLanguage = (NativeLanguage) structure.decodeNullableElement(descriptor, 10, NativeLanguageSerializer.INSTANCE, nativeLanguage);
                    mask |= 1024;
                    break;
                case 11:
                    picture = (PictureEntity) structure.decodeNullableElement(descriptor, 11, PictureEntitySerializer.INSTANCE, picture);
                    mask |= 2048;
                    break;
                case 12:
                    // Read with decodeBooleanElement rather than a nullable serializer, matching
                    // entry 12 of childSerializers.
                    pushNotificationsEnabled = structure.decodeBooleanElement(descriptor, 12);
                    mask |= 4096;
                    break;
                case 13:
                    selfEvalLevel = (String) structure.decodeNullableElement(descriptor, 13, StringElementSerializer.INSTANCE, selfEvalLevel);
                    mask |= 8192;
                    break;
                case 14:
                    subscription = (SubscriptionInfo) structure.decodeNullableElement(descriptor, 14, SubscriptionInfoSerializer.INSTANCE, subscription);
                    mask |= 16384;
                    break;
                case 15:
                    // The list serializer is fetched from the lazy array by the element's own
                    // index, 15, as in childSerializers.
                    userGoalVerticals = (List) structure.decodeNullableElement(descriptor, 15, (ValueDeserializer) lazySerializers[15].getValue(), userGoalVerticals);
                    mask |= 32768;
                    break;
                case 16:
                    userId = (String) structure.decodeNullableElement(descriptor, 16, StringElementSerializer.INSTANCE, userId);
                    mask |= 65536;
                    break;
                case 17:
                    userInterests = (List) structure.decodeNullableElement(descriptor, 17, (ValueDeserializer) lazySerializers[17].getValue(), userInterests);
                    mask |= 131072;
                    break;
                case 18:
                    userType = (String) structure.decodeNullableElement(descriptor, 18, StringElementSerializer.INSTANCE, userType);
                    mask |= 262144;
                    break;
                case 19:
                    // mainChallenge and dailySpeakingGoal decode as Integer, so absence and an
                    // explicit null both leave them null; only the mask tells the two apart.
                    mainChallenge = (Integer) structure.decodeNullableElement(descriptor, 19, IntElementSerializer.INSTANCE, mainChallenge);
                    mask |= 524288;
                    break;
                case 20:
                    dailySpeakingGoal = (Integer) structure.decodeNullableElement(descriptor, 20, IntElementSerializer.INSTANCE, dailySpeakingGoal);
                    mask |= 1048576;
                    break;
                case 21:
                    selectedAppLanguage = (String) structure.decodeNullableElement(descriptor, 21, StringElementSerializer.INSTANCE, selectedAppLanguage);
                    mask |= 2097152;
                    break;
                case 22:
                    englishDialect = (String) structure.decodeNullableElement(descriptor, 22, StringElementSerializer.INSTANCE, englishDialect);
                    mask |= 4194304;
                    break;
                case 23:
                    selectedVoice = (String) structure.decodeNullableElement(descriptor, 23, StringElementSerializer.INSTANCE, selectedVoice);
                    mask |= 8388608;
                    break;
                case 24:
                    voiceSpeed = (String) structure.decodeNullableElement(descriptor, 24, StringElementSerializer.INSTANCE, voiceSpeed);
                    mask |= 16777216;
                    break;
                // Any index outside 0 to 24 goes to SerializationErrors.unknownField and decoding
                // returns null at once, before endStructure.
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        // Reached only after -1, so every element the decoder offered has been consumed.
        structure.endStructure(descriptor);
        // The mask goes first so the entity's constructor receives which of the 25 elements were
        // present; with all of them present it is 33554431, 25 one bits.
        return new OnboardingInfoEntity(mask, acquisitionSources, ageRange, ageRestricted, completedOnboarding, dailyPracticeTime, email, fullName, havePriorSubscriptions, isFirstDay, multiplePlansOnDevice, nativeLanguage, picture, pushNotificationsEnabled, selfEvalLevel, subscription, userGoalVerticals, userId, userInterests, userType, mainChallenge, dailySpeakingGoal, selectedAppLanguage, englishDialect, selectedVoice, voiceSpeed);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Returns the shared descriptor built in the static block, so every caller sees the same
        // 25 elements.
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        // The cast requires an OnboardingInfoEntity; any other object throws ClassCastException.
        OnboardingInfoEntity value = (OnboardingInfoEntity) o;
        SerialDescriptor descriptor = OnboardingInfoEntitySerializer.descriptor;
        // Encoding opens the structure once, writes elements in ascending index order and closes
        // it at the end.
        StructureEncoder structure = encoder.beginStructure(descriptor);
        LazyValue[] lazySerializers = OnboardingInfoEntity.childSerializers;
        // Each element is written when the format asks for defaults to be encoded or when the
        // value is not null, so unless the format encodes defaults, a null field is absent from
        // the output rather than written as null.
        if (structure.shouldEncodeDefaults(descriptor) || value.acquisitionSources != null) {
            // Because this is a nullable serializer, a null value can still be written here when
            // defaults are encoded.
            structure.encodeNullableElement(descriptor, 0, (KSerializer) lazySerializers[0].getValue(), value.acquisitionSources);
        }
        if (structure.shouldEncodeDefaults(descriptor) || value.ageRange != null) {
            structure.encodeNullableElement(descriptor, 1, StringElementSerializer.INSTANCE, value.ageRange);
        }
        if (structure.shouldEncodeDefaults(descriptor) || value.ageRestricted != null) {
            structure.encodeNullableElement(descriptor, 2, BooleanElementSerializer.INSTANCE, value.ageRestricted);
        }
        if (structure.shouldEncodeDefaults(descriptor) || value.completedOnboarding != null) {
            structure.encodeNullableElement(descriptor, 3, BooleanElementSerializer.INSTANCE, value.completedOnboarding);
        }
        if (structure.shouldEncodeDefaults(descriptor) || value.dailyPracticeTime != null) {
            structure.encodeNullableElement(descriptor, 4, StringElementSerializer.INSTANCE, value.dailyPracticeTime);
        }
        if (structure.shouldEncodeDefaults(descriptor) || value.email != null) {
            structure.encodeNullableElement(descriptor, 5, StringElementSerializer.INSTANCE, value.email);
        }
        if (structure.shouldEncodeDefaults(descriptor) || value.fullName != null) {
            structure.encodeNullableElement(descriptor, 6, StringElementSerializer.INSTANCE, value.fullName);
        }
        if (structure.shouldEncodeDefaults(descriptor) || value.havePriorSubscriptions != null) {
            structure.encodeNullableElement(descriptor, 7, BooleanElementSerializer.INSTANCE, value.havePriorSubscriptions);
        }
        if (structure.shouldEncodeDefaults(descriptor) || value.isFirstDay != null) {
            structure.encodeNullableElement(descriptor, 8, BooleanElementSerializer.INSTANCE, value.isFirstDay);
        }
        if (structure.shouldEncodeDefaults(descriptor) || value.multiplePlansOnDevice != null) {
            structure.encodeNullableElement(descriptor, 9, BooleanElementSerializer.INSTANCE, value.multiplePlansOnDevice);
        }
        if (structure.shouldEncodeDefaults(descriptor) || value.nativeLanguage != null) {
            structure.encodeNullableElement(descriptor, 10, NativeLanguageSerializer.INSTANCE, value.nativeLanguage);
        }
        if (structure.shouldEncodeDefaults(descriptor) || value.picture != null) {
            structure.encodeNullableElement(descriptor, 11, PictureEntitySerializer.INSTANCE, value.picture);
        }
        // The flag is tested for true instead of for null: false is left out unless defaults are
        // encoded, so an output lacking it decodes back to false.
        if (structure.shouldEncodeDefaults(descriptor) || value.pushNotificationsEnabled) {
            structure.encodeBooleanElement(descriptor, 12, value.pushNotificationsEnabled);
        }
        if (structure.shouldEncodeDefaults(descriptor) || value.selfEvalLevel != null) {
            structure.encodeNullableElement(descriptor, 13, StringElementSerializer.INSTANCE, value.selfEvalLevel);
        }
        if (structure.shouldEncodeDefaults(descriptor) || value.subscription != null) {
            structure.encodeNullableElement(descriptor, 14, SubscriptionInfoSerializer.INSTANCE, value.subscription);
        }
        if (structure.shouldEncodeDefaults(descriptor) || value.userGoalVerticals != null) {
            // The list elements at 15 and 17 reuse the serializers chosen by index from the lazy
            // array, the same ones deserialize reads with.
            structure.encodeNullableElement(descriptor, 15, (KSerializer) lazySerializers[15].getValue(), value.userGoalVerticals);
        }
        if (structure.shouldEncodeDefaults(descriptor) || value.userId != null) {
            structure.encodeNullableElement(descriptor, 16, StringElementSerializer.INSTANCE, value.userId);
        }
        if (structure.shouldEncodeDefaults(descriptor) || value.userInterests != null) {
            structure.encodeNullableElement(descriptor, 17, (KSerializer) lazySerializers[17].getValue(), value.userInterests);
        }
        if (structure.shouldEncodeDefaults(descriptor) || value.userType != null) {
            structure.encodeNullableElement(descriptor, 18, StringElementSerializer.INSTANCE, value.userType);
        }
        if (structure.shouldEncodeDefaults(descriptor) || value.mainChallenge != null) {
            // The Integer fields use the int serializer through encodeNullableElement, as listed
            // at indices 19 and 20 of childSerializers.
            structure.encodeNullableElement(descriptor, 19, IntElementSerializer.INSTANCE, value.mainChallenge);
        }
        if (structure.shouldEncodeDefaults(descriptor) || value.dailySpeakingGoal != null) {
            structure.encodeNullableElement(descriptor, 20, IntElementSerializer.INSTANCE, value.dailySpeakingGoal);
        }
        if (structure.shouldEncodeDefaults(descriptor) || value.selectedAppLanguage != null) {
            structure.encodeNullableElement(descriptor, 21, StringElementSerializer.INSTANCE, value.selectedAppLanguage);
        }
        if (structure.shouldEncodeDefaults(descriptor) || value.englishDialect != null) {
            structure.encodeNullableElement(descriptor, 22, StringElementSerializer.INSTANCE, value.englishDialect);
        }
        if (structure.shouldEncodeDefaults(descriptor) || value.selectedVoice != null) {
            structure.encodeNullableElement(descriptor, 23, StringElementSerializer.INSTANCE, value.selectedVoice);
        }
        if (structure.shouldEncodeDefaults(descriptor) || value.voiceSpeed != null) {
            structure.encodeNullableElement(descriptor, 24, StringElementSerializer.INSTANCE, value.voiceSpeed);
        }
        // endStructure closes the structure opened by beginStructure above and must come after the
        // last element.
        structure.endStructure(descriptor);
    }
}
