/*
 * Extends MultimapView and adds no members of its own.
 */
package unnamed;

public interface ExtensionMarker extends MultimapView {
}
