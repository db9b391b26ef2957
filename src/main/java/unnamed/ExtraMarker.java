/*
 * Marker interface that adds no members to NavDirectionsViewModel.
 */
package unnamed;

public interface ExtraMarker extends NavDirectionsViewModel {
}
