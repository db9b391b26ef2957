/*
 * Describes the JSON array type to kotlinx.serialization as a non-nullable, non-inline list with
 * no annotations of its own. Element queries go to a list descriptor built once from the JSON
 * element serializer's descriptor.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class JsonArrayDescriptor implements SerialDescriptor {
    public static final JsonArrayDescriptor INSTANCE = new JsonArrayDescriptor();
    public static final String serialName;
    public final ListDescriptor elementDescriptor;

    static {
        serialName = "kotlinx.serialization.json.JsonArray";
    }

    public JsonArrayDescriptor() {
        JsonElementSerializer jsonElementSerializer = JsonElementSerializer.INSTANCE;
        // requireNonNull throws if the element serializer gives no descriptor, so construction
        // fails instead of storing null.
        this.elementDescriptor = new ListDescriptor(Objects.requireNonNull(jsonElementSerializer.getDescriptor()), (byte) 1);
    }

    @Override
    public final String getSerialName() {
        return serialName;
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final int getElementIndex(String name) {
        return this.elementDescriptor.getElementIndex(name);
    }

    @Override
    public final ComposeUiHelper getKind() {
        return SerialKinds.LIST;
    }

    @Override
    public final int getElementsCount() {
        // Reports one element slot, however many items the array holds.
        return 1;
    }

    @Override
    public final String getElementName(int i) {
        // The name is the index as text with no range check; for example, 3 gives "3".
        return String.valueOf(i);
    }

    @Override
    public final List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final List getElementAnnotations(int i) {
        return this.elementDescriptor.getElementAnnotations(i);
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int i) {
        return this.elementDescriptor.getElementDescriptor(i);
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final boolean isElementOptional(int i) {
        // The delegate still receives i, but its answer is dropped and every element is reported
        // as required.
        this.elementDescriptor.isElementOptional(i);
        return false;
    }
}
