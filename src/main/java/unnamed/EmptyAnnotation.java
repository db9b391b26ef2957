/*
 * Singleton object standing in for an instance of the Marker annotation with no members, reachable
 * through INSTANCE.
 */
package unnamed;

public final class EmptyAnnotation implements Marker {
    public static final EmptyAnnotation INSTANCE;

    public Class annotationType() {
        return Marker.class;
    }

    public String toString() {
        return "@" + Marker.class.getName() + "()";
    }

    public int hashCode() {
        // Under the Annotation contract a member-less annotation hashes to 0. Equality accepts any
        // Marker instance.
        return 0;
    }

    public boolean equals(Object obj) {
        return obj instanceof Marker;
    }

    static {
        EmptyAnnotation instance = new EmptyAnnotation();
        INSTANCE = instance;
    }
}
