/*
 * Converts a response with one boolean element, user_is_active, to and from kotlinx.serialization
 * encoders. The static block builds the shared INSTANCE and one descriptor. deserialize reads
 * elements by index until the decoder signals the end and records which ones arrived in a bitmask,
 * while serialize writes the single element. The element index must agree across the descriptor,
 * childSerializers and both methods.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class ActivateUserSessionResponseSerializer implements GeneratedSerializer {
    public static final ActivateUserSessionResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ActivateUserSessionResponseSerializer serializer = new ActivateUserSessionResponseSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.dto.ActivateUserSessionResponse", serializer, 1);
        // The false marks the element as not optional; its position here makes it index 0, the
        // index both deserialize and serialize use.
        generatedDescriptor.addElement("user_is_active", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One serializer per descriptor element, in element order.
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        boolean reading = true;
        decoder.getClass();
        SerialDescriptor serialDescriptor = ActivateUserSessionResponseSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Bit 0 is set once user_is_active is read. The constructor receives the mask, so an
        // absent element arrives as mask 0 with userIsActive still false.
        int seenFields = 0;
        boolean userIsActive = false;
        while(reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's end-of-structure signal, which ends the loop.
            if(index == -1) {
                reading = false;
            }
            else if(index == 0) {
                userIsActive = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
                seenFields |= 1;
            }
            else {
                // Any index other than 0 or -1 stops decoding with an exception.
                throw new UnknownFieldException(index);
            }
        }
        // Closes the structure opened by beginStructure, after every element has been read.
        compositeDecoder.endStructure(serialDescriptor);
        return new ActivateUserSessionResponse(seenFields, userIsActive);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ActivateUserSessionResponseSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ActivateUserSessionResponse response = (ActivateUserSessionResponse)value;
        encoder.getClass();
        response.getClass();
        SerialDescriptor serialDescriptor = ActivateUserSessionResponseSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Always writes the value at index 0, so the encoded form always carries user_is_active.
        compositeEncoder.encodeBooleanElement(serialDescriptor, 0, response.isUserActive);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
