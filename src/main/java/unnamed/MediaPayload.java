/*
 * Every method has a default, so an implementer overrides only what it supplies.
 */
package unnamed;

public interface MediaPayload {

    default androidx.media3.common.b getMetadata() {
        return null;
    }

    default byte[] getData() {
        return null;
    }

    default void setCallback(MetadataCallback callback) {}
}
