/*
 * Converts SettingsResponse to and from kotlinx.serialization formats as two elements: a required
 * "recording" at index 0 and an optional, nullable "sdk_config" at index 1. The descriptor built
 * in the static block fixes those names and indices, and deserialize, serialize and
 * childSerializers all rely on that same order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SettingsResponseSerializer implements GeneratedSerializer {
    public static final SettingsResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SettingsResponseSerializer settingsResponseSerializer = new SettingsResponseSerializer();
        INSTANCE = settingsResponseSerializer;
        // The count 2 must equal the number of addElement calls that follow.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.mixpanel.android.sessionreplay.network.SettingsResponse", settingsResponseSerializer, 2);
        // The boolean marks the element optional: recording must be present, while sdk_config may
        // be missing.
        pluginGeneratedSerialDescriptor.addElement("recording", false);
        pluginGeneratedSerialDescriptor.addElement("sdk_config", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Wrapped as nullable so that index 1 can carry null.
        KSerializer sdkConfigSerializer = BuiltinSerializersKt.getNullable(SdkConfigWrapperSerializer.INSTANCE);
        return new KSerializer[]{RecordingConfigSerializer.INSTANCE, sdkConfigSerializer};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        int index;
        SerialDescriptor serialDescriptor = descriptor;
        ElementDecoder elementDecoder = decoder.beginStructure(serialDescriptor);
        RecordingConfig recordingConfig = null;
        SdkConfigWrapper sdkConfigWrapper = null;
        // Bit 0 is set once recording is read and bit 1 once sdk_config is; input holding only
        // recording ends with i = 1, and SettingsResponse receives this mask.
        int i = 0;
        boolean z = true;
        while (z) {
            // -1 means there are no more elements, which ends the loop.
            index = elementDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    // The value read so far is passed in, so a repeated element is decoded with it
                    // as the previous value.
                    recordingConfig = (RecordingConfig) elementDecoder.decodeSerializableElement(serialDescriptor, 0, RecordingConfigSerializer.INSTANCE, recordingConfig);
                    i |= 1;
                } else {
                    if (index != 1) {
                        // Any index other than 0, 1 or -1 is handed to unknownField.
                        CoroutineErrors.unknownField(index);
                        return null;
                    }
                    sdkConfigWrapper = (SdkConfigWrapper) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 1, SdkConfigWrapperSerializer.INSTANCE, sdkConfigWrapper);
                    i |= 2;
                }
            } else {
                z = false;
            }
        }
        // endStructure runs only after the loop has seen -1.
        elementDecoder.endStructure(serialDescriptor);
        return new SettingsResponse(i, recordingConfig, sdkConfigWrapper);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        SettingsResponse value = (SettingsResponse) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        RecordingConfigSerializer recordingSerializer = RecordingConfigSerializer.INSTANCE;
        RecordingConfig recording = value.recording;
        SdkConfigWrapper sdkConfig = value.sdkConfig;
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, recordingSerializer, recording);
        // recording is always written; sdk_config is skipped when it is null, unless the format
        // asks for defaults.
        if (compositeEncoder.shouldEncodeDefaults(serialDescriptor) || sdkConfig != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, SdkConfigWrapperSerializer.INSTANCE, sdkConfig);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return ComposeUtils2.EMPTY_SERIALIZERS;
    }
}
