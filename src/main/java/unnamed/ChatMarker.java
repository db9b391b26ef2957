/*
 * Marker interface that adds no members to ChatController.
 */
package unnamed;

public interface ChatMarker extends ChatController {
}
