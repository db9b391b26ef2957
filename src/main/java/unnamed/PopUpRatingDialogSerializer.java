/*
 * Serializer for the rating-dialog pop-up DTO, with two elements: an optional "type" and a
 * required "pop_up_value". deserialize reads elements in whatever order the decoder gives, records
 * which ones were seen, and builds RatingDialogDto with that mask. serialize writes the elements
 * back and may skip the type. All three serializer methods take the type serializer from the
 * lazily held entry 0 of RatingDialogDto.childSerializers, so reading and writing share one
 * serializer.
 */
package unnamed;

import com.rentavo.data.network.entities.response.home.DialogType;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PopUpRatingDialogSerializer implements SerializerWithChildren {
    public static final PopUpRatingDialogSerializer INSTANCE = new PopUpRatingDialogSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Built in a static block after INSTANCE is set, so the non-null serializer goes into the
        // descriptor. The 2 is the element count, matching the two elements added below.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.response.home.PopUpResponseDto.RatingDialog",
                INSTANCE, 2);
        pluginDescriptor.addElement("type", true);
        pluginDescriptor.addElement("pop_up_value", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{(KSerializer) RatingDialogDto.childSerializers[0].getValue(), PopUpValueSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = PopUpRatingDialogSerializer.descriptor;
        StructureDecoder structure = decoder.beginStructure(descriptor);
        LazyHolder[] serializers = RatingDialogDto.childSerializers;
        boolean readNext = true;
        // Bit mask of the elements that were read
        int seen = 0;
        DialogType type = null;
        PopUpValue popUpValue = null;
        while (readNext) {
            // The loop ends at index -1, the decoder's done marker. Any index other than 0, 1 or
            // -1 goes to throwUnknownField.
            int index = structure.decodeElementIndex(descriptor);
            if (index == -1) {
                readNext = false;
            } else if (index == 0) {
                // The current value is passed in as the previous one, so a repeated element is
                // decoded with the earlier value available.
                type = (DialogType) structure.decodeSerializableElement(descriptor, 0, (Deserializer) serializers[0].getValue(), type);
                seen |= 1;
            } else if (index == 1) {
                popUpValue = (PopUpValue) structure.decodeSerializableElement(descriptor, 1, PopUpValueSerializer.INSTANCE, popUpValue);
                seen |= 2;
            } else {
                SerializationErrors.throwUnknownField(index);
                return null;
            }
        }
        structure.endStructure(descriptor);
        // Example: input with only pop_up_value gives seen 2, with bit 1 unset; input with both
        // elements gives 3.
        return new RatingDialogDto(seen, type, popUpValue);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        RatingDialogDto dialog = (RatingDialogDto) o;
        DialogType type = dialog.type;
        SerialDescriptor descriptor = PopUpRatingDialogSerializer.descriptor;
        StructureEncoder structure = encoder.beginStructure(descriptor);
        LazyHolder[] serializers = RatingDialogDto.childSerializers;
        // The type is omitted when it holds its default value
        if (structure.shouldEncodeDefault(descriptor) || type != DialogType.RATING_REQUEST_ID) {
            structure.encodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), type);
        }
        structure.encodeSerializableElement(descriptor, 1, PopUpValueSerializer.INSTANCE, dialog.popUpValue);
        structure.endStructure(descriptor);
    }
}
