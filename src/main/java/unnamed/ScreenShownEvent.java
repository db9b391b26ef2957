/*
 * Analytics event recording that a screen was shown in a given SSO flow context.
 */
package unnamed;

import com.rentavo.presentation.ui.screens.authorization.sso.SsoFlowContext;

public final class ScreenShownEvent implements SsoAnalyticsEvent {
    public final SsoFlowContext context;

    public ScreenShownEvent(SsoFlowContext context) {
        this.context = context;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenShownEvent)) {
            return false;
        }
        // Contexts are compared by reference, with ==.
        return this.context == ((ScreenShownEvent) obj).context;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if the context is null, though equals still works then.
        return this.context.hashCode();
    }

    @Override
    public final String toString() {
        return "ScreenShown(context=" + this.context + ")";
    }
}
