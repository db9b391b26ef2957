/*
 * Serializes PlaybackAssets as a structure of three optional nullable strings, video, latents and
 * recon, at element indices 0, 1 and 2. The static block builds the shared descriptor once.
 * deserialize, serialize and childSerializers all use that descriptor with the same index order,
 * so adding or reordering a field means changing all of them together.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PlaybackAssetsSerializer implements GeneratedSerializer {

    public static final PlaybackAssetsSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        PlaybackAssetsSerializer playbackAssetsSerializer = new PlaybackAssetsSerializer();
        INSTANCE = playbackAssetsSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.avatar.ml.runtime.api.ExportMetadata.PlaybackAssets", playbackAssetsSerializer, 3);
        // The true flag marks each element optional, so input may leave any of them out.
        pluginGeneratedSerialDescriptor.addElement("video", true);
        pluginGeneratedSerialDescriptor.addElement("latents", true);
        pluginGeneratedSerialDescriptor.addElement("recon", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One nullable string serializer per element, in index order.
        return new KSerializer[]{SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        // Bit mask of the elements read: video 1, latents 2, recon 4. For input holding only
        // latents and recon it ends as 6, and it is passed to the PlaybackAssets constructor.
        int seenFields = 0;
        String video = null;
        String latents = null;
        String recon = null;
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's signal that no elements remain.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // The value read so far is passed as the previous value; with a plain string
                // serializer, a repeated key leaves the later value.
                video = (String) composite.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, video);
                seenFields |= 1;
            } else if (index == 1) {
                latents = (String) composite.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, latents);
                seenFields |= 2;
            } else {
                if (index != 2) {
                    // Any index other than -1, 0, 1 or 2 goes to
                    // CoroutineErrors.throwUnknownField, and no object is built.
                    CoroutineErrors.throwUnknownField(index);
                    return null;
                }
                recon = (String) composite.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, recon);
                seenFields |= 4;
            }
        }
        composite.endStructure(serialDescriptor);
        return new PlaybackAssets(seenFields, video, latents, recon);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PlaybackAssets assets = (PlaybackAssets) obj;
        encoder.getClass();
        assets.getClass();
        String recon = assets.recon;
        String latents = assets.latents;
        String video = assets.video;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // A null field is skipped unless the encoder asks for default values, so nulls are
        // normally absent from the output and come back as null when read.
        if (composite.shouldEncodeElementDefault(serialDescriptor) || video != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, video);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor) || latents != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, latents);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor) || recon != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, recon);
        }
        composite.endStructure(serialDescriptor);
    }
}
