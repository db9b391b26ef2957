/*
 * kotlinx serialization logic for ReminderVersion, a structure of six nullable string elements
 * declared as not optional. deserialize collects values by index and sets bit n of a mask for each
 * element it reads, then builds the object. serialize writes all six elements in index order,
 * nulls included.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ReminderVersionSerializer implements StructSerializer {
    public static final ReminderVersionSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ReminderVersionSerializer reminderVersionSerializer = new ReminderVersionSerializer();
        INSTANCE = reminderVersionSerializer;
        // The element count 6 must match the addElement calls and the length of the
        // childSerializers array.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.domain.entities.apptext.AppText.ReminderVersion", reminderVersionSerializer, 6);
        // The false flag marks each element as not optional; the call order fixes indices 0 to 5.
        pluginGeneratedSerialDescriptor.addElement("header", false);
        pluginGeneratedSerialDescriptor.addElement("titleLight", false);
        pluginGeneratedSerialDescriptor.addElement("titleBold", false);
        pluginGeneratedSerialDescriptor.addElement("contentPrefix", false);
        pluginGeneratedSerialDescriptor.addElement("contentSuffix", false);
        pluginGeneratedSerialDescriptor.addElement("letsStart", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        TextSerializer stringSerializer = TextSerializer.INSTANCE;
        // One nullable text serializer per element, in index order.
        return new KSerializer[]{NullableSerializers.nullable(stringSerializer), NullableSerializers.nullable(stringSerializer), NullableSerializers.nullable(stringSerializer), NullableSerializers.nullable(stringSerializer), NullableSerializers.nullable(stringSerializer), NullableSerializers.nullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        ElementDecoder composite = decoder.c(serialDescriptor);
        String header = null;
        String titleLight = null;
        String titleBold = null;
        // Bit n records element n, from header at 1 to letsStart at 32; when all six are present
        // the mask is 63.
        int mask = 0;
        String contentPrefix = null;
        String contentSuffix = null;
        String letsStart = null;
        boolean reading = true;
        while (reading) {
            // The loop ends when the decoder returns -1; other indices may come in any order.
            int index = composite.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // The earlier value is passed back in, so a repeated index hands its previous
                    // result to the deserializer.
                    header = (String) composite.decodeNullableElement(serialDescriptor, 0, TextSerializer.INSTANCE, header);
                    mask |= 1;
                    break;
                case 1:
                    titleLight = (String) composite.decodeNullableElement(serialDescriptor, 1, TextSerializer.INSTANCE, titleLight);
                    mask |= 2;
                    break;
                case 2:
                    titleBold = (String) composite.decodeNullableElement(serialDescriptor, 2, TextSerializer.INSTANCE, titleBold);
                    mask |= 4;
                    break;
                case 3:
                    contentPrefix = (String) composite.decodeNullableElement(serialDescriptor, 3, TextSerializer.INSTANCE, contentPrefix);
                    mask |= 8;
                    break;
                case 4:
                    contentSuffix = (String) composite.decodeNullableElement(serialDescriptor, 4, TextSerializer.INSTANCE, contentSuffix);
                    mask |= 16;
                    break;
                case 5:
                    letsStart = (String) composite.decodeNullableElement(serialDescriptor, 5, TextSerializer.INSTANCE, letsStart);
                    mask |= 32;
                    break;
                // An index above 5 goes to reportUnknownIndex, and the method then returns null.
                default:
                    CoroutineErrors.reportUnknownIndex(index);
                    return null;
            }
        }
        composite.endStructure(serialDescriptor);
        // For example, input with only titleBold and letsStart yields mask 4 | 32 = 36, with the
        // other four values null.
        return new ReminderVersion(mask, header, titleLight, titleBold, contentPrefix, contentSuffix, letsStart);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ReminderVersion self = (ReminderVersion) obj;
        SerialDescriptor serialDescriptor = descriptor;
        ElementEncoder composite = encoder.c(serialDescriptor);
        TextSerializer stringSerializer = TextSerializer.INSTANCE;
        // Unlike the optional-element serializers, this one has no encodesDefaults check, so each
        // of the six elements is written even when it is null.
        composite.encodeNullableElement(serialDescriptor, 0, stringSerializer, self.header);
        composite.encodeNullableElement(serialDescriptor, 1, stringSerializer, self.titleLight);
        composite.encodeNullableElement(serialDescriptor, 2, stringSerializer, self.titleBold);
        composite.encodeNullableElement(serialDescriptor, 3, stringSerializer, self.contentPrefix);
        composite.encodeNullableElement(serialDescriptor, 4, stringSerializer, self.contentSuffix);
        composite.encodeNullableElement(serialDescriptor, 5, stringSerializer, self.letsStart);
        composite.endStructure(serialDescriptor);
    }
}
