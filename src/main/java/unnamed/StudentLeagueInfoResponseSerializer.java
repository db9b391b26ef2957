/*
 * Converts StudentLeagueInfoResponse objects to and from a kotlinx.serialization encoding using a
 * fixed twelve-element descriptor. deserialize reads elements by index in whatever order the
 * decoder yields them. It records each index it sees as a bit in a mask and passes that mask, with
 * the values, to the response constructor. serialize writes the indices in order and skips a
 * nullable field holding null unless composite.E returns true. Element 6 always uses the
 * serializer stored at slot 6 of the response class's lazySerializers array, so reading and
 * writing share one instance.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class StudentLeagueInfoResponseSerializer implements GeneratedSerializer {

    public static final StudentLeagueInfoResponseSerializer INSTANCE = new StudentLeagueInfoResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The names are added in index order, 0 through 11, and that order must match
        // childSerializers, the switch cases and the writes in serialize.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.rentavo.data.network.entities.dto.StudentLeagueInfoResponse", INSTANCE, 12);
        pluginGeneratedSerialDescriptor.k("daily_lesson", false);
        pluginGeneratedSerialDescriptor.k("is_disabled", false);
        pluginGeneratedSerialDescriptor.k("is_ghost", false);
        // Names marked true here (indices 3, 4, 7, 9 and 11) are the same fields that serialize
        // writes only conditionally and that childSerializers wraps as nullable.
        pluginGeneratedSerialDescriptor.k("league_info", true);
        pluginGeneratedSerialDescriptor.k("league_join_stars", true);
        pluginGeneratedSerialDescriptor.k("league_state", false);
        pluginGeneratedSerialDescriptor.k("leagues_history", false);
        pluginGeneratedSerialDescriptor.k("seconds_left", true);
        pluginGeneratedSerialDescriptor.k("user_id", false);
        pluginGeneratedSerialDescriptor.k("event", true);
        pluginGeneratedSerialDescriptor.k("fullname", false);
        pluginGeneratedSerialDescriptor.k("picture", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer2[] lazySerializers = StudentLeagueInfoResponse.lazySerializers;
        // Array position equals descriptor index. For example, position 6 is leagues_history,
        // taken from the lazy slot, and position 11 is the nullable picture serializer.
        return new KSerializer[]{DailyLessonSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, SerializerUtils.nullable(LeagueInfoSerializer.INSTANCE),
                SerializerUtils.nullable(IntSerializer.INSTANCE), StringSerializer.INSTANCE, (KSerializer) lazySerializers[6].getValue(), SerializerUtils.nullable(LongSerializer2.INSTANCE),
                StringSerializer.INSTANCE, SerializerUtils.nullable(EventSerializer.INSTANCE), StringSerializer.INSTANCE, SerializerUtils.nullable(PictureSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = StudentLeagueInfoResponseSerializer.descriptor;
        CompositeDecoder composite = decoder.c(serialDescriptor);
        KSerializer2[] lazySerializers = StudentLeagueInfoResponse.lazySerializers;
        // Each local starts as null or false and keeps that value if its index never arrives. The
        // mask is the only record of which fields were actually present, so a false isGhost can be
        // told apart from a missing one.
        Integer joinStars = null;
        PictureDto picture = null;
        EventData event = null;
        Long secondsLeft = null;
        List leaguesHistory = null;
        // Bit i is set when element i is read. A payload carrying only daily_lesson, user_id and
        // fullname gives 1 | 256 | 1024 = 1281.
        int mask = 0;
        String leagueState = null;
        LeagueInfo leagueInfo = null;
        boolean isDisabled = false;
        boolean isGhost = false;
        DailyLesson dailyLesson = null;
        String userId = null;
        String fullname = null;
        boolean reading = true;
        while (reading) {
            // Indices can arrive in any order, and a repeated index is decoded again. Object
            // fields also receive their previous value as the last argument.
            int index = composite.x(serialDescriptor);
            switch (index) {
                // An index of -1 ends the loop.
                case -1:
                    reading = false;
                    break;
                case 0:
                    dailyLesson = (DailyLesson) composite.l(serialDescriptor, 0, DailyLessonSerializer.INSTANCE, dailyLesson);
                    mask |= 1;
                    break;
                case 1:
                    isDisabled = composite.u(serialDescriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    isGhost = composite.u(serialDescriptor, 2);
                    mask |= 4;
                    break;
                case 3:
                    // The nullable fields (3, 4, 7, 9 and 11) are read through m. The non-nullable
                    // objects, 0 and 6, go through l.
                    leagueInfo = (LeagueInfo) composite.m(serialDescriptor, 3, LeagueInfoSerializer.INSTANCE, leagueInfo);
                    mask |= 8;
                    break;
                case 4:
                    joinStars = (Integer) composite.m(serialDescriptor, 4, IntSerializer.INSTANCE, joinStars);
                    mask |= 16;
                    break;
                case 5:
                    leagueState = composite.v(serialDescriptor, 5);
                    mask |= 32;
                    break;
                case 6:
                    leaguesHistory = (List) composite.l(serialDescriptor, 6, (DeserializationStrategy) lazySerializers[6].getValue(), leaguesHistory);
                    mask |= 64;
                    break;
                case 7:
                    secondsLeft = (Long) composite.m(serialDescriptor, 7, LongSerializer2.INSTANCE, secondsLeft);
                    mask |= 128;
                    break;
                case 8:
                    userId = composite.v(serialDescriptor, 8);
                    mask |= 256;
                    break;
                case 9:
                    event = (EventData) composite.m(serialDescriptor, 9, EventSerializer.INSTANCE, event);
                    mask |= 512;
                    break;
                case 10:
                    fullname = composite.v(serialDescriptor, 10);
                    mask |= 1024;
                    break;
                case 11:
                    picture = (PictureDto) composite.m(serialDescriptor, 11, PictureSerializer.INSTANCE, picture);
                    mask |= 2048;
                    break;
                default:
                    // Any index other than -1 through 11 is passed to
                    // ErrorUtils.throwUnknownIndex.
                    ErrorUtils.throwUnknownIndex(index);
                    return null;
            }
        }
        composite.a(serialDescriptor);
        return new StudentLeagueInfoResponse(mask, dailyLesson, isDisabled, isGhost, leagueInfo, joinStars, leagueState, leaguesHistory, secondsLeft, userId, event, fullname, picture);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        StudentLeagueInfoResponse studentLeagueInfoResponse = (StudentLeagueInfoResponse) value;
        SerialDescriptor serialDescriptor = StudentLeagueInfoResponseSerializer.descriptor;
        CompositeEncoder composite = encoder.c(serialDescriptor);
        // Fields 0, 1, 2, 5, 6, 8 and 10 are written every time, whatever their values.
        composite.h(serialDescriptor, 0, DailyLessonSerializer.INSTANCE, studentLeagueInfoResponse.dailyLesson);
        composite.q(serialDescriptor, 1, studentLeagueInfoResponse.isDisabled);
        composite.q(serialDescriptor, 2, studentLeagueInfoResponse.isGhost);
        // A null optional field is left out of the output when composite.E returns false. The same
        // test guards indices 4, 7, 9 and 11 below.
        if (composite.E(serialDescriptor) || studentLeagueInfoResponse.leagueInfo != null) {
            composite.s(serialDescriptor, 3, LeagueInfoSerializer.INSTANCE, studentLeagueInfoResponse.leagueInfo);
        }
        if (composite.E(serialDescriptor) || studentLeagueInfoResponse.joinStars != null) {
            composite.s(serialDescriptor, 4, IntSerializer.INSTANCE, studentLeagueInfoResponse.joinStars);
        }
        composite.r(serialDescriptor, 5, studentLeagueInfoResponse.leagueState);
        composite.h(serialDescriptor, 6, (KSerializer) StudentLeagueInfoResponse.lazySerializers[6].getValue(), studentLeagueInfoResponse.leaguesHistory);
        if (composite.E(serialDescriptor) || studentLeagueInfoResponse.secondsLeft != null) {
            composite.s(serialDescriptor, 7, LongSerializer2.INSTANCE, studentLeagueInfoResponse.secondsLeft);
        }
        composite.r(serialDescriptor, 8, studentLeagueInfoResponse.userId);
        if (composite.E(serialDescriptor) || studentLeagueInfoResponse.event != null) {
            composite.s(serialDescriptor, 9, EventSerializer.INSTANCE, studentLeagueInfoResponse.event);
        }
        composite.r(serialDescriptor, 10, studentLeagueInfoResponse.fullname);
        if (composite.E(serialDescriptor) || studentLeagueInfoResponse.picture != null) {
            composite.s(serialDescriptor, 11, PictureSerializer.INSTANCE, studentLeagueInfoResponse.picture);
        }
        composite.a(serialDescriptor);
    }
}
