/*
 * Chooses the deserializer for a user JSON element from its is_user field. True selects the
 * UserInfo serializer; false, a missing field or any failure while reading it selects the
 * GuestUserInfo serializer.
 */
package unnamed;

import kotlin.Result;
import kotlin.jvm.internal.Reflection;

public final class UserTypeSerializer extends SerializerLookup {

    public static final UserTypeSerializer INSTANCE = new UserTypeSerializer(Reflection.getOrCreateKotlinClass(UserBase.class));

    @Override
    public final DeserializationStrategy selectSerializer(kotlinx.serialization.json.b element) {
        element.getClass();
        Object result;
        // Any throwable raised while reading the field is caught as a Result.Failure, and the next
        // step treats that like a missing value.
        try {
            ResultCompanion companion = Result.b;
            kotlinx.serialization.json.b isUser = (kotlinx.serialization.json.b) JsonBooleans.asJsonObject(element).get("is_user");
            if (isUser != null) {
                result = JsonBooleans.booleanOrNull(JsonBooleans.asJsonPrimitive(isUser));
            } else {
                result = null;
            }
        } catch (Throwable th) {
            ResultCompanion companion = Result.b;
            result = new Result.Failure(th);
        }
        Boolean bool = (Boolean) (!(result instanceof Result.Failure) ? result : null);
        // e.g. is_user true gives UserInfo's serializer, while an element with no is_user field
        // gives GuestUserInfo's.
        return (bool != null ? bool.booleanValue() : false) ? (DeserializationStrategy) UserInfo.Companion.serializer()
                : (DeserializationStrategy) GuestUserInfo.Companion.serializer();
    }

    public UserTypeSerializer(KClassRef kClass) {
        super(kClass);
    }
}
