/*
 * Encodes and decodes OnboardingInfoResponse through kotlinx.serialization as a structure of 24
 * optional, nullable elements. A static descriptor names the elements in a fixed order, and that
 * order is the index that every other method uses. childSerializers returns one nullable
 * serializer per index; deserialize reads indices until the decoder reports -1 and records which
 * ones arrived in a bit mask; serialize writes each index in turn. Three list fields take their
 * serializers from the lazy array OnboardingInfoResponse.serializers, at the same index as their
 * element. Adding or moving a field means changing the descriptor, all three methods and that
 * array together.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class OnboardingInfoResponseSerializer implements StructSerializer {
    /**
     * The shared instance is assigned in the static block before the descriptor is built, because
     * the descriptor is constructed with a reference to it.
     */
    public static final OnboardingInfoResponseSerializer INSTANCE;
    /**
     * Created once in the static initializer and returned unchanged by getDescriptor; every encode
     * and decode call reads it.
     */
    private static final SerialDescriptor descriptor;

    static {
        OnboardingInfoResponseSerializer onboardingInfoResponseSerializer = new OnboardingInfoResponseSerializer();
        INSTANCE = onboardingInfoResponseSerializer;
        // The serial name is the fully qualified response class name, and 24 is the element count,
        // which has to match the 24 names listed below and the length of the array from
        // childSerializers.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.response.OnboardingInfoResponse", onboardingInfoResponseSerializer, 24);
        // Names are listed in index order: acquisition_sources is index 0 and
        // daily_speaking_goal_minutes is index 23, matching the case numbers in deserialize and
        // the indices passed in serialize. The serial names are these snake_case strings, not the
        // Java field names.
        pluginGeneratedSerialDescriptor.k("acquisition_sources", true);
        pluginGeneratedSerialDescriptor.k("age_range", true);
        pluginGeneratedSerialDescriptor.k("age_restricted", true);
        pluginGeneratedSerialDescriptor.k("completed_onboarding", true);
        pluginGeneratedSerialDescriptor.k("daily_practice_time", true);
        pluginGeneratedSerialDescriptor.k("email", true);
        pluginGeneratedSerialDescriptor.k("fullname", true);
        pluginGeneratedSerialDescriptor.k("have_prior_subscriptions", true);
        pluginGeneratedSerialDescriptor.k("is_first_day", true);
        pluginGeneratedSerialDescriptor.k("multiple_plans_on_device", true);
        pluginGeneratedSerialDescriptor.k("native_language", true);
        pluginGeneratedSerialDescriptor.k("picture", true);
        pluginGeneratedSerialDescriptor.k("push_notifications_enabled", true);
        pluginGeneratedSerialDescriptor.k("self_eval_level", true);
        pluginGeneratedSerialDescriptor.k("subscription", true);
        // user_goal_verticals (15) and user_interests (17), like acquisition_sources (0), are list
        // elements whose serializers come from the lazy array.
        pluginGeneratedSerialDescriptor.k("user_goal_verticals", true);
        pluginGeneratedSerialDescriptor.k("user_id", true);
        pluginGeneratedSerialDescriptor.k("user_interests", true);
        pluginGeneratedSerialDescriptor.k("user_type", true);
        pluginGeneratedSerialDescriptor.k("voice_speed", true);
        pluginGeneratedSerialDescriptor.k("selected_voice", true);
        pluginGeneratedSerialDescriptor.k("english_dialect", true);
        // The last two names, main_challenge_id and daily_speaking_goal_minutes, are the only
        // integer elements.
        pluginGeneratedSerialDescriptor.k("main_challenge_id", true);
        pluginGeneratedSerialDescriptor.k("daily_speaking_goal_minutes", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Returns the element serializers in descriptor order, each wrapped by
     * SerializerBuiltins.nullable so that every element accepts null. The position in the array,
     * not the number in the variable name, ties a serializer to an element: nullable11 sits at
     * index 10 because the numbering starts at 1.
     */
    @Override
    public final KSerializer[] childSerializers() {
        // Only entries 0, 15 and 17 of this array are used, each for the element with the same
        // index.
        LazyRef[] lazySerializers = OnboardingInfoResponse.serializers;
        KSerializer nullable = SerializerBuiltins.nullable((KSerializer) lazySerializers[0].getValue());
        // The String, Boolean and Int serializer singletons are shared by every element of their
        // type; the Boolean one, for example, serves indices 2, 3, 7, 8, 9 and 12.
        StringElementSerializer stringSerializer = StringElementSerializer.INSTANCE;
        KSerializer nullable2 = SerializerBuiltins.nullable(stringSerializer);
        BooleanElementSerializer booleanSerializer = BooleanElementSerializer.INSTANCE;
        KSerializer nullable3 = SerializerBuiltins.nullable(booleanSerializer);
        KSerializer nullable4 = SerializerBuiltins.nullable(booleanSerializer);
        KSerializer nullable5 = SerializerBuiltins.nullable(stringSerializer);
        KSerializer nullable6 = SerializerBuiltins.nullable(stringSerializer);
        KSerializer nullable7 = SerializerBuiltins.nullable(stringSerializer);
        KSerializer nullable8 = SerializerBuiltins.nullable(booleanSerializer);
        KSerializer nullable9 = SerializerBuiltins.nullable(booleanSerializer);
        KSerializer nullable10 = SerializerBuiltins.nullable(booleanSerializer);
        // Indices 10, 11 and 14 use dedicated serializers for the native language, the profile
        // picture and the subscription.
        KSerializer nullable11 = SerializerBuiltins.nullable(NativeLanguageSerializer.INSTANCE);
        KSerializer nullable12 = SerializerBuiltins.nullable(PictureSerializer.INSTANCE);
        KSerializer nullable13 = SerializerBuiltins.nullable(booleanSerializer);
        KSerializer nullable14 = SerializerBuiltins.nullable(stringSerializer);
        KSerializer nullable15 = SerializerBuiltins.nullable(SubscriptionDtoSerializer.INSTANCE);
        KSerializer nullable16 = SerializerBuiltins.nullable((KSerializer) lazySerializers[15].getValue());
        KSerializer nullable17 = SerializerBuiltins.nullable(stringSerializer);
        KSerializer nullable18 = SerializerBuiltins.nullable((KSerializer) lazySerializers[17].getValue());
        KSerializer nullable19 = SerializerBuiltins.nullable(stringSerializer);
        KSerializer nullable20 = SerializerBuiltins.nullable(stringSerializer);
        KSerializer nullable21 = SerializerBuiltins.nullable(stringSerializer);
        KSerializer nullable22 = SerializerBuiltins.nullable(stringSerializer);
        IntElementSerializer intSerializer = IntElementSerializer.INSTANCE;
        // The two Int entries at the end are indices 22 and 23, which brings the array to 24
        // entries, one per descriptor element.
        return new KSerializer[]{nullable, nullable2, nullable3, nullable4, nullable5, nullable6, nullable7, nullable8, nullable9, nullable10, nullable11, nullable12, nullable13, nullable14, nullable15, nullable16, nullable17, nullable18, nullable19, nullable20, nullable21, nullable22, SerializerBuiltins.nullable(intSerializer), SerializerBuiltins.nullable(intSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Throws NullPointerException at once if decoder is null, before any reading starts.
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        // The element decoder returned here serves every read below and is closed by endStructure
        // after the loop.
        ElementDecoder elementDecoder = decoder.c(serialDescriptor);
        LazyRef[] lazySerializers = OnboardingInfoResponse.serializers;
        // Every field starts as null, so an element that never appears in the input stays null in
        // the built response.
        List acquisitionSources = null;
        String ageRange = null;
        Boolean ageRestricted = null;
        Boolean completedOnboarding = null;
        String dailyPracticeTime = null;
        String email = null;
        String fullname = null;
        Boolean havePriorSubscriptions = null;
        Boolean isFirstDay = null;
        Boolean multiplePlansOnDevice = null;
        NativeLanguage nativeLanguage = null;
        ProfilePicture picture = null;
        Boolean pushNotificationsEnabled = null;
        String selfEvalLevel = null;
        SubscriptionDto subscription = null;
        List userGoalVerticals = null;
        String userId = null;
        List userInterests = null;
        String userType = null;
        String voiceSpeed = null;
        String selectedVoice = null;
        String englishDialect = null;
        Integer mainChallengeId = null;
        Integer dailySpeakingGoalMinutes = null;
        // Bit mask of the elements actually read, in which element n sets bit n, the value 1 << n.
        // If only email (5) and user_id (16) arrive, i ends as 32 | 65536 = 65568; the mask is
        // passed first to the OnboardingInfoResponse constructor.
        int i = 0;
        boolean decoding = true;
        while (decoding) {
            // The loop accepts indices in whatever order the decoder returns them, and -1 ends it.
            int index = elementDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    // The value decoded so far is passed in with each read, and the returned value
                    // replaces it; a repeated element just overwrites the field, and its bit,
                    // already set, does not change.
                    acquisitionSources = (List) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 0, (Deserializer) lazySerializers[0].getValue(), acquisitionSources);
                    i |= 1;
                    break;
                case 1:
                    ageRange = (String) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringElementSerializer.INSTANCE, ageRange);
                    i |= 2;
                    break;
                case 2:
                    ageRestricted = (Boolean) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 2, BooleanElementSerializer.INSTANCE, ageRestricted);
                    i |= 4;
                    break;
                case 3:
                    completedOnboarding = (Boolean) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 3, BooleanElementSerializer.INSTANCE, completedOnboarding);
                    i |= 8;
                    break;
                case 4:
                    dailyPracticeTime = (String) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringElementSerializer.INSTANCE, dailyPracticeTime);
                    i |= 16;
                    break;
                case 5:
                    email = (String) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 5, StringElementSerializer.INSTANCE, email);
                    i |= 32;
                    break;
                case 6:
                    fullname = (String) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 6, StringElementSerializer.INSTANCE, fullname);
                    i |= 64;
                    break;
                case 7:
                    havePriorSubscriptions = (Boolean) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 7, BooleanElementSerializer.INSTANCE, havePriorSubscriptions);
                    i |= 128;
                    break;
                case 8:
                    isFirstDay = (Boolean) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 8, BooleanElementSerializer.INSTANCE, isFirstDay);
                    i |= 256;
                    break;
                case 9:
                    multiplePlansOnDevice = (Boolean) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 9, BooleanElementSerializer.INSTANCE, multiplePlansOnDevice);
                    i |= 512;
                    break;
                case 10:
                    // Indices 10, 11 and 14 decode with the same dedicated serializers that
                    // childSerializers lists, so the two methods have to stay in step.
                    nativeLanguage = (NativeLanguage) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 10, NativeLanguageSerializer.INSTANCE, nativeLanguage);
                    i |= 1024;
                    break;
                case 11:
                    picture = (ProfilePicture) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 11, PictureSerializer.INSTANCE, picture);
                    i |= 2048;
                    break;
                case 12:
                    pushNotificationsEnabled = (Boolean) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 12, BooleanElementSerializer.INSTANCE, pushNotificationsEnabled);
                    i |= 4096;
                    break;
                case 13:
                    selfEvalLevel = (String) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 13, StringElementSerializer.INSTANCE, selfEvalLevel);
                    i |= 8192;
                    break;
                case 14:
                    subscription = (SubscriptionDto) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 14, SubscriptionDtoSerializer.INSTANCE, subscription);
                    i |= 16384;
                    break;
                case 15:
                    // Like index 0, indices 15 and 17 read lists with serializers from the lazy
                    // array and cast them to a raw List.
                    userGoalVerticals = (List) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 15, (Deserializer) lazySerializers[15].getValue(), userGoalVerticals);
                    i |= 32768;
                    break;
                case 16:
                    userId = (String) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 16, StringElementSerializer.INSTANCE, userId);
                    i |= 65536;
                    break;
                case 17:
                    userInterests = (List) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 17, (Deserializer) lazySerializers[17].getValue(), userInterests);
                    i |= 131072;
                    break;
                case 18:
                    userType = (String) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 18, StringElementSerializer.INSTANCE, userType);
                    i |= 262144;
                    break;
                case 19:
                    voiceSpeed = (String) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 19, StringElementSerializer.INSTANCE, voiceSpeed);
                    i |= 524288;
                    break;
                case 20:
                    selectedVoice = (String) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 20, StringElementSerializer.INSTANCE, selectedVoice);
                    i |= 1048576;
                    break;
                case 21:
                    englishDialect = (String) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 21, StringElementSerializer.INSTANCE, englishDialect);
                    i |= 2097152;
                    break;
                case 22:
                    // Integer elements 22 and 23 set the highest bits, 4194304 (1 << 22) and
                    // 8388608 (1 << 23); with all 24 elements present, i is 16777215.
                    mainChallengeId = (Integer) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 22, IntElementSerializer.INSTANCE, mainChallengeId);
                    i |= 4194304;
                    break;
                case 23:
                    dailySpeakingGoalMinutes = (Integer) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 23, IntElementSerializer.INSTANCE, dailySpeakingGoalMinutes);
                    i |= 8388608;
                    break;
                default:
                    // An index outside -1 to 23 is passed to CoroutineErrors.unknownField, and the
                    // method then returns null without calling endStructure or building a
                    // response.
                    CoroutineErrors.unknownField(index);
                    return null;
            }
        }
        // Runs only after -1 has been read, so the structure is closed before the response object
        // is constructed.
        elementDecoder.endStructure(serialDescriptor);
        // Arguments follow descriptor order after the mask; swapping two arguments of the same
        // type, such as two Strings, would still compile but would put values in the wrong fields.
        return new OnboardingInfoResponse(i, acquisitionSources, ageRange, ageRestricted, completedOnboarding, dailyPracticeTime, email, fullname, havePriorSubscriptions, isFirstDay, multiplePlansOnDevice, nativeLanguage, picture, pushNotificationsEnabled, selfEvalLevel, subscription, userGoalVerticals, userId, userInterests, userType, voiceSpeed, selectedVoice, englishDialect, mainChallengeId, dailySpeakingGoalMinutes);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast throws ClassCastException for any object that is not an OnboardingInfoResponse,
        // and the two getClass calls then throw NullPointerException if encoder or the value is
        // null.
        OnboardingInfoResponse onboardingInfoResponse = (OnboardingInfoResponse) obj;
        encoder.getClass();
        onboardingInfoResponse.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        // The element encoder returned here receives every write below and is closed by
        // endStructure at the end.
        ElementEncoder elementEncoder = encoder.c(serialDescriptor);
        LazyRef[] lazySerializers = OnboardingInfoResponse.serializers;
        // Each element is written only when shouldEncodeElementDefault answers true for the
        // descriptor or the field is non-null. With a false answer and only email set, index 5 is
        // the only element written; with a true answer, null fields are written as nulls through
        // the nullable encode call.
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor) || onboardingInfoResponse.acquisitionSources != null) {
            // Element 0 uses the list serializer held in the lazy array at the same index as in
            // deserialize and childSerializers.
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 0, (KSerializer) lazySerializers[0].getValue(), onboardingInfoResponse.acquisitionSources);
        }
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor) || onboardingInfoResponse.ageRange != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringElementSerializer.INSTANCE, onboardingInfoResponse.ageRange);
        }
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor) || onboardingInfoResponse.ageRestricted != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 2, BooleanElementSerializer.INSTANCE, onboardingInfoResponse.ageRestricted);
        }
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor) || onboardingInfoResponse.completedOnboarding != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 3, BooleanElementSerializer.INSTANCE, onboardingInfoResponse.completedOnboarding);
        }
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor) || onboardingInfoResponse.dailyPracticeTime != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StringElementSerializer.INSTANCE, onboardingInfoResponse.dailyPracticeTime);
        }
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor) || onboardingInfoResponse.email != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 5, StringElementSerializer.INSTANCE, onboardingInfoResponse.email);
        }
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor) || onboardingInfoResponse.fullname != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 6, StringElementSerializer.INSTANCE, onboardingInfoResponse.fullname);
        }
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor) || onboardingInfoResponse.havePriorSubscriptions != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 7, BooleanElementSerializer.INSTANCE, onboardingInfoResponse.havePriorSubscriptions);
        }
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor) || onboardingInfoResponse.isFirstDay != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 8, BooleanElementSerializer.INSTANCE, onboardingInfoResponse.isFirstDay);
        }
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor) || onboardingInfoResponse.multiplePlansOnDevice != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 9, BooleanElementSerializer.INSTANCE, onboardingInfoResponse.multiplePlansOnDevice);
        }
        // Native language, picture and subscription use the same dedicated serializers as the
        // other two methods, at indices 10, 11 and 14.
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor) || onboardingInfoResponse.nativeLanguage != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 10, NativeLanguageSerializer.INSTANCE, onboardingInfoResponse.nativeLanguage);
        }
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor) || onboardingInfoResponse.picture != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 11, PictureSerializer.INSTANCE, onboardingInfoResponse.picture);
        }
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor) || onboardingInfoResponse.pushNotificationsEnabled != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 12, BooleanElementSerializer.INSTANCE, onboardingInfoResponse.pushNotificationsEnabled);
        }
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor) || onboardingInfoResponse.selfEvalLevel != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 13, StringElementSerializer.INSTANCE, onboardingInfoResponse.selfEvalLevel);
        }
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor) || onboardingInfoResponse.subscription != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 14, SubscriptionDtoSerializer.INSTANCE, onboardingInfoResponse.subscription);
        }
        // The other list elements, 15 and 17, also take their serializers from the lazy array.
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor) || onboardingInfoResponse.userGoalVerticals != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 15, (KSerializer) lazySerializers[15].getValue(), onboardingInfoResponse.userGoalVerticals);
        }
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor) || onboardingInfoResponse.userId != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 16, StringElementSerializer.INSTANCE, onboardingInfoResponse.userId);
        }
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor) || onboardingInfoResponse.userInterests != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 17, (KSerializer) lazySerializers[17].getValue(), onboardingInfoResponse.userInterests);
        }
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor) || onboardingInfoResponse.userType != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 18, StringElementSerializer.INSTANCE, onboardingInfoResponse.userType);
        }
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor) || onboardingInfoResponse.voiceSpeed != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 19, StringElementSerializer.INSTANCE, onboardingInfoResponse.voiceSpeed);
        }
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor) || onboardingInfoResponse.selectedVoice != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 20, StringElementSerializer.INSTANCE, onboardingInfoResponse.selectedVoice);
        }
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor) || onboardingInfoResponse.englishDialect != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 21, StringElementSerializer.INSTANCE, onboardingInfoResponse.englishDialect);
        }
        // The last two checks write the Integer elements 22 and 23; the blocks follow the element
        // indices, so writes go out in ascending index order.
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor) || onboardingInfoResponse.mainChallengeId != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 22, IntElementSerializer.INSTANCE, onboardingInfoResponse.mainChallengeId);
        }
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor) || onboardingInfoResponse.dailySpeakingGoalMinutes != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 23, IntElementSerializer.INSTANCE, onboardingInfoResponse.dailySpeakingGoalMinutes);
        }
        // Closes the structure after all 24 checks, whether or not any element was written.
        elementEncoder.endStructure(serialDescriptor);
    }
}
