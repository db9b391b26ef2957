/*
 * Action with no fields: any two instances of exactly this class are equal, they share a hash
 * taken from the class name, and they print as "Retry".
 */
package unnamed;

public final class RetryAction extends Action {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj != null && RetryAction.class == obj.getClass());
    }

    @Override
    public final int hashCode() {
        return RetryAction.class.getName().hashCode();
    }

    @Override
    public final String toString() {
        return "Retry";
    }
}
