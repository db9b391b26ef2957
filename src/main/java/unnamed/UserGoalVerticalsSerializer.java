/*
 * Serializer for a UserGoalVerticals entry with three nullable fields: is_checked (Boolean, index
 * 0), name (String, index 1) and user_goal_id (String, index 2). deserialize reads elements in any
 * order until index -1. For each field it passes the value read so far to the decoder and sets one
 * mask bit. serialize writes a field only when it is non-null or when encoder.E(desc) returns
 * true.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class UserGoalVerticalsSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    /**
     * Java runs static initializers in textual order. INSTANCE is therefore assigned before the
     * static block below passes it to the descriptor; moving this line below the block would pass
     * null.
     */
    public static final UserGoalVerticalsSerializer INSTANCE = new UserGoalVerticalsSerializer();

    static {
        PluginGeneratedSerialDescriptor desc =
                new PluginGeneratedSerialDescriptor(
                        "com.rentavo.data.network.entities.response.OnboardingInfoResponse.UserGoalVerticals",
                        INSTANCE,
                        3);
        desc.k("is_checked", true);
        desc.k("name", true);
        desc.k("user_goal_id", true);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Each child serializer is wrapped with BalancerHelper.nullable, one for each of the three
        // nullable fields.
        KSerializer isCheckedSerializer = BalancerHelper.nullable(BooleanSerializer.INSTANCE);
        KSerializer nameSerializer = BalancerHelper.nullable(StringSerializer.INSTANCE);
        KSerializer userGoalIdSerializer = BalancerHelper.nullable(StringSerializer.INSTANCE);
        return new KSerializer[] { isCheckedSerializer, nameSerializer, userGoalIdSerializer };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Boolean isChecked = null;
        String name = null;
        String userGoalId = null;
        // Bits 1, 2 and 4 mark is_checked, name and user_goal_id. For example, input carrying only
        // name gives mask 2, and input carrying all three gives 7.
        int bitMask = 0;
        decoder.getClass();
        SerialDescriptor desc = descriptor;
        ElementDecoder elDec = decoder.c(desc);
        boolean doDecode = true;
        while (doDecode) {
            int idx = elDec.decodeElementIndex(desc);
            if (idx == -1) {
                doDecode = false;
                continue;
            } else if (idx != 0) {
                if (idx != 1) {
                    if (idx == 2) {
                        // The value decoded so far is passed in as the previous value, so a
                        // repeated key is decoded with the earlier result available.
                        userGoalId = (String)
                                elDec.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, userGoalId);
                        bitMask |= 4;
                        continue;
                    }
                    // Any index other than -1, 0, 1 or 2 is passed to throwUnknownField.
                    CoroutineErrors.throwUnknownField(idx);
                    return null;
                }
                name = (String) elDec.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, name);
                bitMask |= 2;
                continue;
            }

            isChecked = (Boolean) elDec.decodeNullableSerializableElement(desc, 0, BooleanSerializer.INSTANCE, isChecked);
            bitMask |= 1;
            continue;
        }

        elDec.endStructure(desc);
        // Fields whose index never appeared stay null, and their mask bits stay clear.
        return new UserGoalVerticals(bitMask, isChecked, name, userGoalId);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder enc, Object value) {
        UserGoalVerticals item = (UserGoalVerticals) value;
        enc.getClass();
        item.getClass();
        String userGoalId = item.userGoalId;
        String name = item.name;
        Boolean isChecked = item.isChecked;
        SerialDescriptor desc = descriptor;
        CompositeEncoder encoder = enc.c(desc);
        // A null field is skipped unless E(desc) returns true. For example, with E false and only
        // name set, just element 1 is written.
        if (encoder.E(desc) || isChecked != null)
            encoder.encodeNullableSerializableElement(desc, 0, BooleanSerializer.INSTANCE, isChecked);
        if (encoder.E(desc) || name != null)
            encoder.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, name);
        if (encoder.E(desc) || userGoalId != null)
            encoder.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, userGoalId);
        encoder.endStructure(desc);
    }
}
