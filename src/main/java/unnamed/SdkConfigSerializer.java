/*
 * A serializer for a session replay config holding one optional, nullable Double named
 * record_sessions_percent. deserialize loops over element indices and builds an SdkConfig from a
 * seen mask and the value. serialize writes the value only under the condition its existing
 * comment states. One INSTANCE and one descriptor are created in the static block and shared by
 * every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SdkConfigSerializer implements GeneratedSerializer {
    public static final SdkConfigSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SdkConfigSerializer sdkConfigSerializer = new SdkConfigSerializer();
        INSTANCE = sdkConfigSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.mixpanel.android.sessionreplay.network.SdkConfig", sdkConfigSerializer, 1);
        // true marks this element as optional; input without it simply ends the loop on -1 and
        // leaves the mask at 0.
        pluginGeneratedSerialDescriptor.addElement("record_sessions_percent", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The child serializer for element 0 comes from BuiltinSerializersKt.B applied to the
        // Double serializer, while the decode and encode calls below pass
        // DoubleSerializerHolder.INSTANCE directly to the nullable element methods.
        return new KSerializer[]{BuiltinSerializersKt.B(DoubleSerializerHolder.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {

        decoder.getClass();
        final SerialDescriptor serialDescriptor = descriptor;
        final CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        Double recordSessionsPercent = null;
        boolean decoding = true;
        // Only bit 0 is used: the mask is 0 when record_sessions_percent is absent and 1 once it
        // is read, even if the value read is null.
        int seenMask = 0;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    seenMask = 1;
                    // The previous value is passed as the last argument, so if the key appears
                    // twice the decoder is handed the first value there.
                    recordSessionsPercent = (Double) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, DoubleSerializerHolder.INSTANCE, recordSessionsPercent);
                }
                else {
                    // Any index other than 0 or -1 goes to CoroutineErrors.onUnknownIndex, and the
                    // method then returns null.
                    CoroutineErrors.onUnknownIndex(index);
                    return null;
                }
            }
            else {
                decoding = false;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // SdkConfig receives the mask together with the value, so an absent field (mask 0) and an
        // explicit null (mask 1, value null) reach it as different inputs.
        return new SdkConfig(seenMask, recordSessionsPercent);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SdkConfig sdkConfig = (SdkConfig) obj;
        encoder.getClass();
        sdkConfig.getClass();
        Double recordSessionsPercent = sdkConfig.recordSessionsPercent;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // The optional value is written only when defaults are encoded or it is set
        if (compositeEncoder.E(serialDescriptor) || recordSessionsPercent != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, DoubleSerializerHolder.INSTANCE, recordSessionsPercent);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The type has no type parameters, so the shared empty array from ComposeUtils2 is
        // returned.
        return ComposeUtils2.emptySerializers;
    }
}
