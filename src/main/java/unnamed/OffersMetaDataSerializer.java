/*
 * Serializer for OffersMetaData, which has six nullable OfferMetaData elements: yearly, monthly,
 * sixMonth, threeMonth, twoMonth and weekly, in that order. The static descriptor fixes those
 * names at indices 0 to 5, childSerializers lists a nullable OfferMetaData serializer for each,
 * and deserialize and serialize read and write by the same indices. Decoding records in a bit mask
 * which elements arrived, while encoding skips null elements unless the encoder asks for defaults.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class OffersMetaDataSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block, so it is already set when the block passes it to the
     * descriptor; placed below the block, it would still be null at that point.
     */
    public static final OffersMetaDataSerializer INSTANCE = new OffersMetaDataSerializer();

    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // One entry per element, in descriptor index order; each is nullable because every element
        // may be null.
        KSerializer nullable = SerializerUtils.nullable(OfferMetaDataSerializer.INSTANCE);
        return new KSerializer[]{nullable, SerializerUtils.nullable(OfferMetaDataSerializer.INSTANCE), SerializerUtils.nullable(OfferMetaDataSerializer.INSTANCE), SerializerUtils.nullable(OfferMetaDataSerializer.INSTANCE), SerializerUtils.nullable(OfferMetaDataSerializer.INSTANCE), SerializerUtils.nullable(OfferMetaDataSerializer.INSTANCE)};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor serialDescriptor = getDescriptor();
        // Every element is read through this decoder, which is closed with endStructure after the
        // loop.
        ElementDecoder composite = decoder.c(serialDescriptor);
        OfferMetaData yearly = null;
        OfferMetaData monthly = null;
        OfferMetaData sixMonth = null;
        OfferMetaData threeMonth = null;
        OfferMetaData twoMonth = null;
        OfferMetaData weekly = null;
        // Bit n is set when index n is decoded, so yearly and weekly alone give 1 | 32 = 33.
        int mask = 0;
        boolean decoding = true;
        while (decoding) {
            // Elements can arrive in any order, and -1 means no more elements, which ends the
            // loop.
            int index = composite.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    // The earlier value is passed as the previous value, so it is available if the
                    // same index repeats.
                    yearly = (OfferMetaData) composite.decodeNullableSerializableElement(serialDescriptor, 0, OfferMetaDataSerializer.INSTANCE, yearly);
                    mask |= 1;
                    break;
                case 1:
                    monthly = (OfferMetaData) composite.decodeNullableSerializableElement(serialDescriptor, 1, OfferMetaDataSerializer.INSTANCE, monthly);
                    mask |= 2;
                    break;
                case 2:
                    sixMonth = (OfferMetaData) composite.decodeNullableSerializableElement(serialDescriptor, 2, OfferMetaDataSerializer.INSTANCE, sixMonth);
                    mask |= 4;
                    break;
                case 3:
                    threeMonth = (OfferMetaData) composite.decodeNullableSerializableElement(serialDescriptor, 3, OfferMetaDataSerializer.INSTANCE, threeMonth);
                    mask |= 8;
                    break;
                case 4:
                    twoMonth = (OfferMetaData) composite.decodeNullableSerializableElement(serialDescriptor, 4, OfferMetaDataSerializer.INSTANCE, twoMonth);
                    mask |= 16;
                    break;
                case 5:
                    weekly = (OfferMetaData) composite.decodeNullableSerializableElement(serialDescriptor, 5, OfferMetaDataSerializer.INSTANCE, weekly);
                    mask |= 32;
                    break;
                default:
                    // An index outside 0 to 5 is reported through CoroutineErrors.unknownIndex,
                    // and null is returned without calling endStructure.
                    CoroutineErrors.unknownIndex(index);
                    return null;
            }
        }
        composite.endStructure(serialDescriptor);
        // Elements never seen stay null and are passed along with the mask.
        return new OffersMetaData(mask, yearly, monthly, sixMonth, threeMonth, twoMonth, weekly);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        // Casting first means a value that is not OffersMetaData throws ClassCastException before
        // anything is written.
        OffersMetaData self = (OffersMetaData) obj;
        encoder.getClass();
        self.getClass();
        OfferMetaData weekly = self.weekly;
        OfferMetaData twoMonth = self.twoMonth;
        OfferMetaData threeMonth = self.threeMonth;
        OfferMetaData sixMonth = self.sixMonth;
        OfferMetaData monthly = self.monthly;
        OfferMetaData yearly = self.yearly;
        SerialDescriptor serialDescriptor = getDescriptor();
        StructureEncoder output = encoder.c(serialDescriptor);
        // Each element is written only when the encoder wants defaults or the value is non-null,
        // so with defaults off a null yearly is left out of the output.
        if (output.shouldEncodeElementDefault(serialDescriptor) || yearly != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 0, OfferMetaDataSerializer.INSTANCE, yearly);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor) || monthly != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 1, OfferMetaDataSerializer.INSTANCE, monthly);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor) || sixMonth != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 2, OfferMetaDataSerializer.INSTANCE, sixMonth);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor) || threeMonth != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 3, OfferMetaDataSerializer.INSTANCE, threeMonth);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor) || twoMonth != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 4, OfferMetaDataSerializer.INSTANCE, twoMonth);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor) || weekly != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 5, OfferMetaDataSerializer.INSTANCE, weekly);
        }
        // Closes the structure opened by encoder.c, after all writes went out in index order 0 to
        // 5.
        output.endStructure(serialDescriptor);
    }

    static {
        // Six elements are registered under the full OffersMetaData class name, each with true as
        // its second argument; their registration order defines indices 0 to 5.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.presentation.ui.screens.subscription.paywalls.TranslatedPaywallCopy.OffersMetaData", INSTANCE, 6);
        pluginGeneratedSerialDescriptor.k("yearly", true);
        pluginGeneratedSerialDescriptor.k("monthly", true);
        pluginGeneratedSerialDescriptor.k("sixMonth", true);
        pluginGeneratedSerialDescriptor.k("threeMonth", true);
        pluginGeneratedSerialDescriptor.k("twoMonth", true);
        pluginGeneratedSerialDescriptor.k("weekly", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
