/*
 * kotlinx serialization logic for PaywallVersionDto, a structure of twelve optional, nullable
 * elements. A single INSTANCE shares one static descriptor. The descriptor's element order, from 0
 * video to 11 tryFreeSingular, fixes the index that childSerializers, deserialize and serialize
 * all use. deserialize loops over the element indices the decoder reports, stores each value and
 * sets bit n of a mask for element n, then builds the DTO from the mask and the values. serialize
 * writes the elements in index order but leaves out null ones unless the encoder asks for
 * defaults.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PaywallVersionDtoSerializer implements StructSerializer {
    public static final PaywallVersionDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // The instance is created before the descriptor because the descriptor constructor takes
        // it as an argument.
        PaywallVersionDtoSerializer paywallVersionDtoSerializer = new PaywallVersionDtoSerializer();
        INSTANCE = paywallVersionDtoSerializer;
        // The element count 12 must equal the number of addElement calls below and the length of
        // the childSerializers array.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.response.apptext.MetaResponse.PaywallVersionDto", paywallVersionDtoSerializer, 12);
        // The true flag marks each element optional, so input may omit any of them; the call order
        // assigns indices 0 to 11.
        pluginGeneratedSerialDescriptor.addElement("video", true);
        pluginGeneratedSerialDescriptor.addElement("comparison", true);
        pluginGeneratedSerialDescriptor.addElement("header", true);
        pluginGeneratedSerialDescriptor.addElement("planMetadata", true);
        pluginGeneratedSerialDescriptor.addElement("pricesDisclaimer", true);
        pluginGeneratedSerialDescriptor.addElement("unlockRentavo", true);
        pluginGeneratedSerialDescriptor.addElement("getFullAccess", true);
        pluginGeneratedSerialDescriptor.addElement("buttonTitle", true);
        pluginGeneratedSerialDescriptor.addElement("seePlans", true);
        pluginGeneratedSerialDescriptor.addElement("or", true);
        pluginGeneratedSerialDescriptor.addElement("tryFree", true);
        pluginGeneratedSerialDescriptor.addElement("tryFreeSingular", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entries must follow element index order. Entry 2 comes from PaywallVersionDto's lazily
        // created serializers, read through getValue. The other entries are fixed singletons.
        LazyValue[] lazySerializers = PaywallVersionDto.childSerializers;
        KSerializer videoSerializer = NullableSerializers.nullable(VideoVersionDtoSerializer.INSTANCE);
        KSerializer comparisonSerializer = NullableSerializers.nullable(ComparisonVersionDtoSerializer.INSTANCE);
        KSerializer headerSerializer = NullableSerializers.nullable((KSerializer) lazySerializers[2].getValue());
        KSerializer planMetadataSerializer = NullableSerializers.nullable(PlanMetadataSerializer.INSTANCE);
        // One text serializer, made nullable, serves all eight string elements at indices 4 to 11.
        TextSerializer stringSerializer = TextSerializer.INSTANCE;
        return new KSerializer[]{videoSerializer, comparisonSerializer, headerSerializer, planMetadataSerializer, NullableSerializers.nullable(stringSerializer), NullableSerializers.nullable(stringSerializer), NullableSerializers.nullable(stringSerializer), NullableSerializers.nullable(stringSerializer), NullableSerializers.nullable(stringSerializer), NullableSerializers.nullable(stringSerializer), NullableSerializers.nullable(stringSerializer), NullableSerializers.nullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        ElementDecoder composite = decoder.c(serialDescriptor);
        LazyValue[] lazySerializers = PaywallVersionDto.childSerializers;
        // Every value starts null, so an element missing from the input stays null.
        String seePlans = null;
        String or = null;
        String tryFree = null;
        String tryFreeSingular = null;
        // One bit per element seen, bit n for index n: 1 for video, up to 2048 for
        // tryFreeSingular.
        int mask = 0;
        boolean reading = true;
        VideoVersionDto videoVersionDto = null;
        ComparisonVersionDto comparisonVersionDto = null;
        List list = null;
        PlanMetadata planMetadata = null;
        String pricesDisclaimer = null;
        String unlockRentavo = null;
        String getFullAccess = null;
        String buttonTitle = null;
        while (reading) {
            // The decoder picks the order; indices may arrive in any order, and the loop continues
            // until it returns -1.
            int index = composite.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // The current value is passed back in, so a repeated index hands its earlier
                    // result to the element deserializer.
                    videoVersionDto = (VideoVersionDto) composite.decodeNullableElement(serialDescriptor, 0, VideoVersionDtoSerializer.INSTANCE, videoVersionDto);
                    mask |= 1;
                    break;
                case 1:
                    comparisonVersionDto = (ComparisonVersionDto) composite.decodeNullableElement(serialDescriptor, 1, ComparisonVersionDtoSerializer.INSTANCE, comparisonVersionDto);
                    mask |= 2;
                    break;
                case 2:
                    // Element 2 decodes to a List, using the same lazily resolved slot-2
                    // serializer that childSerializers reports.
                    list = (List) composite.decodeNullableElement(serialDescriptor, 2, (ValueDeserializer) lazySerializers[2].getValue(), list);
                    mask |= 4;
                    break;
                case 3:
                    planMetadata = (PlanMetadata) composite.decodeNullableElement(serialDescriptor, 3, PlanMetadataSerializer.INSTANCE, planMetadata);
                    mask |= 8;
                    break;
                case 4:
                    pricesDisclaimer = (String) composite.decodeNullableElement(serialDescriptor, 4, TextSerializer.INSTANCE, pricesDisclaimer);
                    mask |= 16;
                    break;
                case 5:
                    unlockRentavo = (String) composite.decodeNullableElement(serialDescriptor, 5, TextSerializer.INSTANCE, unlockRentavo);
                    mask |= 32;
                    break;
                case 6:
                    getFullAccess = (String) composite.decodeNullableElement(serialDescriptor, 6, TextSerializer.INSTANCE, getFullAccess);
                    mask |= 64;
                    break;
                case 7:
                    buttonTitle = (String) composite.decodeNullableElement(serialDescriptor, 7, TextSerializer.INSTANCE, buttonTitle);
                    mask |= 128;
                    break;
                case 8:
                    seePlans = (String) composite.decodeNullableElement(serialDescriptor, 8, TextSerializer.INSTANCE, seePlans);
                    mask |= 256;
                    break;
                case 9:
                    or = (String) composite.decodeNullableElement(serialDescriptor, 9, TextSerializer.INSTANCE, or);
                    mask |= 512;
                    break;
                case 10:
                    tryFree = (String) composite.decodeNullableElement(serialDescriptor, 10, TextSerializer.INSTANCE, tryFree);
                    mask |= 1024;
                    break;
                case 11:
                    tryFreeSingular = (String) composite.decodeNullableElement(serialDescriptor, 11, TextSerializer.INSTANCE, tryFreeSingular);
                    mask |= 2048;
                    break;
                // An index other than -1 to 11 is passed to reportUnknownIndex, and the method
                // then returns null.
                default:
                    CoroutineErrors.reportUnknownIndex(index);
                    return null;
            }
        }
        // Reached only after the decoder has returned -1.
        composite.endStructure(serialDescriptor);
        // For example, input holding only header and or gives mask 4 | 512 = 516, with the other
        // ten values null.
        return new PaywallVersionDto(mask, videoVersionDto, comparisonVersionDto, list, planMetadata, pricesDisclaimer, unlockRentavo, getFullAccess, buttonTitle, seePlans, or, tryFree, tryFreeSingular);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Throws ClassCastException if obj is not a PaywallVersionDto.
        PaywallVersionDto self = (PaywallVersionDto) obj;
        String tryFreeSingular = self.tryFreeSingular;
        String tryFree = self.tryFree;
        String or = self.or;
        String seePlans = self.seePlans;
        String buttonTitle = self.buttonTitle;
        String getFullAccess = self.getFullAccess;
        String unlockRentavo = self.unlockRentavo;
        String pricesDisclaimer = self.pricesDisclaimer;
        PlanMetadata planMetadata = self.planMetadata;
        List list = self.header;
        ComparisonVersionDto comparisonVersionDto = self.comparison;
        VideoVersionDto videoVersionDto = self.video;
        SerialDescriptor serialDescriptor = descriptor;
        ElementEncoder composite = encoder.c(serialDescriptor);
        LazyValue[] lazySerializers = PaywallVersionDto.childSerializers;
        // A null element is skipped unless encodesDefaults is true; a non-null element is always
        // written.
        if (composite.encodesDefaults(serialDescriptor) || videoVersionDto != null) {
            composite.encodeNullableElement(serialDescriptor, 0, VideoVersionDtoSerializer.INSTANCE, videoVersionDto);
        }
        if (composite.encodesDefaults(serialDescriptor) || comparisonVersionDto != null) {
            composite.encodeNullableElement(serialDescriptor, 1, ComparisonVersionDtoSerializer.INSTANCE, comparisonVersionDto);
        }
        if (composite.encodesDefaults(serialDescriptor) || list != null) {
            // Uses slot 2 of the lazy serializers, as deserialize does.
            composite.encodeNullableElement(serialDescriptor, 2, (KSerializer) lazySerializers[2].getValue(), list);
        }
        if (composite.encodesDefaults(serialDescriptor) || planMetadata != null) {
            composite.encodeNullableElement(serialDescriptor, 3, PlanMetadataSerializer.INSTANCE, planMetadata);
        }
        if (composite.encodesDefaults(serialDescriptor) || pricesDisclaimer != null) {
            composite.encodeNullableElement(serialDescriptor, 4, TextSerializer.INSTANCE, pricesDisclaimer);
        }
        if (composite.encodesDefaults(serialDescriptor) || unlockRentavo != null) {
            composite.encodeNullableElement(serialDescriptor, 5, TextSerializer.INSTANCE, unlockRentavo);
        }
        if (composite.encodesDefaults(serialDescriptor) || getFullAccess != null) {
            composite.encodeNullableElement(serialDescriptor, 6, TextSerializer.INSTANCE, getFullAccess);
        }
        if (composite.encodesDefaults(serialDescriptor) || buttonTitle != null) {
            composite.encodeNullableElement(serialDescriptor, 7, TextSerializer.INSTANCE, buttonTitle);
        }
        if (composite.encodesDefaults(serialDescriptor) || seePlans != null) {
            composite.encodeNullableElement(serialDescriptor, 8, TextSerializer.INSTANCE, seePlans);
        }
        if (composite.encodesDefaults(serialDescriptor) || or != null) {
            composite.encodeNullableElement(serialDescriptor, 9, TextSerializer.INSTANCE, or);
        }
        if (composite.encodesDefaults(serialDescriptor) || tryFree != null) {
            composite.encodeNullableElement(serialDescriptor, 10, TextSerializer.INSTANCE, tryFree);
        }
        if (composite.encodesDefaults(serialDescriptor) || tryFreeSingular != null) {
            composite.encodeNullableElement(serialDescriptor, 11, TextSerializer.INSTANCE, tryFreeSingular);
        }
        // Runs after all twelve checks, so the structure is closed even when every element was
        // skipped.
        composite.endStructure(serialDescriptor);
    }
}
