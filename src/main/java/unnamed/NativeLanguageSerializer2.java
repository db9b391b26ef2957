/*
 * kotlinx.serialization serializer for LanguageCode with two string elements, code at index 0 and
 * name at index 1. deserialize reads elements in whatever order the decoder reports them. It
 * records in a bit mask which elements arrived and passes the mask to the LanguageCode
 * constructor. serialize writes each element only when it is non-null or when E on the output
 * returns true.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class NativeLanguageSerializer2 implements ir3 {
    public static final NativeLanguageSerializer2 INSTANCE = new NativeLanguageSerializer2();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.rentavo.domain.entities.OnboardingInfoEntity.NativeLanguage",
                INSTANCE, 2);
        generated.k("code", true);
        generated.k("name", true);
        descriptor = generated;
    }

    public final KSerializer[] childSerializers() {
        g59 stringSerializer = g59.a;
        return new KSerializer[]{vv6.B(stringSerializer), vv6.B(stringSerializer)};
    }

    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor desc = descriptor;
        uu1 input = decoder.c(desc);
        int reading = 1;
        // Bit 0 is set when code is read and bit 1 when name is read. A payload with only name
        // yields 2, and one with both yields 3.
        int seen = 0;
        String code = null;
        String name = null;

        while(reading != 0) {
            // An index of -1 ends the loop; any index other than 0 or 1 is reported through
            // CoroutineErrors.
            int index = input.x(desc);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        CoroutineErrors.throwUnknownIndex(index);
                        return null;
                    }

                    name = (String)input.m(desc, 1, g59.a, name);
                    seen |= 2;
                } else {
                    // The previously read value is passed back in, so a repeated index replaces
                    // the earlier one.
                    code = (String)input.m(desc, 0, g59.a, code);
                    seen |= 1;
                }
            } else {
                reading = 0;
            }
        }

        input.a(desc);
        return new LanguageCode(seen, code, name);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, Object value) {
        LanguageCode language = (LanguageCode) value;
        encoder.getClass();
        language.getClass();
        String name = language.name;
        String code = language.code;
        SerialDescriptor desc = descriptor;
        vu1 output = encoder.c(desc);

        // A null code is skipped unless E reports true for this descriptor, in which case the null
        // is written explicitly.
        if (output.E(desc) || code != null) {
            output.s(desc, 0, g59.a, code);
        }

        if (output.E(desc) || name != null) {
            output.s(desc, 1, g59.a, name);
        }

        output.a(desc);
    }
}
