/*
 * Fieldless screen state: every instance equals every other, and both hashCode and toString use
 * one fixed string resource id.
 */
package unnamed;

import com.rentavo.app.R;

public final class LoadingState implements ScreenState {

    @Override
    public final boolean equals(Object other) {
        // There are no fields, so any LoadingState equals any other.
        return other == this || other instanceof LoadingState;
    }


    @Override
    public final int hashCode() {
        return Integer.hashCode(R.string.str_translate_to_english);
    }


    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Loading(loadingTextResId=");
        builder.append(R.string.str_translate_to_english);
        builder.append(')');
        return builder.toString();
    }
}
