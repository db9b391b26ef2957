/*
 * Recognises the descriptors of the UInt, ULong, UByte and UShort value serializers.
 */
package unnamed;

import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class InlineSerializers {
    public static final Set INLINE_DESCRIPTORS;

    static {
        UIntType.Companion.getClass();
        ULongType.Companion.getClass();
        UByteType.Companion.getClass();
        UShortType.Companion.getClass();
        // The set holds exactly these four descriptor instances, which contains then matches.
        INLINE_DESCRIPTORS = CollectionFactory.toSet(new SerialDescriptor[]{UIntValueSerializer.descriptor, ULongValueSerializer.descriptor,
                UByteValueSerializer.descriptor, UShortValueSerializer.descriptor});
    }

    /**
     * Returns true only for a descriptor that reports isInline and is one of the four in
     * INLINE_DESCRIPTORS.
     */
    public static final boolean isInlineSerializer(SerialDescriptor descriptor) {
        descriptor.getClass();
        if (!descriptor.isInline() || !INLINE_DESCRIPTORS.contains(descriptor)) {
            return false;
        }
        return true;
    }
}
