package unnamed;

import com.rentavo.data.network.entities.dto.SlideType;

import java.util.Iterator;
import java.util.Locale;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Serializes SlideType as a string holding the lower-cased constant name.
 */
public final class SlideTypeSerializer implements KSerializer {
    public static final SlideTypeSerializer INSTANCE;
    public static final PrimitiveKindDescriptor descriptor;

    static {
        INSTANCE = new SlideTypeSerializer();
        // Primitive string descriptor named "SlideType".
        descriptor = CloseableUtil.primitiveDescriptor("SlideType", StyleKind.STRING_KIND);
    }

    @Override
    public Object deserialize(final Decoder decoder) {
        decoder.getClass();
        final String decodeString = decoder.decodeString();
        SlideType.Companion.getClass();
        decodeString.getClass();
        // Linear scan in entry order, where the first matching constant wins.
        final Iterator iterator = ((EntryListBase) SlideType.entryList).iterator();
        Object o;
        while (true) {
            final boolean hasNext = iterator.hasNext();
            o = null;
            if (!hasNext) {
                break;
            }
            final Object next = iterator.next();
            if (kotlin.text.d.j(((SlideType)next).name(), decodeString, true)) {
                o = next;
                break;
            }
        }
        final SlideType slideType = (SlideType)o;
        if (slideType == null) {
            // Unmatched strings decode to SlideType.UNKNOWN instead of failing, so new values from
            // the sender still decode.
            return SlideType.UNKNOWN;
        }
        return slideType;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return SlideTypeSerializer.descriptor;
    }

    @Override
    public void serialize(final Encoder encoder, final Object o) {
        final SlideType slideType = (SlideType)o;
        encoder.getClass();
        slideType.getClass();
        final String name = slideType.name();
        final Locale root = Locale.ROOT;
        root.getClass();
        // Locale.ROOT keeps lower-casing independent of the device locale. With a Turkish locale,
        // for example, "I" would lower-case differently.
        final String lowerCase = name.toLowerCase(root);
        lowerCase.getClass();
        encoder.encodeString(lowerCase);
    }
}
