package unnamed;

/**
 * Declares no members of its own and only adds NavDirectionsViewModel to a type.
 */
public interface LayoutMarker extends NavDirectionsViewModel {
}
