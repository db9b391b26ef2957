/*
 * Maps SlideType to and from a primitive string. Encoding writes the constant's name in lower
 * case. Decoding compares the string against every entry while ignoring case and falls back to
 * SlideType.UNKNOWN when none match, so an unrecognized value does not throw.
 */
package unnamed;

import com.rentavo.domain.gateway.SlideType;

import java.util.Iterator;
import java.util.Locale;

import kotlin.text.StringsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class SlideTypeSerializer implements KSerializer<SlideType> {
    public static final SlideTypeSerializer INSTANCE;
    public static final SerialDescriptor descriptor;

    static {
        INSTANCE = new SlideTypeSerializer();
        descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("SlideType", PrimitiveKind.STRING.INSTANCE);
    }

    @Override
    public SlideType deserialize(final Decoder decoder) {
        decoder.getClass();
        final String decodeString = decoder.decodeString();
        // A null string fails here with a NullPointerException instead of yielding UNKNOWN.
        decodeString.getClass();
        final Iterator<SlideType> iterator = SlideType.getEntries().iterator();
        Object o;
        while (true) {
            final boolean hasNext = iterator.hasNext();
            o = null;
            if (!hasNext) {
                break;
            }
            final Object next = iterator.next();
            // The first entry whose name equals the input, ignoring case, wins; e.g. a constant
            // named A_B is found from a_b, A_B or A_b.
            if (StringsKt.equals(((SlideType)next).name(), decodeString, true)) {
                o = next;
                break;
            }
        }
        final SlideType slideType = (SlideType)o;
        if (slideType == null) {
            return SlideType.UNKNOWN;
        }
        return slideType;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return SlideTypeSerializer.descriptor;
    }

    @Override
    public void serialize(final Encoder encoder, final SlideType slideType) {
        encoder.getClass();
        slideType.getClass();
        final String name = slideType.name();
        // Locale.ROOT keeps the lower-casing independent of the device locale, so the names
        // written out match the case-insensitive read in deserialize.
        final Locale root = Locale.ROOT;
        root.getClass();
        final String lowerCase = name.toLowerCase(root);
        lowerCase.getClass();
        encoder.encodeString(lowerCase);
    }
}
