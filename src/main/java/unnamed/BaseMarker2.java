package unnamed;

/**
 * Marker interface that adds no members to NavDirections2.
 */
public interface BaseMarker2 extends NavDirections2 {
}
