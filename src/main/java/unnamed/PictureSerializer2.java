/*
 * Converts Picture5 objects to and from any kotlinx.serialization format as a structure of two
 * optional nullable strings: filename at index 0 and imageUrl at index 1. One INSTANCE and one
 * descriptor, built once in the static block, are shared by childSerializers, deserialize and
 * serialize. The indices in all three must stay in step with the order of the k calls.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PictureSerializer2 implements GeneratedSerializer {
    public static final PictureSerializer2 INSTANCE = new PictureSerializer2();
    private static final SerialDescriptor descriptor;

    static {
        // The descriptor has the serial name as given and two elements. The true flag on each k
        // marks that element optional, so input may leave it out.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.domain.entities.OnboardingInfoEntity.Picture", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.k("filename", true);
        pluginGeneratedSerialDescriptor.k("imageUrl", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        ElementDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        boolean decoding = true;
        String str = null;
        String str2 = null;
        int i = 0;
        while (decoding) {
            // -1 ends the loop. Elements may arrive in any order, and a repeated index passes the
            // value read so far as the previous one.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                // Each element seen sets its bit in i: filename gives 1, imageUrl gives 2, both
                // give 3. Input with only imageUrl yields 2, and the absent filename stays null.
                // Picture5 receives this mask with the values.
                str = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, str);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                str2 = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str2);
                i |= 2;
            } else {
                // Any index other than -1, 0 or 1 goes to ErrorUtils.throwUnknownIndex.
                ErrorUtils.throwUnknownIndex(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new Picture5(i, str, str2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Picture5 picture5 = (Picture5) obj;
        encoder.getClass();
        picture5.getClass();
        String str = picture5.imageUrl;
        String str2 = picture5.filename;
        SerialDescriptor serialDescriptor = descriptor;
        StructureEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // A null element is left out of the output unless shouldEncodeElementDefault returns true.
        // A non-null element is always written.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor) || str2 != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, str2);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor) || str != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str);
        }
        beginStructure.endStructure(serialDescriptor);
    }
}
