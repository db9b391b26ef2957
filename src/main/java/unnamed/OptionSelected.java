/*
 * Event carrying the chosen NewUserLevel, with value equality on that one field.
 */
package unnamed;

import com.rentavo.presentation.ui.screens.onboarding.level.NewUserLevel;

public final class OptionSelected implements OptionEvent {
    public final NewUserLevel selected;

    public OptionSelected(NewUserLevel newUserLevel) {
        this.selected = newUserLevel;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof OptionSelected) {
            OptionSelected optionSelected = (OptionSelected)object;
            // Identity comparison: two events are equal only when they hold the very same
            // NewUserLevel object.
            return (this.selected == optionSelected.selected);
        }
        return false;
    }

    public final int hashCode() {
        // A null selected throws NullPointerException here, although equals and toString accept
        // it.
        return this.selected.hashCode();
    }

    public final String toString() {
        return "OptionSelected(selected=" + this.selected + ")";
    }
}
