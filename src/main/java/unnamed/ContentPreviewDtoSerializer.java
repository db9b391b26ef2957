/*
 * kotlinx.serialization serializer for a DTO of three required strings, item_id, image_url and
 * title, held as a singleton in INSTANCE. The static descriptor lists them as element indices 0, 1
 * and 2, and both directions rely on that order. deserialize reads elements in whatever order the
 * decoder yields them, records which ones arrived in a bitmask and builds an ArticlePreviewDto.
 * serialize writes the three fields by index and closes the structure.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ContentPreviewDtoSerializer implements GeneratedSerializer {

    public static final ContentPreviewDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ContentPreviewDtoSerializer contentpreviewdtoserializer = new ContentPreviewDtoSerializer();
        INSTANCE = contentpreviewdtoserializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.dto.ContentPreviewDto", contentpreviewdtoserializer, 3);
        // The registration order fixes the indices used in deserialize and serialize; adding or
        // reordering names shifts them.
        pluginGeneratedSerialDescriptor.k("item_id", false);
        pluginGeneratedSerialDescriptor.k("image_url", false);
        pluginGeneratedSerialDescriptor.k("title", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringserializer = StringSerializer.INSTANCE;
        // One StringSerializer per element, in index order.
        return new KSerializer[]{stringserializer, stringserializer, stringserializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor serialdescriptor = descriptor;
        CompositeDecoder compositedecoder = decoder.c(serialdescriptor);
        // Loop flag, cleared when the decoder signals the end with -1.
        boolean z = true;
        // Bitmask of the fields seen: bit 1 is item_id, bit 2 is image_url and bit 4 is title, so
        // a complete object yields 7 and one missing title yields 3.
        int i = 0;
        String s = null;
        String s1 = null;
        String s2 = null;
        while (z) {
            int k = compositedecoder.decodeElementIndex(serialdescriptor);
            if (k != -1) {
                if (k != 0) {
                    if (k != 1) {
                        if (k != 2) {
                            // An index outside 0 to 2 is rejected instead of ignored.
                            CoroutineErrors.throwUnknownIndex(k);
                            return null;
                        }
                        s2 = compositedecoder.decodeStringElement(serialdescriptor, 2);
                        i |= 4;
                    } else {
                        s1 = compositedecoder.decodeStringElement(serialdescriptor, 1);
                        i |= 2;
                    }
                } else {
                    s = compositedecoder.decodeStringElement(serialdescriptor, 0);
                    i |= 1;
                }
            } else {
                z = false;
            }
        }
        compositedecoder.endStructure(serialdescriptor);
        // Fields that were never read reach the constructor as null, with their bit clear in the
        // mask.
        return new ArticlePreviewDto(i, s, s1, s2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ArticlePreviewDto articlepreviewdto = (ArticlePreviewDto) obj;
        encoder.getClass();
        articlepreviewdto.getClass();
        SerialDescriptor serialdescriptor = descriptor;
        CompositeEncoder compositeencoder = encoder.c(serialdescriptor);
        // Always writes all three elements, unlike decoding, which tolerates any order.
        compositeencoder.encodeStringElement(serialdescriptor, 0, articlepreviewdto.itemId);
        compositeencoder.encodeStringElement(serialdescriptor, 1, articlepreviewdto.imageUrl);
        compositeencoder.encodeStringElement(serialdescriptor, 2, articlepreviewdto.title);
        compositeencoder.endStructure(serialdescriptor);
    }
}
