/*
 * Converts a business record to and from the kotlinx.serialization structured format, using a
 * nine-element descriptor built once in the static block. Elements 0 to 2 are required strings.
 * Elements 3 to 8 are nullable: a Long, three strings, a list and one more string. The list's
 * serializer is read lazily from slot 7 of the record's shared serializer table. childSerializers,
 * deserialize and serialize must all keep the descriptor's index order, because each index ties a
 * value to its element name.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class BusinessSerializer implements GeneratedSerializer {
    public static final BusinessSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Only slot 7 of the shared table is used here; every other element uses the built-in
        // string or long serializer, and getNullable lets that index carry null.
        LazyValue[] serializers = BusinessInfo.childSerializers;
        StringSerializer str = StringSerializer.INSTANCE;
        return new KSerializer[]{
                str, str, str,
                BuiltinSerializersKt.getNullable(LongSerializer2.INSTANCE),
                BuiltinSerializersKt.getNullable(str),
                BuiltinSerializersKt.getNullable(str),
                BuiltinSerializersKt.getNullable(str),
                BuiltinSerializersKt.getNullable((KSerializer) serializers[7].getValue()),
                BuiltinSerializersKt.getNullable(str)
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // getClass throws NullPointerException at once if decoder is null.
        decoder.getClass();
        SerialDescriptor desc = descriptor;
        ElementDecoder cDecoder = decoder.beginStructure(desc);
        LazyValue[] serializers = BusinessInfo.childSerializers;

        // pos is a presence mask where bit i is set once element i is read. Reading elements 0, 3
        // and 7 gives 1 | 8 | 128 = 137. The mask goes to the record's constructor along with the
        // values.
        boolean flag = true;
        int pos = 0;
        String businessId = null;
        String businessName = null;
        String adminFullName = null;
        Long expiresAtTs = null;
        String businessLogo = null;
        String businessAppIcon = null;
        String groupId = null;
        List courseIds = null;
        String unitId = null;

        // Elements may arrive in any order; the loop ends only when decodeElementIndex returns -1.
        while (flag) {
            int index = cDecoder.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    flag = false;
                    break;
                case 0:
                    businessId = cDecoder.decodeStringElement(desc, 0);
                    pos |= 1;
                    break;
                case 1:
                    businessName = cDecoder.decodeStringElement(desc, 1);
                    pos |= 2;
                    break;
                case 2:
                    adminFullName = cDecoder.decodeStringElement(desc, 2);
                    pos |= 4;
                    break;
                case 3:
                    // The value read so far is passed in as the previous value, so a repeated
                    // index is decoded with that value available.
                    expiresAtTs = (Long) cDecoder.decodeNullableSerializableElement(desc, 3, LongSerializer2.INSTANCE, expiresAtTs);
                    pos |= 8;
                    break;
                case 4:
                    businessLogo = (String) cDecoder.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, businessLogo);
                    pos |= 16;
                    break;
                case 5:
                    businessAppIcon = (String) cDecoder.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, businessAppIcon);
                    pos |= 32;
                    break;
                case 6:
                    groupId = (String) cDecoder.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, groupId);
                    pos |= 64;
                    break;
                case 7:
                    courseIds = (List) cDecoder.decodeNullableSerializableElement(desc, 7, (DeserializationStrategy) serializers[7].getValue(), courseIds);
                    pos |= 128;
                    break;
                case 8:
                    unitId = (String) cDecoder.decodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, unitId);
                    pos |= 256;
                    break;
                // Any index outside 0 to 8 goes to failUnknownIndex, and no record is returned.
                default:
                    CoroutineErrors.failUnknownIndex(index);
                    return null;
            }
        }

        // endStructure runs after the loop so the decoder finishes the structure before the record
        // is built.
        cDecoder.endStructure(desc);
        return new BusinessInfo(pos, businessId, businessName, adminFullName, expiresAtTs, businessLogo, businessAppIcon, groupId, courseIds, unitId);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        BusinessInfo bi = (BusinessInfo) value;
        // These two getClass calls fail fast with NullPointerException if the encoder or the value
        // is null.
        encoder.getClass();
        bi.getClass();

        SerialDescriptor desc = descriptor;
        CompositeEncoder cEnc = encoder.beginStructure(desc);
        LazyValue[] serializers = BusinessInfo.childSerializers;

        // No element is skipped, even when its value is null; the nullable calls hand that null to
        // the encoder.
        cEnc.encodeStringElement(desc, 0, bi.businessId);
        cEnc.encodeStringElement(desc, 1, bi.businessName);
        cEnc.encodeStringElement(desc, 2, bi.adminFullName);
        cEnc.encodeNullableSerializableElement(desc, 3, LongSerializer2.INSTANCE, bi.expiresAtTs);

        StringSerializer str = StringSerializer.INSTANCE;
        cEnc.encodeNullableSerializableElement(desc, 4, str, bi.businessLogo);
        cEnc.encodeNullableSerializableElement(desc, 5, str, bi.businessAppIcon);
        cEnc.encodeNullableSerializableElement(desc, 6, str, bi.groupId);
        cEnc.encodeNullableSerializableElement(desc, 7, (KSerializer) serializers[7].getValue(), bi.courseIds);
        cEnc.encodeNullableSerializableElement(desc, 8, str, bi.unitId);

        cEnc.endStructure(desc);
    }

    static {
        // The singleton is created first because the descriptor takes it as its serializer.
        BusinessSerializer serializer = new BusinessSerializer();
        INSTANCE = serializer;

        PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor("com.rentavo.domain.entities.Business", serializer, 9);
        // Each element is marked not optional with false, and the order of these calls fixes the
        // indices 0 to 8 used above.
        d.addElement("businessId", false);
        d.addElement("businessName", false);
        d.addElement("adminFullName", false);
        d.addElement("expiresAtTs", false);
        d.addElement("businessLogo", false);
        d.addElement("businessAppIcon", false);
        d.addElement("groupId", false);
        d.addElement("courseIds", false);
        d.addElement("unitId", false);
        descriptor = d;
    }
}
