package unnamed;

public abstract class OptionalIntHolder {
    /**
     * Null means there is no default. Subclasses override this to supply one.
     */
    public Integer getDefaultValue() {
        return null;
    }
}
