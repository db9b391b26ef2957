/*
 * BooleanListener whose onValueChanged ignores every value it receives.
 */
package unnamed;

public final class NoOpBooleanListener implements BooleanListener {

    @Override
    public final void onValueChanged(boolean value) {
    }
}
