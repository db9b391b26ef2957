/*
 * kotlinx.serialization serializer for a voice entry with five required fields. The static
 * descriptor names elements 0 to 4, and childSerializers, deserialize and serialize all use that
 * same index order. deserialize reads elements in whatever order the decoder returns them and
 * records each one read in a bit mask. serialize always writes all five.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer for {@code UserSettingsInfoResponse.VoiceDto}.
 */
public final class VoiceDtoSerializer implements GeneratedDtoSerializer {
    public static final VoiceDtoSerializer INSTANCE = new VoiceDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element count, 5, must equal the number of addElement calls below. Passing false
        // makes each element non-optional.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.dto.UserSettingsInfoResponse.VoiceDto", INSTANCE, 5);
        pluginDescriptor.addElement("voice_id", false);
        pluginDescriptor.addElement("display_name", false);
        pluginDescriptor.addElement("is_default", false);
        pluginDescriptor.addElement("example_url", false);
        pluginDescriptor.addElement("selected", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The array order must match the descriptor order: string, string, boolean, string,
        // boolean.
        KSerializer[] serializers = new KSerializer[5];
        StringValueSerializer stringSerializer = StringValueSerializer.INSTANCE;
        serializers[0] = stringSerializer;
        serializers[1] = stringSerializer;
        // The assignment both fills slot 2 and keeps the boolean serializer, which is reused for
        // slot 4.
        BooleanValueSerializer booleanSerializer = (BooleanValueSerializer) (serializers[2] = BooleanValueSerializer.INSTANCE);
        serializers[3] = stringSerializer;
        serializers[4] = booleanSerializer;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Throws NullPointerException for a null decoder before the structure is opened.
        decoder.getClass();
        SerialDescriptor descriptor = VoiceDtoSerializer.descriptor;
        ElementDecoder composite = decoder.beginStructure(descriptor);
        // Any element that never arrives keeps its initial value here: false or null.
        boolean isDefault = false;
        boolean readMore = true;
        int mask = 0;
        String voiceId = null;
        boolean selected = false;
        String displayName = null;
        String exampleUrl = null;

        while (readMore) {
            int index = composite.decodeElementIndex(descriptor);
            // -1 means the structure has no more elements; any other value is the index of the
            // next element, in any order.
            if (index == -1) {
                readMore = false;
            } else {
                switch (index) {
                    case 0:
                        voiceId = composite.decodeStringElement(descriptor, 0);
                        // Bit i is set when element i has been read. For example, all five give
                        // 1+2+4+8+16 = 31, and input without display_name gives 29. The mask is
                        // passed to the VoiceDto constructor.
                        mask |= 1;
                        break;
                    case 1:
                        displayName = composite.decodeStringElement(descriptor, 1);
                        mask |= 2;
                        break;
                    case 2:
                        isDefault = composite.decodeBooleanElement(descriptor, 2);
                        mask |= 4;
                        break;
                    case 3:
                        exampleUrl = composite.decodeStringElement(descriptor, 3);
                        mask |= 8;
                        break;
                    case 4:
                        selected = composite.decodeBooleanElement(descriptor, 4);
                        mask |= 16;
                        break;
                    default:
                        // An index outside 0 to 4 goes to throwUnknownField. The return that
                        // follows builds no VoiceDto.
                        ErrorUtils.throwUnknownField(index);
                        return null;
                }
            }
        }

        // The decoder expects endStructure for each beginStructure, and it comes only after the
        // loop has consumed every element.
        composite.endStructure(descriptor);
        // The constructor takes the fields in a different order from the indices: exampleUrl comes
        // before isDefault.
        return new VoiceDto(mask, voiceId, displayName, exampleUrl, isDefault, selected);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        VoiceDto dto = (VoiceDto) value;
        encoder.getClass();
        // Null checks on the encoder and the value, made before anything is written.
        dto.getClass();
        SerialDescriptor descriptor = VoiceDtoSerializer.descriptor;
        ElementEncoder composite = encoder.beginStructure(descriptor);
        // Every element is written on every call, including false booleans, so the output always
        // has all five fields.
        composite.encodeStringElement(descriptor, 0, dto.getVoiceId());
        composite.encodeStringElement(descriptor, 1, dto.getDisplayName());
        composite.encodeBooleanElement(descriptor, 2, dto.isDefault());
        composite.encodeStringElement(descriptor, 3, dto.getExampleUrl());
        composite.encodeBooleanElement(descriptor, 4, dto.getSelected());
        composite.endStructure(descriptor);
    }
}
