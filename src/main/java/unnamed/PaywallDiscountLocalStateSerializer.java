/*
 * Serializes and deserializes PaywallDiscountLocalState with kotlinx.serialization as six optional
 * elements: nullable Longs at indices 0, 3 and 5, and booleans at 1, 2 and 4. Decoding accepts any
 * subset of elements in any order and records which ones were read in a bit mask passed to the
 * state's constructor. Encoding leaves out a null Long or a false boolean unless the encoder asks
 * for defaults, so a fresh state can encode to an empty structure.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PaywallDiscountLocalStateSerializer implements GeneratedSerializer {
    public static final PaywallDiscountLocalStateSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        instance = new PaywallDiscountLocalStateSerializer();
        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.domain.entities.PaywallDiscountLocalState", PaywallDiscountLocalStateSerializer.instance, 6);
        // The true flag marks every element as optional, which lets decoding succeed when stored
        // data lacks some of them.
        pluginGeneratedSerialDescriptor.addElement("discountWindowEndsAtEpochMillis", true);
        pluginGeneratedSerialDescriptor.addElement("hasShownDismissDiscountDrawer", true);
        pluginGeneratedSerialDescriptor.addElement("oneTimeOfferPermanentlyDeclined", true);
        pluginGeneratedSerialDescriptor.addElement("acceptedOfferWindowEndsAtEpochMillis", true);
        pluginGeneratedSerialDescriptor.addElement("hasShownDiscountedPaywallPopup", true);
        pluginGeneratedSerialDescriptor.addElement("discountedPaywallAcceptedOfferWindowEndsAtEpochMillis", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order must follow descriptor indices: nullable Long, boolean, boolean, nullable
        // Long, boolean, nullable Long.
        final LongSerializer2 longSerializer = LongSerializer2.INSTANCE;
        // Wrapping in nullable lets each Long element carry an explicit null.
        final KSerializer nullable = BuiltinSerializersKt.nullable(longSerializer);
        final KSerializer nullable2 = BuiltinSerializersKt.nullable(longSerializer);
        final KSerializer nullable3 = BuiltinSerializersKt.nullable(longSerializer);
        final BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        return new KSerializer[]{nullable, (KSerializer)booleanSerializer, (KSerializer)booleanSerializer, nullable2, (KSerializer)booleanSerializer, nullable3};
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        decoder.getClass();
        final SerialDescriptor descriptor = PaywallDiscountLocalStateSerializer.descriptor;
        final CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        Long discountWindowEndsAt = null;
        // Each element owns one bit, from 0x1 for index 0 up to 0x20 for index 5. Reading only
        // indices 1 and 3 gives 0x2 | 0x8 = 0x0A.
        int seen = 0;
        boolean hasShownDismissDiscountDrawer = false;
        boolean oneTimeOfferPermanentlyDeclined = false;
        boolean hasShownDiscountedPaywallPopup = false;
        Long acceptedOfferWindowEndsAt = null;
        Long discountedPaywallAcceptedOfferWindowEndsAt = null;
        int decoding = 1;
        while (decoding != 0) {
            final int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
                // -1 ends the structure; before that the decoder may return indices in any order.
                case -1: {
                    decoding = 0;
                    break;
                }
                case 0: {
                    // The current value is passed as the previous one, so a repeated index decodes
                    // on top of what was already read. An explicit null is stored as null and
                    // still sets the bit.
                    discountWindowEndsAt = (Long)compositeDecoder.decodeNullableSerializableElement(descriptor, 0, LongSerializer2.INSTANCE, discountWindowEndsAt);
                    seen |= 0x1;
                    break;
                }
                case 1: {
                    hasShownDismissDiscountDrawer = compositeDecoder.decodeBooleanElement(descriptor, 1);
                    seen |= 0x2;
                    break;
                }
                case 2: {
                    oneTimeOfferPermanentlyDeclined = compositeDecoder.decodeBooleanElement(descriptor, 2);
                    seen |= 0x4;
                    break;
                }
                case 3: {
                    acceptedOfferWindowEndsAt = (Long)compositeDecoder.decodeNullableSerializableElement(descriptor, 3, LongSerializer2.INSTANCE, acceptedOfferWindowEndsAt);
                    seen |= 0x8;
                    break;
                }
                case 4: {
                    hasShownDiscountedPaywallPopup = compositeDecoder.decodeBooleanElement(descriptor, 4);
                    seen |= 0x10;
                    break;
                }
                case 5: {
                    discountedPaywallAcceptedOfferWindowEndsAt = (Long)compositeDecoder.decodeNullableSerializableElement(descriptor, 5, LongSerializer2.INSTANCE, discountedPaywallAcceptedOfferWindowEndsAt);
                    seen |= 0x20;
                    break;
                }
                default: {
                    // Indices above 5 go to throwUnknownField, and no state is built.
                    CoroutineErrors.throwUnknownField(index);
                    return null;
                }
            }
        }
        compositeDecoder.endStructure(descriptor);
        // Fields never read keep their starting null or false. The mask lets the constructor tell
        // those apart from values that were actually read as null or false.
        return new PaywallDiscountLocalState(seen, discountWindowEndsAt, hasShownDismissDiscountDrawer, oneTimeOfferPermanentlyDeclined, acceptedOfferWindowEndsAt, hasShownDiscountedPaywallPopup, discountedPaywallAcceptedOfferWindowEndsAt);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return PaywallDiscountLocalStateSerializer.descriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final PaywallDiscountLocalState paywallDiscountLocalState = (PaywallDiscountLocalState)o;
        encoder.getClass();
        paywallDiscountLocalState.getClass();
        // All six values are read from the state first, then written in index order.
        final Long discountedPaywallAcceptedOfferWindowEndsAt = paywallDiscountLocalState.discountedPaywallAcceptedOfferWindowEndsAtEpochMillis;
        final boolean hasShownDiscountedPaywallPopup = paywallDiscountLocalState.hasShownDiscountedPaywallPopup;
        final Long acceptedOfferWindowEndsAt = paywallDiscountLocalState.acceptedOfferWindowEndsAtEpochMillis;
        final boolean oneTimeOfferPermanentlyDeclined = paywallDiscountLocalState.oneTimeOfferPermanentlyDeclined;
        final boolean hasShownDismissDiscountDrawer = paywallDiscountLocalState.hasShownDismissDiscountDrawer;
        final Long discountWindowEndsAt = paywallDiscountLocalState.discountWindowEndsAtEpochMillis;
        final SerialDescriptor descriptor = PaywallDiscountLocalStateSerializer.descriptor;
        final CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // Each element is written only when the encoder wants defaults or the value is not null or
        // false. Null Longs and false booleans are therefore skipped unless defaults are
        // requested, and the same test repeats for every index below.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || discountWindowEndsAt != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, LongSerializer2.INSTANCE, discountWindowEndsAt);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || hasShownDismissDiscountDrawer) {
            compositeEncoder.encodeBooleanElement(descriptor, 1, hasShownDismissDiscountDrawer);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || oneTimeOfferPermanentlyDeclined) {
            compositeEncoder.encodeBooleanElement(descriptor, 2, oneTimeOfferPermanentlyDeclined);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || acceptedOfferWindowEndsAt != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, LongSerializer2.INSTANCE, acceptedOfferWindowEndsAt);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || hasShownDiscountedPaywallPopup) {
            compositeEncoder.encodeBooleanElement(descriptor, 4, hasShownDiscountedPaywallPopup);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || discountedPaywallAcceptedOfferWindowEndsAt != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, LongSerializer2.INSTANCE, discountedPaywallAcceptedOfferWindowEndsAt);
        }
        compositeEncoder.endStructure(descriptor);
    }
}
