/*
 * Abstract base that joins BridgeBase with BridgeMarker and adds no members.
 */
package unnamed;

public abstract class AbstractLibraryBridge extends BridgeBase implements BridgeMarker {}
