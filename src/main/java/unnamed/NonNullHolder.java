/*
 * Holds one object and returns it from get; the of factory rejects null through
 * DispatchingAdapter.throwNullPointer, while the constructor accepts any value.
 */
package unnamed;

public final class NonNullHolder implements Provider3, Provider2 {
    public final Object value;

    public NonNullHolder(Object object) {
        this.value = object;
    }

    public static NonNullHolder of(Object object) {
        if (object != null) {
            return new NonNullHolder(object);
        } else {
            DispatchingAdapter.throwNullPointer("instance cannot be null");
            return null;
        }
    }

    @Override
    public Object get() {
        return this.value;
    }
}
