/*
 * Marker interface that adds nothing to the fetcher type it extends.
 */
package unnamed;

public interface StateHolderMarker extends Fetcher {
}
