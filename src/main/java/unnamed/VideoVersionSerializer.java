/*
 * kotlinx.serialization serializer for VideoVersion with four fields, header, content, texts and
 * buttons, at indices 0 to 3. The static block builds the shared instance and descriptor.
 * deserialize fills fields in whatever index order arrives and records them in a bit mask,
 * serialize writes all four in index order, and childSerializers wraps each field's serializer as
 * nullable. The serializer for content is taken from VideoVersion.childSerializers at index 1 in
 * all three methods, while the other three are fixed singletons.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class VideoVersionSerializer implements GeneratedSerializer {

    public static final VideoVersionSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        VideoVersionSerializer videoVersionSerializer = new VideoVersionSerializer();
        INSTANCE = videoVersionSerializer;
        // The count 4 must equal the number of names registered below, all with false. Their
        // positions are the indices used in the three methods.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.domain.entities.apptext.AppText.VideoVersion", videoVersionSerializer, 4);
        pluginGeneratedSerialDescriptor.k("header", false);
        pluginGeneratedSerialDescriptor.k("content", false);
        pluginGeneratedSerialDescriptor.k("texts", false);
        pluginGeneratedSerialDescriptor.k("buttons", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.c(serialDescriptor);
        // Only entry 1 of this array is used, for the content list, and getValue is called on it
        // in every deserialize, serialize and childSerializers call.
        LazyValue[] lazySerializers = VideoVersion.childSerializers;
        int mask = 0;
        Object header = null;
        List content = null;
        Object texts = null;
        Object buttons = null;
        int reading = 1;
        // reading works as a flag: -1 sets it to 0 and ends the loop, 0 to 3 store one field and
        // set bit 1 << index, and any other index goes to ErrorUtils.throwUnknownField. For
        // example, input with only header and buttons gives mask 1 | 8 = 9, and content and texts
        // stay null.
        while (reading != 0) {
            int index = input.x(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    header = input.m(serialDescriptor, 0, ConfigSerializer.INSTANCE, header);
                    mask |= 1;
                } else if (index == 1) {
                    content = (List) input.m(serialDescriptor, 1, (DeserializationStrategy) lazySerializers[1].getValue(), content);
                    mask |= 2;
                } else if (index == 2) {
                    texts = input.m(serialDescriptor, 2, AppTextTextsSerializer.INSTANCE, texts);
                    mask |= 4;
                } else {
                    if (index != 3) {
                        ErrorUtils.throwUnknownField(index);
                        return null;
                    }
                    buttons = input.m(serialDescriptor, 3, ButtonsSerializer.INSTANCE, buttons);
                    mask |= 8;
                }
            } else {
                reading = 0;
            }
        }
        input.a(serialDescriptor);
        // header is read through ConfigSerializer and texts through AppTextTextsSerializer, then
        // cast to ScreenHeader and PaywallTexts. Those serializers must therefore yield those
        // types, or the cast throws ClassCastException.
        return new VideoVersion(mask, (ScreenHeader) header, content, (PaywallTexts) texts, (ButtonsDto) buttons);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        VideoVersion videoVersion = (VideoVersion) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.c(serialDescriptor);
        LazyValue[] lazySerializers = VideoVersion.childSerializers;
        // All four fields are written with no null check. Each uses the same serializer that
        // deserialize uses for its index.
        output.s(serialDescriptor, 0, ConfigSerializer.INSTANCE, videoVersion.header);
        output.s(serialDescriptor, 1, (KSerializer) lazySerializers[1].getValue(), videoVersion.content);
        output.s(serialDescriptor, 2, AppTextTextsSerializer.INSTANCE, videoVersion.texts);
        output.s(serialDescriptor, 3, ButtonsSerializer.INSTANCE, videoVersion.buttons);
        output.a(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        LazyValue[] lazySerializers = VideoVersion.childSerializers;
        // Every entry is wrapped by SerializerUtils.nullable, and the entries must stay in index
        // order 0 to 3 to line up with the descriptor.
        return new KSerializer[]{SerializerUtils.nullable(ConfigSerializer.INSTANCE), SerializerUtils.nullable((KSerializer) lazySerializers[1].getValue()), SerializerUtils.nullable(AppTextTextsSerializer.INSTANCE), SerializerUtils.nullable(ButtonsSerializer.INSTANCE)};
    }
}
