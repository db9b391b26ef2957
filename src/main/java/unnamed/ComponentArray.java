/*
 * Holds a fixed array of ComponentItem entries as a ComponentSource.
 */
package unnamed;

public final class ComponentArray implements ComponentSource {
    public final ComponentItem[] sources;

    public ComponentArray(ComponentItem[] sources) {
        this.sources = sources;
    }
}
