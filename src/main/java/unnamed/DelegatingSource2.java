/*
 * Adapts a held source so that each new session is that source's current bounds.
 */
package unnamed;

public final class DelegatingSource2 extends ShapeOutline {
    public final is source;

    public DelegatingSource2(is path) {
        this.source = path;
    }

    @Override
    public final Offset2 createSession() {
        return this.source.getBounds();
    }
}
