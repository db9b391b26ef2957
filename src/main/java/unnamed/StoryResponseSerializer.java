/*
 * Serializes a structure with one element, "slides", for StoryResponse through the shared
 * INSTANCE. The descriptor is built once in the static block. deserialize reads elements until the
 * decoder reports the end, records in x whether slides was seen, and passes both to StoryResponse.
 * serialize always writes slides at index 0.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class StoryResponseSerializer implements GeneratedSerializer {

    public static final StoryResponseSerializer INSTANCE;

    static {
        StoryResponseSerializer serializerInstance = new StoryResponseSerializer();
        INSTANCE = serializerInstance;
        // The final argument 1 is the element count. INSTANCE is assigned before the descriptor,
        // which refers to it.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.dto.StoryResponse", serializerInstance, 1);
        // false marks "slides" as required, not optional.
        pluginGeneratedSerialDescriptor.addElement("slides", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // All three methods take the element serializer from StoryResponse.childSerializers[0].
        return new KSerializer[]{(KSerializer)StoryResponse.childSerializers[0].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder c = decoder.beginStructure(serialDescriptor);
        KSerializer2[] kSerializead = StoryResponse.childSerializers;
        boolean v = true;
        Object obj2 = null;
        int x = 0;
        while (v) {
            // -1 is the decoder's end-of-structure signal, and it ends the loop.
            int o = c.decodeElementIndex(serialDescriptor);
            if (o != -1) {
                if (o == 0) {
                    // The previous value is passed back, so a repeated "slides" element is decoded
                    // with the earlier result available.
                    obj2 = c.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy) kSerializead[0].getValue(), obj2);
                    // Bit 0 of x records that slides was read. If the element is absent, x stays 0
                    // and obj2 stays null.
                    x = 1;
                }else {
                    // Every index other than 0 goes to throwUnknownIndex. The return below is
                    // reached only if that call returns.
                    CoroutineErrors.throwUnknownIndex(o);
                    return null;
                }
            }else {
                v = false;
            }
        }
        // Must follow the last element read so the decoder closes the structure.
        c.endStructure(serialDescriptor);

        return new StoryResponse(x, (List)obj2);
    }


    @Override
    public final SerialDescriptor getDescriptor(){return descriptor;}


    @Override
    public final void serialize(Encoder encoder, Object value) {
        StoryResponse storyResponse = (StoryResponse)value;

        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder c = encoder.beginStructure(serialDescriptor);
        c.encodeSerializableElement(serialDescriptor, 0, (KSerializer)StoryResponse.childSerializers[0].getValue(), storyResponse.slides);
        c.endStructure(serialDescriptor);
    }

}
