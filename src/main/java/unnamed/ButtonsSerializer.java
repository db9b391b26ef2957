/*
 * Encodes and decodes an AppTextButtons value as a structure of three nullable string elements:
 * startTrialTitle, otherPlansTitle and promoTitle, at indices 0, 1 and 2. The descriptor is built
 * once in the static block and fixes the names and indices that both deserialize and serialize
 * rely on. childSerializers gives one nullable string serializer per index, in the same order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ButtonsSerializer implements GeneratedSerializer {

    public static final ButtonsSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        ButtonsSerializer buttonsSerializer = new ButtonsSerializer();
        INSTANCE = buttonsSerializer;
        // The element count 3 must match the number of addElement calls, and the false flag marks
        // each element as not optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.domain.entities.apptext.AppText.Buttons", buttonsSerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("startTrialTitle", false);
        pluginGeneratedSerialDescriptor.addElement("otherPlansTitle", false);
        pluginGeneratedSerialDescriptor.addElement("promoTitle", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Array positions line up with descriptor indices 0, 1 and 2.
        return new KSerializer[]{BuiltinSerializersKt.nullable(stringSerializer), BuiltinSerializersKt.nullable(stringSerializer), BuiltinSerializersKt.nullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder c = decoder.beginStructure(descriptor2);
        // i gets bit 1 for index 0, 2 for index 1 and 4 for index 2 as each is read; e.g. input
        // holding only promoTitle ends with i = 4. The AppTextButtons constructor receives i
        // together with the three values.
        int i = 0;
        boolean z = true;
        String str = null;
        String str2 = null;
        String str3 = null;
        while (z) {
            // Elements are read in whatever order the input gives them, and -1 means no elements
            // remain, which ends the loop.
            int x = c.decodeElementIndex(descriptor2);
            if (x != -1) {
                if (x != 0) {
                    if (x != 1) {
                        if (x != 2) {
                            // An index outside 0..2 is passed to
                            // CoroutineErrors.throwUnknownIndex.
                            CoroutineErrors.throwUnknownIndex(x);
                            return null;
                        }
                        str3 = (String) c.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, str3);
                        i |= 4;
                    } else {
                        str2 = (String) c.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, str2);
                        i |= 2;
                    }
                } else {
                    str = (String) c.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, str);
                    i |= 1;
                }
            } else {
                z = false;
            }
        }
        // endStructure runs after the -1 marker and before the value is built.
        c.endStructure(descriptor2);
        return new AppTextButtons(i, str, str2, str3);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        AppTextButtons buttons = (AppTextButtons) obj;
        encoder.getClass();
        buttons.getClass();
        SerialDescriptor descriptor2 = getDescriptor();
        StructureEncoder c = encoder.beginStructure(descriptor2);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // All three elements are written every time, nulls included, in descriptor index order.
        c.encodeNullableElement(descriptor2, 0, stringSerializer, buttons.startTrialTitle);
        c.encodeNullableElement(descriptor2, 1, stringSerializer, buttons.otherPlansTitle);
        c.encodeNullableElement(descriptor2, 2, stringSerializer, buttons.promoTitle);
        c.endStructure(descriptor2);
    }
}
