/*
 * Serializes and parses a ButtonsDto2 as a structure of three nullable string fields with
 * kotlinx.serialization. One INSTANCE and one shared descriptor are built in the static block.
 * serialize and deserialize both use element indices 0 to 2 in the order childSerializers lists
 * them, so these three places must stay aligned.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ButtonsDtoSerializer implements GeneratedSerializer {
    public static final ButtonsDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ButtonsDtoSerializer buttonsDtoSerializer = new ButtonsDtoSerializer();
        INSTANCE = buttonsDtoSerializer;
        // The element count of 3 must match the three addElement calls. Each element is marked
        // optional (second argument true), so input may omit any of them.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.response.apptext.MetaResponse.ButtonsDto", buttonsDtoSerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("startTrialTitle", true);
        pluginGeneratedSerialDescriptor.addElement("otherPlansTitle", true);
        pluginGeneratedSerialDescriptor.addElement("promoTitle", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ButtonsDto2 value = (ButtonsDto2) obj;
        String promoTitle = value.promoTitle;
        String otherPlansTitle = value.otherPlansTitle;
        String startTrialTitle = value.startTrialTitle;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // A field is written when output.E(descriptor) is true or the field is non-null; otherwise
        // a null field is left out. For example, startTrialTitle "A" with the other two null and E
        // false writes only element 0.
        if (output.E(serialDescriptor) || startTrialTitle != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, startTrialTitle);
        }
        if (output.E(serialDescriptor) || otherPlansTitle != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, otherPlansTitle);
        }
        if (output.E(serialDescriptor) || promoTitle != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, promoTitle);
        }
        output.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder input = decoder.beginStructure(descriptor2);
        boolean reading = true;
        String startTrialTitle = null;
        String promoTitle = null;
        // Bits 1, 2 and 4 record which of elements 0, 1 and 2 were read. For example, input with
        // only otherPlansTitle and promoTitle gives presentMask 6, which is handed to the
        // ButtonsDto2 constructor.
        int presentMask = 0;
        String otherPlansTitle = null;
        while (reading) {
            // Loops until decodeElementIndex returns -1, the end-of-structure marker, taking
            // elements in whatever order the input supplies them.
            int elementIndex = input.decodeElementIndex(descriptor2);
            if (elementIndex == -1) {
                reading = false;
            } else if (elementIndex == 0) {
                // The value read so far is passed in as the element's previous value.
                startTrialTitle = (String) input.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, startTrialTitle);
                presentMask |= 1;
            } else if (elementIndex == 1) {
                otherPlansTitle = (String) input.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, otherPlansTitle);
                presentMask |= 2;
            } else {
                if (elementIndex != 2) {
                    // Any index other than 0 to 2 goes to SerializerErrors.unknownField, and null
                    // is returned if that call comes back.
                    SerializerErrors.unknownField(elementIndex);
                    return null;
                }
                promoTitle = (String) input.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, promoTitle);
                presentMask |= 4;
            }
        }
        input.endStructure(descriptor2);
        return new ButtonsDto2(presentMask, startTrialTitle, otherPlansTitle, promoTitle);
    }
}
