/*
 * Header key for text-form values that turns values into bytes and back through a supplied
 * marshaller, and refuses names ending in the binary suffix.
 */
package unnamed;

public final class AsciiHeaderKey extends HeaderKey {
    public final HeaderMarshaller marshaller;

    public AsciiHeaderKey(String name, boolean key, HeaderMarshaller marshaller) {
        super(name, marshaller, key);
        // Rejects a name such as "x-bin"; the check runs after the super constructor has already
        // taken the name.
        Assertions.checkArgument(!name.endsWith("-bin"), "ASCII header is named %s.  Only binary headers may end with %s", name, "-bin");
        this.marshaller = marshaller;
    }

    @Override
    public final Object parseBytes(byte[] bytes) {
        return this.marshaller.parse(bytes);
    }

    @Override
    public final byte[] toBytes(Object value) {
        byte[] bytes = this.marshaller.toBytes(value);
        // A null result from the marshaller fails here, so callers never receive null bytes.
        Assertions.checkNotNull(bytes, "null marshaller.toAsciiString()");
        return bytes;
    }
}
