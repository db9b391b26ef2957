/*
 * Serializes and deserializes `PlanRenewVersion` as eight indexed elements with
 * kotlinx.serialization: one nullable `PlanMetadata` and seven nullable strings. The descriptor is
 * built once in the static initializer. The same index order (0 to 7) must hold in four places:
 * the descriptor names, `childSerializers`, the `deserialize` switch and the `serialize` calls.
 * `deserialize` reads elements in whatever order the decoder yields them, records which indexes it
 * saw in a bitmask, and passes the mask and all values to the `PlanRenewVersion` constructor.
 * `serialize` writes all eight elements in index order, nulls included.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PlanRenewVersionSerializer implements GeneratedSerializer {

    public static final PlanRenewVersionSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PlanRenewVersionSerializer planRenewVersionSerializer = new PlanRenewVersionSerializer();
        INSTANCE = planRenewVersionSerializer;
        // The 8 passed here is the element count and must equal the number of names listed below.
        // The serial name string is the identity the descriptor carries.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.domain.entities.apptext.AppText.PlanRenewVersion", planRenewVersionSerializer, 8);
        pluginGeneratedSerialDescriptor.k("planMetadata", false);
        pluginGeneratedSerialDescriptor.k("discount", false);
        pluginGeneratedSerialDescriptor.k("englishMatters", false);
        pluginGeneratedSerialDescriptor.k("keepImproving", false);
        pluginGeneratedSerialDescriptor.k("renewRentavo", false);
        pluginGeneratedSerialDescriptor.k("renewNow", false);
        pluginGeneratedSerialDescriptor.k("error", false);
        pluginGeneratedSerialDescriptor.k("pricesDisclaimer", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Each of the eight child serializers is wrapped in `SerializerUtils.nullable`, so every
        // element accepts null. Array position equals element index, so the first slot is the
        // metadata serializer and slots 1 to 7 are strings.
        KSerializer planMetadataSerializer = SerializerUtils.nullable(PlanMetadataSerializer.INSTANCE);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{planMetadataSerializer, SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.c(serialDescriptor);
        PlanMetadata planMetadata = null;
        String discount = null;
        String englishMatters = null;
        String keepImproving = null;
        String renewRentavo = null;
        String renewNow = null;
        String error = null;
        String pricesDisclaimer = null;
        // Bit n is set once element n has been read. For example, a payload holding only
        // `discount` (index 1) and `error` (index 6) yields 2 | 64 = 66. The constructor receives
        // this mask alongside the values, and every field not read stays null.
        int fieldsMask = 0;
        boolean reading = true;
        while (reading) {
            // An index of −1 ends the loop. Any index from 0 to 7 decodes that element, and any
            // other index goes to the default branch.
            int index = composite.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    // Cases 0 to 3 end in `continue` and cases 4 to 7 end in `break`. Both return
                    // to the loop test, because the switch is the last statement in the loop body.
                    continue;
                case 0:
                    fieldsMask |= 1;
                    // The current value goes in as the previous value. If the same index appears
                    // twice, the variable takes the newly decoded value, and the repeated OR
                    // leaves the mask unchanged.
                    planMetadata = (PlanMetadata) composite.decodeNullableSerializableElement(serialDescriptor, 0, PlanMetadataSerializer.INSTANCE, planMetadata);
                    continue;
                case 1:
                    discount = (String) composite.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, discount);
                    fieldsMask |= 2;
                    continue;
                case 2:
                    englishMatters = (String) composite.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, englishMatters);
                    fieldsMask |= 4;
                    continue;
                case 3:
                    keepImproving = (String) composite.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, keepImproving);
                    fieldsMask |= 8;
                    continue;
                case 4:
                    renewRentavo = (String) composite.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, renewRentavo);
                    fieldsMask |= 16;
                    break;
                case 5:
                    renewNow = (String) composite.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, renewNow);
                    fieldsMask |= 32;
                    break;
                case 6:
                    error = (String) composite.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, error);
                    fieldsMask |= 64;
                    break;
                case 7:
                    pricesDisclaimer = (String) composite.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, pricesDisclaimer);
                    fieldsMask |= 128;
                    break;
                default:
                    // If `unknownFieldIndex` returns normally, `deserialize` returns null without
                    // calling `endStructure`.
                    ErrorUtils.unknownFieldIndex(index);
                    return null;
            }
        }
        // Reached only after the −1 index, so `endStructure` closes the structure once every
        // element has been read.
        composite.endStructure(serialDescriptor);
        // The argument order must match the `PlanRenewVersion` constructor: the mask first, then
        // the elements in index order.
        return new PlanRenewVersion(fieldsMask, planMetadata, discount, englishMatters, keepImproving, renewRentavo, renewNow, error, pricesDisclaimer);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PlanRenewVersion planRenewVersion = (PlanRenewVersion) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.c(serialDescriptor);
        // Every element is written even when it is null, in the same index order as the
        // descriptor. Reordering these calls would desynchronise them from `deserialize`.
        composite.encodeNullableSerializableElement(serialDescriptor, 0, PlanMetadataSerializer.INSTANCE, planRenewVersion.planMetadata);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        composite.encodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, planRenewVersion.discount);
        composite.encodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, planRenewVersion.englishMatters);
        composite.encodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, planRenewVersion.keepImproving);
        composite.encodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, planRenewVersion.renewRentavo);
        composite.encodeNullableSerializableElement(serialDescriptor, 5, stringSerializer, planRenewVersion.renewNow);
        composite.encodeNullableSerializableElement(serialDescriptor, 6, stringSerializer, planRenewVersion.error);
        composite.encodeNullableSerializableElement(serialDescriptor, 7, stringSerializer, planRenewVersion.pricesDisclaimer);
        // Closes the structure that the `encoder.c` call above opened.
        composite.endStructure(serialDescriptor);
    }
}
