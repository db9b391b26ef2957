/*
 * Converts a Picture with two optional string elements, filename and image_url, to and from
 * kotlinx.serialization formats, with an index-ordered descriptor, bit-mask decoding and
 * null-skipping encoding. The serial name image_url differs from the field imageUrl it fills, so
 * the wire name is set only by the descriptor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PictureSerializer implements PluginGeneratedSerializer {
    public static final PictureSerializer INSTANCE = new PictureSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The count 2 must match the two addElement calls; true marks each element optional.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.response.OnboardingInfoResponse.Picture", INSTANCE, 2);
        generatedDescriptor.addElement("filename", true);
        generatedDescriptor.addElement("image_url", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringElementSerializer strings = StringElementSerializer.INSTANCE;
        // Order matches the descriptor: index 0 filename, index 1 imageUrl, both nullable strings.
        return new KSerializer[]{SerializerExtensions.nullable(strings), SerializerExtensions.nullable(strings)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = PictureSerializer.descriptor;
        StructureDecoder structure = decoder.beginStructure(descriptor);
        boolean running = true;
        // Bit mask of the elements that were present in the input
        int mask = 0;
        String filename = null;
        String imageUrl = null;
        while (running) {
            int index = structure.decodeElementIndex(descriptor);
            // -1 ends the loop once the decoder has no more elements.
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                filename = (String) structure.decodeNullableElement(descriptor, 0, StringElementSerializer.INSTANCE, filename);
                mask |= 1;
            } else {
                // Any index other than -1, 0 or 1 is passed to SerializationErrors.unknownField
                // and null is returned.
                if (index != 1) {
                    SerializationErrors.unknownField(index);
                    return null;
                }
                imageUrl = (String) structure.decodeNullableElement(descriptor, 1, StringElementSerializer.INSTANCE, imageUrl);
                // Bit 2 marks imageUrl: input with only image_url yields mask 2, with both
                // elements 3.
                mask |= 2;
            }
        }
        structure.endStructure(descriptor);
        // The mask tells the Picture constructor which elements were present, since a null field
        // alone cannot show whether it was absent or explicitly null.
        return new Picture(mask, filename, imageUrl);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        Picture value = (Picture) o;
        SerialDescriptor descriptor = PictureSerializer.descriptor;
        StructureEncoder structure = encoder.beginStructure(descriptor);
        // Each field is written only when not null or when the format encodes defaults, so a
        // Picture with both fields null is written as an empty structure.
        if (structure.shouldEncodeDefaults(descriptor) || value.filename != null) {
            structure.encodeNullableElement(descriptor, 0, StringElementSerializer.INSTANCE, value.filename);
        }
        if (structure.shouldEncodeDefaults(descriptor) || value.imageUrl != null) {
            structure.encodeNullableElement(descriptor, 1, StringElementSerializer.INSTANCE, value.imageUrl);
        }
        structure.endStructure(descriptor);
    }
}
