package unnamed;

/**
 * Marker interface that adds no members to NavDirectionsViewModel.
 */
public interface BaseMarker2 extends NavDirectionsViewModel {
}
