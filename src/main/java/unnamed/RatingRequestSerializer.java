/*
 * Reads and writes RatingRequest as a one-element structure holding an int named "rating". One
 * INSTANCE and its descriptor are created when the class loads. deserialize passes a presence flag
 * together with the value to the model's constructor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class RatingRequestSerializer implements GeneratedSerializer {
    public static final RatingRequestSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{IntSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor serialDescriptor = getDescriptor();
        ElementDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        int seen = 0;
        // When the input has no rating element, seen and rating both stay 0 and are passed to the
        // constructor as they are.
        int rating = 0;
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else {
                // Only index 0 exists, so any other index is handed to throwUnknownField and
                // decoding goes no further.
                if (index != 0) {
                    CoroutineErrors.throwUnknownField(index);
                    return null;
                }
                rating = composite.decodeIntElement(serialDescriptor, 0);
                // seen is set to 1 rather than ORed, because bit 0 is the only bit this structure
                // has.
                seen = 1;
            }
        }
        composite.endStructure(serialDescriptor);
        return new RatingRequest(seen, rating);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        RatingRequest ratingRequest = (RatingRequest) obj;
        encoder.getClass();
        ratingRequest.getClass();
        SerialDescriptor serialDescriptor = getDescriptor();
        StructureEncoder composite = encoder.beginStructure(serialDescriptor);
        // The rating is always written, even when it is 0, because the descriptor marks it
        // required.
        composite.encodeIntElement(serialDescriptor, 0, ratingRequest.rating);
        composite.endStructure(serialDescriptor);
    }

    static {
        RatingRequestSerializer ratingRequestSerializer = new RatingRequestSerializer();
        INSTANCE = ratingRequestSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.request.InternalRatingRequest", ratingRequestSerializer, 1);
        // false marks rating as required, and it takes index 0, which the methods above rely on.
        pluginGeneratedSerialDescriptor.addElement("rating", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
