/*
 * Converts HomeResponseDto to and from the kotlinx.serialization element tree, using one shared
 * descriptor of 25 named elements. The order in which the static block adds elements fixes each
 * element's index. childSerializers, the switch in deserialize and the write order in serialize
 * all follow those same indexes 0 to 24. deserialize records each index it reads as a bit in a
 * mask and passes that mask with the values to the HomeResponseDto constructor. serialize writes
 * the required elements unconditionally and the optional ones conditionally, and the elements
 * marked optional are exactly those with nullable serializers.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class HomeResponseDtoSerializer implements GeneratedSerializer {
    /**
     * Single shared instance; it is created before the descriptor because the descriptor is given
     * a reference to it.
     */
    public static final HomeResponseDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        HomeResponseDtoSerializer serializer = new HomeResponseDtoSerializer();
        INSTANCE = serializer;
        // The class name string becomes the descriptor's serial name and 25 is its element count.
        // Adding or removing an element means changing this count, the addElement calls,
        // childSerializers, the deserialize switch and the encode calls together.
        PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.response.home.HomeResponseDto", serializer, 25);
        // The boolean after each name is the optional flag; it is false for the fourteen required
        // elements, indexes 0 to 4, 6, 8, 9, 12 to 15, 20 and 22.
        d.addElement("user_id", false);
        d.addElement("user_type", false);
        d.addElement("is_first_day", false);
        d.addElement("is_first_lesson", false);
        d.addElement("is_disabled", false);
        // Index 5 is the first optional element; the eleven optional ones are 5, 7, 10, 11, 16 to
        // 19, 21, 23 and 24.
        d.addElement("push_notifications_enabled", true);
        d.addElement("user_join_date", false);
        d.addElement("timeline", true);
        d.addElement("email", false);
        d.addElement("fullname", false);
        d.addElement("picture", true);
        d.addElement("daily_lesson", true);
        d.addElement("total_gems", false);
        d.addElement("total_stars", false);
        d.addElement("day_streak", false);
        d.addElement("completed_lessons", false);
        d.addElement("daily_practice_zone_uuid", true);
        d.addElement("subscription", true);
        d.addElement("start_practice_stars", true);
        d.addElement("show_payment_failure_alert", true);
        d.addElement("next_lesson_gems", false);
        d.addElement("share_lesson_gems", true);
        d.addElement("practice_zone_enabled", false);
        d.addElement("pop_ups", true);
        d.addElement("selected_app_language", true);
        descriptor = d;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] _childSerialization = HomeResponseDto.$childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        KSerializer pushNotificationsSerializer = BuiltinSerializersKt.getNullable(booleanSerializer);
        // Slot 7 of the lazy child array holds the timeline serializer; deserialize and serialize
        // read the same slot.
        KSerializer timelineSerializer = BuiltinSerializersKt.getNullable((KSerializer) _childSerialization[7].getValue());
        KSerializer pictureSerializer = BuiltinSerializersKt.getNullable(PictureDtoSerializer.INSTANCE);
        KSerializer dailyLessonSerializer = BuiltinSerializersKt.getNullable(DailyLessonDtoSerializer.INSTANCE);
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, booleanSerializer, booleanSerializer, booleanSerializer,
                pushNotificationsSerializer, stringSerializer, timelineSerializer, stringSerializer, stringSerializer,
                pictureSerializer, dailyLessonSerializer, intSerializer, intSerializer, intSerializer, intSerializer,
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(SubscriptionDtoSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(booleanSerializer),
                intSerializer, BuiltinSerializersKt.getNullable(intSerializer), booleanSerializer,
                BuiltinSerializersKt.getNullable(PopUpContentSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(SelectedAppLanguageDto2Serializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        Lazy[] _childSerialization = HomeResponseDto.$childSerializers;
        boolean _decFlag = true;
        // bit mask of the element indexes that were read
        int _seen = 0;
        // Starting values are null for objects, false for booleans and 0 for ints; any element
        // never read reaches the constructor with that value.
        String userId = null;
        String userType = null;
        boolean isFirstDay = false;
        boolean isFirstLesson = false;
        boolean isDisabled = false;
        Boolean pushNotificationsEnabled = null;
        String userJoinDate = null;
        List timeline = null;
        String email = null;
        String fullname = null;
        PictureDto picture = null;
        DailyLessonDto dailyLesson = null;
        int totalGems = 0;
        int totalStars = 0;
        int dayStreak = 0;
        int completedLessons = 0;
        String dailyPracticeZoneUuid = null;
        SubscriptionDto subscription = null;
        Integer startPracticeStars = null;
        Boolean showPaymentFailureAlert = null;
        int nextLessonGems = 0;
        Integer shareLessonGems = null;
        boolean practiceZoneEnabled = false;
        PopUpContent popUps = null;
        SelectedAppLanguageDto2 selectedAppLanguageDto = null;
        while (_decFlag) {
            int _idx = input.decodeElementIndex(serialDesc);
            switch (_idx) {
                // -1 is the index the decoder returns once the structure has no more elements.
                case -1:
                    _decFlag = false;
                    break;
                case 0:
                    userId = input.decodeStringElement(serialDesc, 0);
                    // Each case sets 1 shifted left by its own index, e.g. index 12 sets 4096. If
                    // an element repeats, its local is overwritten while the bit stays set, so
                    // duplicates never change the mask.
                    _seen |= 1;
                    break;
                case 1:
                    userType = input.decodeStringElement(serialDesc, 1);
                    _seen |= 2;
                    break;
                case 2:
                    isFirstDay = input.decodeBooleanElement(serialDesc, 2);
                    _seen |= 4;
                    break;
                case 3:
                    isFirstLesson = input.decodeBooleanElement(serialDesc, 3);
                    _seen |= 8;
                    break;
                case 4:
                    isDisabled = input.decodeBooleanElement(serialDesc, 4);
                    _seen |= 16;
                    break;
                case 5:
                    // For nullable elements the value held so far is passed as the previous value,
                    // so a repeated element is decoded with the earlier value available.
                    pushNotificationsEnabled = (Boolean) input.decodeNullableSerializableElement(serialDesc, 5, BooleanSerializer.INSTANCE, pushNotificationsEnabled);
                    _seen |= 32;
                    break;
                case 6:
                    userJoinDate = input.decodeStringElement(serialDesc, 6);
                    _seen |= 64;
                    break;
                case 7:
                    timeline = (List) input.decodeNullableSerializableElement(serialDesc, 7, (DeserializationStrategy) _childSerialization[7].getValue(), timeline);
                    _seen |= 128;
                    break;
                case 8:
                    email = input.decodeStringElement(serialDesc, 8);
                    _seen |= 256;
                    break;
                case 9:
                    fullname = input.decodeStringElement(serialDesc, 9);
                    _seen |= 512;
                    break;
                case 10:
                    picture = (PictureDto) input.decodeNullableSerializableElement(serialDesc, 10, PictureDtoSerializer.INSTANCE, picture);
                    _seen |= 1024;
                    break;
                case 11:
                    dailyLesson = (DailyLessonDto) input.decodeNullableSerializableElement(serialDesc, 11, DailyLessonDtoSerializer.INSTANCE, dailyLesson);
                    _seen |= 2048;
                    break;
                case 12:
                    // Non-null ints and booleans decode straight into primitives, so these locals
                    // cannot hold null.
                    totalGems = input.decodeIntElement(serialDesc, 12);
                    _seen |= 4096;
                    break;
                case 13:
                    totalStars = input.decodeIntElement(serialDesc, 13);
                    _seen |= 8192;
                    break;
                case 14:
                    dayStreak = input.decodeIntElement(serialDesc, 14);
                    _seen |= 16384;
                    break;
                case 15:
                    completedLessons = input.decodeIntElement(serialDesc, 15);
                    _seen |= 32768;
                    break;
                case 16:
                    dailyPracticeZoneUuid = (String) input.decodeNullableSerializableElement(serialDesc, 16, StringSerializer.INSTANCE, dailyPracticeZoneUuid);
                    _seen |= 65536;
                    break;
                case 17:
                    subscription = (SubscriptionDto) input.decodeNullableSerializableElement(serialDesc, 17, SubscriptionDtoSerializer.INSTANCE, subscription);
                    _seen |= 131072;
                    break;
                case 18:
                    startPracticeStars = (Integer) input.decodeNullableSerializableElement(serialDesc, 18, IntSerializer.INSTANCE, startPracticeStars);
                    _seen |= 262144;
                    break;
                case 19:
                    showPaymentFailureAlert = (Boolean) input.decodeNullableSerializableElement(serialDesc, 19, BooleanSerializer.INSTANCE, showPaymentFailureAlert);
                    _seen |= 524288;
                    break;
                case 20:
                    nextLessonGems = input.decodeIntElement(serialDesc, 20);
                    _seen |= 1048576;
                    break;
                case 21:
                    shareLessonGems = (Integer) input.decodeNullableSerializableElement(serialDesc, 21, IntSerializer.INSTANCE, shareLessonGems);
                    _seen |= 2097152;
                    break;
                case 22:
                    practiceZoneEnabled = input.decodeBooleanElement(serialDesc, 22);
                    _seen |= 4194304;
                    break;
                case 23:
                    popUps = (PopUpContent) input.decodeNullableSerializableElement(serialDesc, 23, PopUpContentSerializer.INSTANCE, popUps);
                    _seen |= 8388608;
                    break;
                case 24:
                    selectedAppLanguageDto = (SelectedAppLanguageDto2) input.decodeNullableSerializableElement(serialDesc, 24, SelectedAppLanguageDto2Serializer.INSTANCE, selectedAppLanguageDto);
                    _seen |= 16777216;
                    break;
                default:
                    // An index outside 0 to 24 is reported to
                    // SerializationErrors.unknownElementIndex; the null return is reached only if
                    // that call returns normally.
                    SerializationErrors.unknownElementIndex(_idx);
                    return null;
            }
        }
        // Runs only after the loop ends on -1, closing the structure opened by beginStructure.
        input.endStructure(serialDesc);
        // Worked example: input holding exactly the fourteen required elements yields _seen of
        // 0x50F35F (5305183), and input holding all 25 yields 0x1FFFFFF. The mask is the first
        // constructor argument, followed by the values in index order.
        return new HomeResponseDto(_seen, userId, userType, isFirstDay, isFirstLesson, isDisabled, pushNotificationsEnabled,
                userJoinDate, timeline, email, fullname, picture, dailyLesson, totalGems, totalStars, dayStreak,
                completedLessons, dailyPracticeZoneUuid, subscription, startPracticeStars, showPaymentFailureAlert,
                nextLessonGems, shareLessonGems, practiceZoneEnabled, popUps, selectedAppLanguageDto);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Returns the one descriptor built in the static block, which both directions share.
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        HomeResponseDto value = (HomeResponseDto) o;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder _output = encoder.beginStructure(serialDesc);
        Lazy[] _childSerialization = HomeResponseDto.$childSerializers;
        // Required strings and booleans are written on every call, whatever their values.
        _output.encodeStringElement(serialDesc, 0, value.userId);
        _output.encodeStringElement(serialDesc, 1, value.userType);
        _output.encodeBooleanElement(serialDesc, 2, value.isFirstDay);
        _output.encodeBooleanElement(serialDesc, 3, value.isFirstLesson);
        _output.encodeBooleanElement(serialDesc, 4, value.isDisabled);
        // optional elements are written only when defaults are encoded or the value is set
        if (_output.E(serialDesc) || value.pushNotificationsEnabled != null) {
            _output.encodeNullableSerializableElement(serialDesc, 5, BooleanSerializer.INSTANCE, value.pushNotificationsEnabled);
        }

        _output.encodeStringElement(serialDesc, 6, value.userJoinDate);
        if (_output.E(serialDesc) || value.timeline != null) {
            _output.encodeNullableSerializableElement(serialDesc, 7, (KSerializer) _childSerialization[7].getValue(), value.timeline);
        }

        _output.encodeStringElement(serialDesc, 8, value.email);
        _output.encodeStringElement(serialDesc, 9, value.fullname);
        if (_output.E(serialDesc) || value.picture != null) {
            _output.encodeNullableSerializableElement(serialDesc, 10, PictureDtoSerializer.INSTANCE, value.picture);
        }

        if (_output.E(serialDesc) || value.dailyLesson != null) {
            _output.encodeNullableSerializableElement(serialDesc, 11, DailyLessonDtoSerializer.INSTANCE, value.dailyLesson);
        }

        // The int counters at indexes 12 to 15, and index 20 further down, go through l with the
        // index first and the descriptor last.
        _output.l(12, value.totalGems, serialDesc);
        _output.l(13, value.totalStars, serialDesc);
        _output.l(14, value.dayStreak, serialDesc);
        _output.l(15, value.completedLessons, serialDesc);
        if (_output.E(serialDesc) || value.dailyPracticeZoneUuid != null) {
            _output.encodeNullableSerializableElement(serialDesc, 16, StringSerializer.INSTANCE, value.dailyPracticeZoneUuid);
        }

        if (_output.E(serialDesc) || value.subscription != null) {
            _output.encodeNullableSerializableElement(serialDesc, 17, SubscriptionDtoSerializer.INSTANCE, value.subscription);
        }

        if (_output.E(serialDesc) || value.startPracticeStars != null) {
            _output.encodeNullableSerializableElement(serialDesc, 18, IntSerializer.INSTANCE, value.startPracticeStars);
        }

        if (_output.E(serialDesc) || value.showPaymentFailureAlert != null) {
            _output.encodeNullableSerializableElement(serialDesc, 19, BooleanSerializer.INSTANCE, value.showPaymentFailureAlert);
        }

        _output.l(20, value.nextLessonGems, serialDesc);
        if (_output.E(serialDesc) || value.shareLessonGems != null) {
            _output.encodeNullableSerializableElement(serialDesc, 21, IntSerializer.INSTANCE, value.shareLessonGems);
        }

        // practiceZoneEnabled is required, so it is written unconditionally even though it sits
        // between optional elements.
        _output.encodeBooleanElement(serialDesc, 22, value.practiceZoneEnabled);
        if (_output.E(serialDesc) || value.popUps != null) {
            _output.encodeNullableSerializableElement(serialDesc, 23, PopUpContentSerializer.INSTANCE, value.popUps);
        }

        if (_output.E(serialDesc) || value.selectedAppLanguageDto != null) {
            _output.encodeNullableSerializableElement(serialDesc, 24, SelectedAppLanguageDto2Serializer.INSTANCE, value.selectedAppLanguageDto);
        }

        // Every element write happens before this call closes the structure.
        _output.endStructure(serialDesc);
    }
}
