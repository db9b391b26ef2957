/*
 * A kotlinx.serialization serializer for a payload of three string fields, store_transaction,
 * customer_info and entitlement, at indices 0 to 2. One descriptor, built in the static block, is
 * shared by decoding and encoding, and both address fields by those indices. Decoding accepts the
 * fields in any order the decoder yields them and records which ones arrived in a bit mask passed
 * to the payload's constructor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PurchasePayloadDtoSerializer implements GeneratedSerializer {
    public static final PurchasePayloadDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PurchasePayloadDtoSerializer purchasePayloadDtoSerializer = new PurchasePayloadDtoSerializer();
        INSTANCE = purchasePayloadDtoSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.dto.PurchasePayloadDto", purchasePayloadDtoSerializer, 3);
        // The false flag marks each element as not optional.
        pluginGeneratedSerialDescriptor.addElement("store_transaction", false);
        pluginGeneratedSerialDescriptor.addElement("customer_info", false);
        pluginGeneratedSerialDescriptor.addElement("entitlement", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // There is one serializer per element, in descriptor index order, and all three are
        // strings.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        String str2 = null;
        // This is the bit mask of fields seen: 1 for index 0, 2 for index 1 and 4 for index 2.
        int i = 0;
        boolean z = true;
        String str3 = null;
        String str4 = null;
        while (z) {
            // Index -1 means the structure has no more elements and ends the loop.
            int decodeElementIndex = composite.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                str2 = composite.decodeStringElement(serialDescriptor, 0);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                str4 = composite.decodeStringElement(serialDescriptor, 1);
                i |= 2;
            } else if (decodeElementIndex == 2) {
                str3 = composite.decodeStringElement(serialDescriptor, 2);
                i |= 4;
            } else {
                // Any other index goes to throwUnknownField, and null is returned if that call
                // comes back.
                ErrorUtils.throwUnknownField(decodeElementIndex);
                return null;
            }
        }
        composite.endStructure(serialDescriptor);
        // Arguments go in index order: mask, store transaction, customer info, entitlement. For
        // input with only store_transaction and entitlement, the mask is 1 | 4 = 5 and customer
        // info stays null.
        return new PurchasePayloadDto(i, str2, str4, str3);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PurchasePayloadDto purchasePayloadDto = (PurchasePayloadDto) obj;
        encoder.getClass();
        purchasePayloadDto.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // All three fields are written every time, in index order.
        composite.encodeStringElement(serialDescriptor, 0, purchasePayloadDto.storeTransaction);
        composite.encodeStringElement(serialDescriptor, 1, purchasePayloadDto.customerInfo);
        composite.encodeStringElement(serialDescriptor, 2, purchasePayloadDto.entitlement);
        composite.endStructure(serialDescriptor);
    }
}
