/*
 * kotlinx.serialization serializer for MonthlyDto, whose four elements title, totalBilling,
 * verboseMonthlyBillingFormat and billingCycle are optional nullable strings. The descriptor fixes
 * their indices 0 to 3, and childSerializers, deserialize and serialize all use that same order.
 * deserialize reads elements in whatever order the decoder reports and records which ones arrived
 * in a bitmask. serialize writes them back in index order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class MonthlyDtoSerializer implements GeneratedSerializer {
    public static final MonthlyDtoSerializer INSTANCE = new MonthlyDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is declared above this block, so it is already set when passed here; the
        // element count 4 must match the registrations below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.response.apptext.NoTrialPlansRefreshDto.OffersMetadataDto.MonthlyDto", INSTANCE, 4);
        // Registration order assigns the indices: title 0, totalBilling 1,
        // verboseMonthlyBillingFormat 2, billingCycle 3.
        pluginGeneratedSerialDescriptor.k("title", true);
        pluginGeneratedSerialDescriptor.k("totalBilling", true);
        pluginGeneratedSerialDescriptor.k("verboseMonthlyBillingFormat", true);
        pluginGeneratedSerialDescriptor.k("billingCycle", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One nullable String serializer per element, in index order.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        ElementDecoder c = decoder.beginStructure(serialDescriptor);
        String str = null;
        boolean z = true;
        // i is the presence mask: bit n is set once element n has been read. Example: input with
        // only title and billingCycle gives 1 | 8 = 9.
        int i = 0;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        while (z) {
            int x = c.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's end-of-structure signal and stops the loop.
            if (x != -1) {
                if (x != 0) {
                    if (x != 1) {
                        if (x != 2) {
                            if (x == 3) {
                                // The current value is passed in as the previous one and the
                                // decode result replaces it, so a repeated key leaves the later
                                // value.
                                str4 = (String) c.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, str4);
                                i |= 8;
                            } else {
                                // Any index outside 0..3 goes to
                                // SerializationFailures.unknownField, and the method returns null
                                // without calling endStructure.
                                SerializationFailures.unknownField(x);
                                return null;
                            }
                        } else {
                            str3 = (String) c.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, str3);
                            i |= 4;
                        }
                    } else {
                        str2 = (String) c.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str2);
                        i |= 2;
                    }
                } else {
                    str = (String) c.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, str);
                    i |= 1;
                }
            } else {
                z = false;
            }
        }
        c.endStructure(serialDescriptor);
        // The mask goes first, then the four values in element order; fields never read stay null.
        return new MonthlyDto(i, str, str2, str3, str4);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        MonthlyDto value = (MonthlyDto) obj;
        encoder.getClass();
        value.getClass();
        String billingCycle = value.billingCycle;
        String verboseMonthlyBillingFormat = value.verboseMonthlyBillingFormat;
        String totalBilling = value.totalBilling;
        String title = value.title;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder c = encoder.beginStructure(serialDescriptor);
        // Null fields are skipped unless the format asks for defaults to be written.
        if (c.E(serialDescriptor) || title != null) {
            c.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, title);
        }
        if (c.E(serialDescriptor) || totalBilling != null) {
            c.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, totalBilling);
        }
        if (c.E(serialDescriptor) || verboseMonthlyBillingFormat != null) {
            c.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, verboseMonthlyBillingFormat);
        }
        if (c.E(serialDescriptor) || billingCycle != null) {
            c.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, billingCycle);
        }
        // endStructure closes the structure opened by beginStructure after all four elements have
        // been considered.
        c.endStructure(serialDescriptor);
    }
}
