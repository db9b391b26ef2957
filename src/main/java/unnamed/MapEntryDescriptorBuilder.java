/*
 * Adds two elements to a DescriptorBuilder passed as its one argument, describing them with the
 * first and second serializers; kind only selects the element names.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class MapEntryDescriptorBuilder
implements Function1 {
    public final byte kind;
    public final KSerializer firstSerializer;
    public final KSerializer secondSerializer;

    public MapEntryDescriptorBuilder(KSerializer firstSer, KSerializer secondSer, byte kind) {
        this.kind = kind;
        firstSerializer = firstSer;
        secondSerializer = secondSer;
    }

    // Kind 0 describes a map entry (key/value), any other kind a pair (first/second).
    @Override
    public final Object invoke(Object object) {
        byte kind = this.kind;
        ValueDeserializer second = this.secondSerializer;
        ValueDeserializer first = this.firstSerializer;
        // The argument must be a DescriptorBuilder, or the cast throws ClassCastException.
        DescriptorBuilder builder = (DescriptorBuilder) object;
        switch (kind) {
            case 0: {
                SerialDescriptor serialDescriptor = first.getDescriptor();
                EmptyList annotations = EmptyList.INSTANCE;
                // Elements are added in order, so the key (or first) element gets index 0 with the
                // first serializer's descriptor and the value (or second) gets index 1; both are
                // required and carry no annotations.
                builder.element("key", serialDescriptor, annotations, false);
                builder.element("value", second.getDescriptor(), annotations, false);
                // Unit is returned because a Kotlin function value must return a value.
                return Unit.INSTANCE;
            }
            default: {
                SerialDescriptor serialDescriptor = first.getDescriptor();
                EmptyList annotations = EmptyList.INSTANCE;
                builder.element("first", serialDescriptor, annotations, false);
                builder.element("second", second.getDescriptor(), annotations, false);
                return Unit.INSTANCE;
            }
        }
    }
}
