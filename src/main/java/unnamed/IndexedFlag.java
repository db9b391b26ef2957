package unnamed;

public final class IndexedFlag {
    public final int index;
    public final boolean enabled;

    // The first argument is not used.
    public IndexedFlag(int unused, int index, boolean enabled) {
        this.index = index;
        this.enabled = enabled;
    }
}
