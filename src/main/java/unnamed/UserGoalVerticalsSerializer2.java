/*
 * kotlinx.serialization serializer for UserGoalVerticals with three nullable elements, isChecked,
 * name and userGoalId, each registered as optional. The static block builds the descriptor once,
 * and every method shares it. Decoding gathers whichever elements arrive, in any order, and
 * records each index seen in a bit mask that goes to the constructor. Encoding writes an element
 * only when defaults are to be encoded or its value is non-null.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class UserGoalVerticalsSerializer2 implements GeneratedSerializer {
    public static final UserGoalVerticalsSerializer2 INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Each child serializer is wrapped as nullable so a null value can be read and written.
        // Array order matches element indexes 0 to 2.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        ElementDecoder elementDecoder = decoder.c(serialDescriptor);
        boolean reading = true;
        Boolean isChecked = null;
        String name = null;
        String userGoalId = null;
        // Elements that never arrive stay null, and their mask bits stay 0. For example, a payload
        // with only name ends with mask 2.
        int seenMask = 0;

        while (reading) {
            // nextChecked holds this round's Boolean. It equals the old value except at index 0,
            // and it is copied back at the end of each round.
            Boolean nextChecked;
            int index = elementDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
                nextChecked = isChecked;
            } else if (index == 0) {
                // The current isChecked goes in as the previous value, so a repeated index 0 is
                // decoded with the earlier result available.
                nextChecked = (Boolean) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 0, BooleanSerializer.INSTANCE, isChecked);
                seenMask |= 1;
            } else if (index == 1) {
                name = (String) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, name);
                seenMask |= 2;
                nextChecked = isChecked;
            } else {
                // An index outside 0 to 2 is handed to throwUnknownIndex, and the method returns
                // null after that call.
                if (index != 2) {
                    CoroutineErrors.throwUnknownIndex(index);
                    return null;
                }

                userGoalId = (String) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, userGoalId);
                seenMask |= 4;
                nextChecked = isChecked;
            }

            isChecked = nextChecked;
        }

        // endStructure comes after the last element is read and before the object is built.
        elementDecoder.endStructure(serialDescriptor);
        return new UserGoalVerticals(seenMask, isChecked, name, userGoalId);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        UserGoalVerticals verticals = (UserGoalVerticals) value;
        encoder.getClass();
        verticals.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.c(serialDescriptor);
        // shouldEncodeDefaults is asked again for each element. When it is false, a null value is
        // left out, so an object with only name set writes only element 1.
        if (compositeEncoder.shouldEncodeDefaults(serialDescriptor) || verticals.isChecked != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, BooleanSerializer.INSTANCE, verticals.isChecked);
        }

        if (compositeEncoder.shouldEncodeDefaults(serialDescriptor) || verticals.name != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, verticals.name);
        }

        if (compositeEncoder.shouldEncodeDefaults(serialDescriptor) || verticals.userGoalId != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, verticals.userGoalId);
        }

        // endStructure closes the structure opened above after all three optional writes.
        compositeEncoder.endStructure(serialDescriptor);
    }

    static {
        UserGoalVerticalsSerializer2 serializer = new UserGoalVerticalsSerializer2();
        INSTANCE = serializer;
        // The element count 3 must equal the number of addElement calls below, and addElement
        // order fixes the element indexes.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.domain.entities.OnboardingInfoEntity.UserGoalVerticals", serializer, 3);
        // The true argument registers each element as optional in the descriptor.
        generatedDescriptor.addElement("isChecked", true);
        generatedDescriptor.addElement("name", true);
        generatedDescriptor.addElement("userGoalId", true);
        descriptor = generatedDescriptor;
    }
}
