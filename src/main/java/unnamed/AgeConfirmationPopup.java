/*
 * A stateless analytics event named "age_confirmation_popup", shared through INSTANCE; any two
 * instances of the class compare equal.
 */
package unnamed;

public final class AgeConfirmationPopup implements AnalyticsEvent2 {
    public static final AgeConfirmationPopup INSTANCE = new AgeConfirmationPopup();

    @Override
    public final String getName() {
        return "age_confirmation_popup";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AgeConfirmationPopup)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The constant hash agrees with equals, which treats every instance of the class as equal.
        return 851213482;
    }

    @Override
    public final String toString() {
        return "AgeConfirmationPopup";
    }
}
