package unnamed;

/**
 * Declares no members; it only tags a ManagedResource as this type.
 */
public interface Marker extends ManagedResource {
}
