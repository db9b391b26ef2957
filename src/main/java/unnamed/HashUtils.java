package unnamed;

/**
 * Helpers for hashCode methods.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /** Multiplies the running hash and adds the flag's hash. */
    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
