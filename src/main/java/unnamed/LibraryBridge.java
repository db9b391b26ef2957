/*
 * Interface that extends CachePolicy and declares no members of its own.
 */
package unnamed;

public interface LibraryBridge extends CachePolicy {}
