package unnamed;

/**
 * Marker interface with no members of its own; it adds only a type on top of NavDirectionsViewModel.
 */
public interface StatefulMarker extends NavDirectionsViewModel {}
