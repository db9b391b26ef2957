/*
 * Converts PaywallTexts, eight nullable strings, to and from any kotlinx.serialization format
 * through one shared singleton. Each string has a fixed element index from 0 to 7, and the
 * descriptor, childSerializers, deserialize and serialize all rely on that same order, so moving a
 * field means changing all four places together. Reading accepts elements in whatever order the
 * decoder yields them and records which ones appeared in a bitmask passed to the PaywallTexts
 * constructor. Writing always emits all eight elements, nulls included.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class AppTextTextsSerializer implements PluginSerializer {
    public static final AppTextTextsSerializer INSTANCE = new AppTextTextsSerializer();
    /**
     * Built once in the static block below, which runs after INSTANCE is assigned because static
     * initializers run in textual order, so the descriptor receives a non-null serializer
     * reference.
     */
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.domain.entities.apptext.AppText.Texts", INSTANCE, 8);
        // Element indexes follow the order of the addElement calls, and the false argument
        // declares each element non-optional in the library's descriptor.
        pluginGeneratedSerialDescriptor.addElement("initialTrial", false);
        pluginGeneratedSerialDescriptor.addElement("offerPrefix", false);
        pluginGeneratedSerialDescriptor.addElement("offerYearly", false);
        pluginGeneratedSerialDescriptor.addElement("offerMonthly", false);
        pluginGeneratedSerialDescriptor.addElement("offerPostfix", false);
        pluginGeneratedSerialDescriptor.addElement("pricesDisclaimer", false);
        pluginGeneratedSerialDescriptor.addElement("rowHeaderTutor", false);
        pluginGeneratedSerialDescriptor.addElement("rowHeaderRentavo", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Returns one nullable string serializer per element in index order, so position i describes
     * element i.
     */
    @Override
    public final KSerializer[] childSerializers() {
        StringValueSerializer stringSerializer = StringValueSerializer.INSTANCE;
        return new KSerializer[]{SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(stringSerializer)};
    }

    /**
     * Decodes elements until the decoder signals the end, storing only the keys it actually
     * yields; any missing element stays null and its bit stays clear.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        ElementDecoder elementDecoder = decoder.beginStructure(serialDescriptor);
        // Presence bitmask in which element i sets bit 1 << i, so a payload holding only
        // offerYearly (2) and rowHeaderTutor (6) ends with 4 | 0x40 = 0x44.
        int n = 0;
        // Loop flag, set to 0 only when decodeElementIndex returns -1.
        int n2 = 1;
        String initialTrial = null;
        String offerPrefix = null;
        String offerYearly = null;
        String offerMonthly = null;
        String offerPostfix = null;
        String pricesDisclaimer = null;
        String rowHeaderTutor = null;
        String rowHeaderRentavo = null;
        while (n2 != 0) {
            int n3 = elementDecoder.decodeElementIndex(serialDescriptor);
            switch (n3) {
                // Any index outside -1 to 7 goes to throwUnknownIndex.
                default: {
                    CoroutineErrors.throwUnknownIndex(n3);
                    return null;
                }
                case 7: {
                    // The value read so far is passed as the previous value the library call
                    // accepts; if a key repeats, it is decoded again and the new result replaces
                    // the stored one.
                    rowHeaderRentavo = (String) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 7, StringValueSerializer.INSTANCE, rowHeaderRentavo);
                    n |= 0x80;
                    break;
                }
                case 6: {
                    rowHeaderTutor = (String) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 6, StringValueSerializer.INSTANCE, rowHeaderTutor);
                    n |= 0x40;
                    break;
                }
                case 5: {
                    pricesDisclaimer = (String) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 5, StringValueSerializer.INSTANCE, pricesDisclaimer);
                    n |= 0x20;
                    break;
                }
                case 4: {
                    offerPostfix = (String) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringValueSerializer.INSTANCE, offerPostfix);
                    n |= 0x10;
                    break;
                }
                case 3: {
                    offerMonthly = (String) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringValueSerializer.INSTANCE, offerMonthly);
                    n |= 8;
                    break;
                }
                case 2: {
                    offerYearly = (String) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringValueSerializer.INSTANCE, offerYearly);
                    n |= 4;
                    break;
                }
                case 1: {
                    offerPrefix = (String) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringValueSerializer.INSTANCE, offerPrefix);
                    n |= 2;
                    break;
                }
                case 0: {
                    initialTrial = (String) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringValueSerializer.INSTANCE, initialTrial);
                    n |= 1;
                    break;
                }
                case -1: {
                    // -1 ends the loop after this pass; there is no break, but this is the last
                    // case, so nothing falls through.
                    n2 = 0;
                }
            }
        }
        // endStructure is called after the loop so the decoder can finish the object before the
        // result is built.
        elementDecoder.endStructure(serialDescriptor);
        // The bitmask goes first, ahead of the eight strings in index order.
        return new PaywallTexts(n, initialTrial, offerPrefix, offerYearly, offerMonthly, offerPostfix, pricesDisclaimer, rowHeaderTutor, rowHeaderRentavo);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        PaywallTexts texts = (PaywallTexts)object;
        SerialDescriptor serialDescriptor = descriptor;
        // Writes every element in index order; null strings go through encodeNullableElement
        // instead of being skipped here.
        ElementEncoder elementEncoder = encoder.beginStructure(serialDescriptor);
        StringValueSerializer stringSerializer = StringValueSerializer.INSTANCE;
        elementEncoder.encodeNullableElement(serialDescriptor, 0, stringSerializer, texts.initialTrial);
        elementEncoder.encodeNullableElement(serialDescriptor, 1, stringSerializer, texts.offerPrefix);
        elementEncoder.encodeNullableElement(serialDescriptor, 2, stringSerializer, texts.offerYearly);
        elementEncoder.encodeNullableElement(serialDescriptor, 3, stringSerializer, texts.offerMonthly);
        elementEncoder.encodeNullableElement(serialDescriptor, 4, stringSerializer, texts.offerPostfix);
        elementEncoder.encodeNullableElement(serialDescriptor, 5, stringSerializer, texts.pricesDisclaimer);
        elementEncoder.encodeNullableElement(serialDescriptor, 6, stringSerializer, texts.rowHeaderTutor);
        elementEncoder.encodeNullableElement(serialDescriptor, 7, stringSerializer, texts.rowHeaderRentavo);
        elementEncoder.endStructure(serialDescriptor);
    }
}
