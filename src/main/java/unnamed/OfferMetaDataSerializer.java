/*
 * A kotlinx.serialization serializer for a paywall offer record of six nullable strings. A
 * descriptor built once in static init lists the six elements in a fixed order, each one optional,
 * and childSerializers gives a nullable string serializer for each. deserialize reads elements in
 * whatever order the decoder yields them, tracks which ones it saw in a bit mask and passes the
 * mask and values to the OfferMetaData constructor. serialize writes the same six fields by the
 * same indexes.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class OfferMetaDataSerializer implements GeneratedSerializer {
    public static final OfferMetaDataSerializer INSTANCE = new OfferMetaDataSerializer();
    /**
     * Shared by both directions, its element indexes 0 to 5 are the indexes used in deserialize
     * and serialize.
     */
    private static final SerialDescriptor descriptor;

    static  {
        // INSTANCE is declared above this block, so it is already set when passed in. The 6 is the
        // element count and must match the addElement calls below.
        final PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor(
                "com.rentavo.presentation.ui.screens.subscription.paywalls.TranslatedPaywallCopy.OffersMetaData.OfferMetaData",
                OfferMetaDataSerializer.INSTANCE, 6);
        // The true flag marks each element optional, so input may omit any of them.
        pluginDescriptor.addElement("title", true);
        pluginDescriptor.addElement("totalBilling", true);
        pluginDescriptor.addElement("verboseMonthlyBillingFormat", true);
        pluginDescriptor.addElement("verboseDailyBillingFormat", true);
        pluginDescriptor.addElement("billingCycle", true);
        pluginDescriptor.addElement("discountOffer", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One nullable string serializer per element, in descriptor order.
        final StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[] { BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer) };
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = OfferMetaDataSerializer.descriptor;
        final ElementDecoder composite = decoder.beginStructure(descriptor);
        // n keeps the loop running, and elementDecoder is the mask of elements seen, with bit i
        // set for index i.
        int n = 1;
        int elementDecoder = 0;
        String s = null;
        String s2 = null;
        String s3 = null;
        String s4 = null;
        String s5 = null;
        String s6 = null;
        while (n != 0) {
            // The decoder returns -1 when the structure has no more elements.
            final int decode = composite.decodeElementIndex(descriptor);
            switch (decode) {
                case -1: {
                    n = 0;
                    continue;
                }
                case 0: {
                    elementDecoder |= 0x1;
                    // Index 0 (title) lands in s6, and indexes 1 to 5 land in s through s5. Each
                    // current value is passed as the previous value in case an element repeats.
                    s6 = (String)composite.decodeNullableSerializableElement(descriptor, 0,
                            StringSerializer.INSTANCE, s6);
                    continue;
                }
                case 1: {
                    elementDecoder |= 0x2;
                    s = (String)composite.decodeNullableSerializableElement(descriptor, 1,
                            StringSerializer.INSTANCE, s);
                    continue;
                }
                case 2: {
                    elementDecoder |= 0x4;
                    s2 = (String)composite.decodeNullableSerializableElement(descriptor, 2,
                            StringSerializer.INSTANCE, s2);
                    continue;
                }
                case 3: {
                    elementDecoder |= 0x8;
                    s3 = (String)composite.decodeNullableSerializableElement(descriptor, 3,
                            StringSerializer.INSTANCE, s3);
                    continue;
                }
                case 4: {
                    elementDecoder |= 0x10;
                    s4 = (String)composite.decodeNullableSerializableElement(descriptor, 4,
                            StringSerializer.INSTANCE, s4);
                    continue;
                }
                case 5: {
                    elementDecoder |= 0x20;
                    s5 = (String)composite.decodeNullableSerializableElement(descriptor, 5,
                            StringSerializer.INSTANCE, s5);
                    continue;
                }
                // An index outside 0 to 5 goes to reportUnknownField, and decoding returns null
                // without ending the structure.
                default: {
                    SerializerErrors.reportUnknownField(decode);
                    return null;
                }
            }
        }
        composite.endStructure(descriptor);
        // Example: input holding only title and billingCycle gives a mask of 0x1 | 0x10 = 0x11
        // (17), with the other four strings null. Arguments follow descriptor order: title,
        // totalBilling, the two verbose formats, billingCycle, then discountOffer.
        return new OfferMetaData(elementDecoder, s6, s, s2, s3, s4, s5);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return OfferMetaDataSerializer.descriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        final OfferMetaData offersMetaData = (OfferMetaData) value;
        final String discountOffer = offersMetaData.discountOffer;
        final String billingCycle = offersMetaData.billingCycle;
        final String verboseDailyBillingFormat = offersMetaData.verboseDailyBillingFormat;
        final String verboseMonthlyBillingFormat = offersMetaData.verboseMonthlyBillingFormat;
        final String totalBilling = offersMetaData.totalBilling;
        final String title = offersMetaData.title;
        final SerialDescriptor descriptor = OfferMetaDataSerializer.descriptor;
        final CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Each field is written when E(descriptor) returns true or the field is non-null. A null
        // field with E false is left out, which the optional elements allow on read.
        if (composite.E(descriptor) || title != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, title);
        }
        if (composite.E(descriptor) || totalBilling != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, totalBilling);
        }
        if (composite.E(descriptor) || verboseMonthlyBillingFormat != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, verboseMonthlyBillingFormat);
        }
        if (composite.E(descriptor) || verboseDailyBillingFormat != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, verboseDailyBillingFormat);
        }
        if (composite.E(descriptor) || billingCycle != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, billingCycle);
        }
        if (composite.E(descriptor) || discountOffer != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, discountOffer);
        }
        composite.endStructure(descriptor);
    }
}
