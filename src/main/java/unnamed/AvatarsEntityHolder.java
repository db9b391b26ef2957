/*
 * Holds one AvatarsEntity in a volatile field, so a write on one thread is visible to readers on
 * others.
 */
package unnamed;

public final class AvatarsEntityHolder {
    public volatile AvatarsEntity instance;
}
