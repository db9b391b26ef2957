package unnamed;

/**
 * Marker interface with no members of its own; it adds only a type on top of NavDirections2.
 */
public interface StatefulMarker extends NavDirections2 {}
