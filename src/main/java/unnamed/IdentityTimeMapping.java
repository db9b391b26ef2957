/*
 * Connects two color spaces like its base class, but maps any time value to itself unchanged.
 */
package unnamed;

public final class IdentityTimeMapping extends ColorConnector {
    @Override
    public final long getTimeUs(long value) {
        return value;
    }

    public IdentityTimeMapping(ColorSpace4 source, ColorSpace4 destination, int mode) {
        super(source, destination, mode);
    }
}
