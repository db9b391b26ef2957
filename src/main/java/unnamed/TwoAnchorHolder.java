/*
 * Mutable pair of start and end anchor nodes, both null until assigned.
 */
package unnamed;

public final class TwoAnchorHolder {
    public AnchorNode startAnchor;
    public AnchorNode endAnchor;
}
