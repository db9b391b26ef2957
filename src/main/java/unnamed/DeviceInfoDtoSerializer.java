/*
 * A kotlinx.serialization serializer for a device info record of seven string fields. The static
 * block builds one shared INSTANCE and its descriptor. deserialize reads elements by index into
 * locals and builds a DeviceInfoDto with a mask of which elements arrived. serialize writes all
 * seven back in index order. Both directions depend on the index-to-name order in the descriptor,
 * so adding, removing or reordering an element means changing the descriptor, childSerializers,
 * both switch and encode sequences and the DeviceInfoDto constructor together.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class DeviceInfoDtoSerializer implements GeneratedSerializer {
    public static final DeviceInfoDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        DeviceInfoDtoSerializer deviceInfoDtoSerializer = new DeviceInfoDtoSerializer();
        INSTANCE = deviceInfoDtoSerializer;
        // The descriptor is created with the serializer itself and a count of 7, which matches the
        // seven addElement calls that follow; false marks each element as not optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.request.SupportMessageRequestDto.DeviceInfoDto", deviceInfoDtoSerializer, 7);
        pluginGeneratedSerialDescriptor.addElement("app_version", false);
        pluginGeneratedSerialDescriptor.addElement("api_level", false);
        pluginGeneratedSerialDescriptor.addElement("os_name", false);
        pluginGeneratedSerialDescriptor.addElement("device_id", false);
        pluginGeneratedSerialDescriptor.addElement("ram_free", false);
        pluginGeneratedSerialDescriptor.addElement("disk_free", false);
        pluginGeneratedSerialDescriptor.addElement("device_model", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // There is one StringSerializer per element, listed in descriptor index order.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        final SerialDescriptor serialDescriptor = descriptor;
        final CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);

        // The local named osVersion receives index 1, which the descriptor names "api_level", and
        // serialize writes deviceInfoDto.osVersion back at that same index.
        String osVersion = null;
        String appVersion = null;
        String osName = null;
        String deviceModel = null;
        String deviceId = null;
        String ramFree = null;
        String diskFree = null;

        // Each element read sets bit 1 << index, so a payload holding only app_version and
        // device_model ends with 1 | 64 = 65; the mask goes to DeviceInfoDto as its first
        // argument.
        int decodedSequentially = 0;
        boolean decoding = true;

        while (decoding) {
            // Elements may arrive in any order, and decodeElementIndex returns -1 once the
            // structure has no more elements.
            final int index = compositeDecoder.decodeElementIndex(serialDescriptor);

            switch (index) {
                case 0:
                    decodedSequentially |= 1;
                    appVersion = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    break;
                case 1:
                    decodedSequentially |= 2;
                    osVersion = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    break;
                case 2:
                    decodedSequentially |= 4;
                    osName = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    break;
                case 3:
                    decodedSequentially |= 8;
                    deviceId = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                    break;
                case 4:
                    decodedSequentially |= 16;
                    ramFree = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                    break;
                case 5:
                    decodedSequentially |= 32;
                    diskFree = compositeDecoder.decodeStringElement(serialDescriptor, 5);
                    break;
                case 6:
                    decodedSequentially |= 64;
                    deviceModel = compositeDecoder.decodeStringElement(serialDescriptor, 6);
                    break;
                case -1:
                    decoding = false;
                    break;
                default:
                    // An index outside 0..6 is passed to CoroutineErrors.onUnknownIndex, and the
                    // method then returns null.
                    CoroutineErrors.onUnknownIndex(index);
                    return null;
            }
        }

        // endStructure is reached only after the loop ends on -1.
        compositeDecoder.endStructure(serialDescriptor);

        // Any element that never arrived stays null here and is passed as null alongside the mask.
        return new DeviceInfoDto(
                decodedSequentially,
                appVersion,
                osVersion,
                osName,
                deviceId,
                ramFree,
                diskFree,
                deviceModel
        );
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DeviceInfoDto deviceInfoDto = (DeviceInfoDto) obj;
        encoder.getClass();
        deviceInfoDto.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // All seven strings are written unconditionally, in index order, between beginStructure
        // and endStructure.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, deviceInfoDto.appVersion);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, deviceInfoDto.osVersion);
        compositeEncoder.encodeStringElement(serialDescriptor, 2, deviceInfoDto.osName);
        compositeEncoder.encodeStringElement(serialDescriptor, 3, deviceInfoDto.deviceId);
        compositeEncoder.encodeStringElement(serialDescriptor, 4, deviceInfoDto.ramFree);
        compositeEncoder.encodeStringElement(serialDescriptor, 5, deviceInfoDto.diskFree);
        compositeEncoder.encodeStringElement(serialDescriptor, 6, deviceInfoDto.deviceModel);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
