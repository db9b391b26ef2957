package unnamed;

/**
 * Hash steps of generated equals/hashCode code.
 */
public final class HashUtils {

    private HashUtils() {
    }

    /**
     * Adds the boolean's hash to the running hash and multiplies by the factor for the next field.
     */
    public static int combine(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }
}
