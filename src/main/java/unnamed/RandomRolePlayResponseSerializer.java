/*
 * kotlinx.serialization serializer for RandomRolePlayResponse with four string elements,
 * registered as non-optional in the static block. That block builds the descriptor once, and
 * deserialize, serialize and getDescriptor all share it. Decoding accepts elements in whatever
 * order the decoder reports them and records each index seen in a bit mask, which goes to the
 * response constructor along with the values. Encoding always writes all four elements in index
 * order, 0 to 3.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class RandomRolePlayResponseSerializer implements GeneratedSerializer {
    public static final RandomRolePlayResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Array positions match element indexes 0 to 3. Each entry is the plain string serializer,
        // not a nullable wrapper.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        String rentavoRole = null;
        // Calling getClass works as a null check on the decoder.
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        ElementDecoder elementDecoder = decoder.c(serialDescriptor);
        String scenario = null;
        String characterGender = null;
        String value;
        boolean reading = true;
        String userRole = null;
        // Bit n is set once element n has been decoded. For example, a payload carrying only
        // elements 0 and 2 ends with mask 1 | 4 = 5.
        int seenMask = 0;

        // The outer loop body runs only once, because the method returns as soon as the inner loop
        // ends.
        while (true) {
            while (reading) {
                int index = elementDecoder.decodeElementIndex(serialDescriptor);
                // Index -1 signals that no elements remain, which stops the inner loop.
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    value = elementDecoder.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                    userRole = value;
                } else if (index == 1) {
                    value = elementDecoder.decodeStringElement(serialDescriptor, 1);
                    seenMask |= 2;
                    rentavoRole = value;
                } else if (index == 2) {
                    value = elementDecoder.decodeStringElement(serialDescriptor, 2);
                    seenMask |= 4;
                    scenario = value;
                } else {
                    // An index outside 0 to 3 is handed to throwUnknownIndex, and the method
                    // returns null after that call.
                    if (index != 3) {
                        CoroutineErrors.throwUnknownIndex(index);
                        return null;
                    }

                    value = elementDecoder.decodeStringElement(serialDescriptor, 3);
                    seenMask |= 8;
                    characterGender = value;
                }
            }

            // endStructure comes after the last element is read and before the object is built.
            elementDecoder.endStructure(serialDescriptor);
            // Elements that never arrived stay null here, and their bits stay 0 in the mask.
            return new RandomRolePlayResponse(seenMask, userRole, rentavoRole, scenario, characterGender);
        }
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        RandomRolePlayResponse response = (RandomRolePlayResponse) value;
        encoder.getClass();
        // Calling getClass on the cast value works as a null check on the object being encoded.
        response.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.c(serialDescriptor);
        // No default check guards these writes, so all four elements are emitted on every call.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, response.userRole);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, response.rentavoRole);
        compositeEncoder.encodeStringElement(serialDescriptor, 2, response.scenario);
        compositeEncoder.encodeStringElement(serialDescriptor, 3, response.characterGender);
        compositeEncoder.endStructure(serialDescriptor);
    }

    static {
        RandomRolePlayResponseSerializer serializer = new RandomRolePlayResponseSerializer();
        INSTANCE = serializer;
        // The element count 4 must equal the number of addElement calls below, and addElement
        // order fixes the element indexes.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.dto.RandomRolePlayResponse", serializer, 4);
        // The false argument registers each element as not optional.
        generatedDescriptor.addElement("user_role", false);
        generatedDescriptor.addElement("rentavo_role", false);
        generatedDescriptor.addElement("scenario", false);
        generatedDescriptor.addElement("character_gender", false);
        descriptor = generatedDescriptor;
    }
}
