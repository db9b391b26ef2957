/*
 * An insets wrapper that adds display-cutout access on top of the platform WindowInsets it holds.
 * Consuming the cutout wraps a new result, and reading it converts the platform cutout into a
 * CutoutInfo.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class WindowInsetsWithCutout extends InsetsConsumingImpl {
    public WindowInsetsWithCutout(final ThrowableCause throwableCause, final WindowInsetsWithCutout other) {
        super(throwableCause, other);
    }

    public WindowInsetsWithCutout(final ThrowableCause throwableCause, final WindowInsets windowInsets) {
        super(throwableCause, windowInsets);
    }

    @Override
    public ThrowableCause consumeDisplayCutout() {
        // The platform call returns new insets, which wrap turns into a fresh ThrowableCause with
        // null as its second argument.
        return ThrowableCause.wrap(this.platformInsets.consumeDisplayCutout(), null);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WindowInsetsWithCutout)) {
            return false;
        }
        final InsetsImpl other = (WindowInsetsWithCutout) o;
        // Equal platform insets, root insets and stable state are all required, and only instances
        // of this class can match.
        return Objects.equals(this.platformInsets, other.platformInsets) && Objects.equals(this.rootInsets, other.rootInsets) && InsetsImpl.statesEqual(this.stableState, other.stableState);
    }

    @Override
    public CutoutInfo getDisplayCutout() {
        final DisplayCutout displayCutout = this.platformInsets.getDisplayCutout();
        // With no cutout the method returns null rather than an empty CutoutInfo.
        if (displayCutout == null) {
            return null;
        }
        return new CutoutInfo(displayCutout);
    }

    @Override
    public int hashCode() {
        // Hashing only platformInsets agrees with equals, because equal objects always have equal
        // platform insets.
        return this.platformInsets.hashCode();
    }
}
