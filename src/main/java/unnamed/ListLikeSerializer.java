/*
 * Base kotlinx.serialization serializer for list-like collections. serialize writes the
 * sizeOf(value) elements taken from iteratorOf(value), one by one, with elementSerializer through
 * a CompositeEncoder. readElements decodes one element at a given index and passes it to
 * appendBoxed.
 */
package unnamed;

import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public abstract class ListLikeSerializer extends BaseCollectionSerializer {

    public final KSerializer elementSerializer;

    public ListLikeSerializer(KSerializer elementSerializer) {
        this.elementSerializer = elementSerializer;
    }

    /**
     * In this class appendBoxed always throws. The cast to Counter runs first, so a builder of
     * another class gets ClassCastException instead of the IllegalStateException.
     */
    public void appendBoxed(int index, Object builder, Object element) {
        ((Counter)builder).getClass();
        IllegalStateException illegalStateException = new IllegalStateException("This method lead to boxing and must not be used, use Builder.append instead");
        throw illegalStateException;
    }

    @Override
    public void readElements(ElementDecoder decoder, int index, Object builder) {
        // Because appendBoxed throws here, reading through this method succeeds only in a subclass
        // that overrides appendBoxed.
        appendBoxed(index, builder, decoder.decodeSerializableElement(this.getDescriptor(), index, (DeserializationStrategy)this.elementSerializer, null));
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Null check on encoder before any size or descriptor work.
        encoder.getClass();
        int size = this.sizeOf(value);
        SerialDescriptor descriptor = this.getDescriptor();
        CompositeEncoder composite = encoder.z(descriptor);
        Iterator iterator = this.iteratorOf(value);
        // Exactly size elements are written. If the iterator has fewer, next() throws
        // NoSuchElementException; extra elements are ignored.
        for(int index = 0; index < size; ++index) {
            composite.encodeSerializableElement(this.getDescriptor(), index, (KSerializer)this.elementSerializer, iterator.next());
        }
        // Reached only when every element was written; an exception inside the loop skips
        // endStructure.
        composite.endStructure(descriptor);
    }
}
