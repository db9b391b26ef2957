/*
 * Owns one ResolutionState, created with the holder and never replaced.
 */
package unnamed;

public final class ResolutionHolder {
    public final ResolutionState state = new ResolutionState();

}
