/*
 * A lazy factory whose invoke returns a serializer or constant chosen by the variant byte: cases 0
 * to 28 each have their own branch, and every other value falls to the default. Most cases wrap
 * one DTO serializer singleton in a DefaultedHolder with mode 0. A few build enum serializers by
 * name or String-to-String key-value serializers, or return Unit or a ToggleState constant. The
 * constructed cases create a new object on every call.
 */
package unnamed;

import com.rentavo.data.manager.LessonPersonalizationConversationSnapshotDto$MessageRole;
import com.rentavo.domain.entities.LastLoginMethod;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SerializerProvider9 implements Function0 {
    public final byte variant;

    public SerializerProvider9(byte b) {
        this.variant = b;
    }

    @Override
    public final Object invoke() {
        Object t;
        switch (this.variant) {
            // This builds an enum serializer keyed by the fully qualified LastLoginMethod name
            // with all its values in declaration order.
            case 0:
                LastLoginMethod[] lastLoginMethodArrValues = LastLoginMethod.values();
                t = new NamedTypeSerializer("com.rentavo.domain.entities.LastLoginMethod", lastLoginMethodArrValues);
                break;
            // Cases 1 and 2 produce identical String-to-String key-value serializers, both built
            // with mode 1.
            case 1:
                t = new KeyValueSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE, (byte) 1);
                break;
            case 2:
                t = new KeyValueSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE, (byte) 1);
                break;
            // Case 3 yields Unit rather than a serializer.
            case 3:
                t = Unit.INSTANCE;
                break;
            // Cases 4 to 14, 16, 19 and 21 to 26 each wrap one serializer singleton in a
            // DefaultedHolder with mode 0. Cases 5 and 6 produce identical holders, and so do
            // cases 25 and 26.
            case 4:
                t = new DefaultedHolder(AvatarDtoSerializer.INSTANCE, (byte) 0);
                break;
            case 5:
                t = new DefaultedHolder(StringSerializer.INSTANCE, (byte) 0);
                break;
            case 6:
                t = new DefaultedHolder(StringSerializer.INSTANCE, (byte) 0);
                break;
            case 7:
                t = new DefaultedHolder(CourseDtoSerializer.INSTANCE, (byte) 0);
                break;
            case 8:
                t = new DefaultedHolder(LessonDtoSerializer.INSTANCE, (byte) 0);
                break;
            case 9:
                t = new DefaultedHolder(LessonPlanDtoSerializer.INSTANCE, (byte) 0);
                break;
            case 10:
                t = new DefaultedHolder(ExerciseDtoSerializer.INSTANCE, (byte) 0);
                break;
            case 11:
                t = new DefaultedHolder(ReviewDtoSerializer.INSTANCE, (byte) 0);
                break;
            case 12:
                t = new DefaultedHolder(TopicDtoSerializer.INSTANCE, (byte) 0);
                break;
            case 13:
                t = new DefaultedHolder(MessageSerializer.INSTANCE, (byte) 0);
                break;
            case 14:
                t = new DefaultedHolder(PersonalizationDtoSerializer.INSTANCE, (byte) 0);
                break;
            // Cases 15 and 17 delegate to a companion serializer() method instead of building one
            // here.
            case 15:
                t = ResourceHolder.Companion.serializer();
                break;
            case 16:
                t = new DefaultedHolder(ResultDtoSerializer.INSTANCE, (byte) 0);
                break;
            case 17:
                t = LessonPersonalizationConversationSnapshotDto$MessageRole.Companion.serializer();
                break;
            // This builds the MessageRole enum serializer by name directly, unlike case 17, which
            // asks the companion.
            case 18:
                LessonPersonalizationConversationSnapshotDto$MessageRole[] messageRoleValues = LessonPersonalizationConversationSnapshotDto$MessageRole.values();
                t = new NamedTypeSerializer("com.rentavo.data.manager.LessonPersonalizationConversationSnapshotDto.MessageRole", messageRoleValues);
                break;
            case 19:
                t = new DefaultedHolder(VisemeDtoSerializer.INSTANCE, (byte) 0);
                break;
            // Case 20 uses the three-argument NamedTypeSerializer with a wrapped serializer and an
            // empty annotation array.
            case 20:
                t = new NamedTypeSerializer("com.rentavo.data.network.entities.dto.LessonPersonalizationStartBodyDto", LessonPersonalizationStartBodyDtoSerializer.INSTANCE, new Annotation[0]);
                break;
            case 21:
                t = new DefaultedHolder(LessonPersonalizationMessageSerializer.INSTANCE, (byte) 0);
                break;
            case 22:
                t = new DefaultedHolder(ConversationDtoSerializer.INSTANCE, (byte) 0);
                break;
            case 23:
                t = new DefaultedHolder(LessonMessageDtoSerializer.INSTANCE, (byte) 0);
                break;
            case 24:
                t = new DefaultedHolder(ProfileDtoSerializer.INSTANCE, (byte) 0);
                break;
            case 25:
                t = new DefaultedHolder(LessonMessageRoleSerializer.INSTANCE, (byte) 0);
                break;
            case 26:
                t = new DefaultedHolder(LessonMessageRoleSerializer.INSTANCE, (byte) 0);
                break;
            // Cases 27, 28 and all other values read Togglable.DEFAULT, which initializes that
            // class, then return ENABLED, DISABLED or PENDING respectively. An out-of-range
            // variant such as 40 yields PENDING.
            case 27:
                Togglable.DEFAULT.getClass();
                t = ToggleState.ENABLED;
                break;
            case 28:
                Togglable.DEFAULT.getClass();
                t = ToggleState.DISABLED;
                break;
            default:
                Togglable.DEFAULT.getClass();
                t = ToggleState.PENDING;
                break;
        }
        return t;
    }
}
