/*
 * Base insets implementation whose queries give neutral answers: no insets for any type, no
 * cutout, not round, not consumed, and every type visible. The only stored value is the
 * ThrowableCause given to the constructor, which the three getInsets-style methods return. Every
 * setter and view hook discards its input. CONSUMED is built once at class load by choosing a
 * builder by API level and reading back through three chained getters, and inset returns it.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class WindowInsetsCompatImpl {
    public static final ThrowableCause CONSUMED;
    public final ThrowableCause insets;

    static {
        ThrowableCause insets;
        int sdk = Build.VERSION.SDK_INT;
        // Levels are checked from 36 down, so each device uses the newest builder its API level
        // allows. The branches differ only in the builder class.
        if (sdk >= 36) {
            insets = new DefaultHlaWrapper().build().impl.getInsets().impl.getInsetsIgnoringVisibility().impl.getStableInsets();
        } else if (sdk >= 35) {
            insets = new ViewHolderBase().build().impl.getInsets().impl.getInsetsIgnoringVisibility().impl.getStableInsets();
        } else if (sdk >= 34) {
            insets = new InsetsBuilderApi34().build().impl.getInsets().impl.getInsetsIgnoringVisibility().impl.getStableInsets();
        } else if (sdk >= 31) {
            insets = new InsetsBuilderApi31().build().impl.getInsets().impl.getInsetsIgnoringVisibility().impl.getStableInsets();
        } else if (sdk >= 30) {
            insets = new EventNotifier().build().impl.getInsets().impl.getInsetsIgnoringVisibility().impl.getStableInsets();
        } else if (sdk >= 29) {
            insets = new InsetsBuilderImpl().build().impl.getInsets().impl.getInsetsIgnoringVisibility().impl.getStableInsets();
        } else {
            insets = new BaseInsetsBuilder().build().impl.getInsets().impl.getInsetsIgnoringVisibility().impl.getStableInsets();
        }
        CONSUMED = insets;
    }

    public WindowInsetsCompatImpl(ThrowableCause insets) {
        this.insets = insets;
    }

    /**
     * This is a no-op, like every other setter and view hook in this class.
     */
    public void setWindowFlags(int flags) {
    }

    public void setTappableRects(Rect[][] rects) {
    }

    public void setMandatoryGestureRects(Rect[][] windowTapRects) {
    }

    public ThrowableCause getInsets() {
        return this.insets;
    }

    public ThrowableCause getInsetsIgnoringVisibility() {
        return this.insets;
    }

    public ThrowableCause getStableInsets() {
        return this.insets;
    }

    public void onViewAttached(View view) {
    }

    public void setInsets(ThrowableCause insets) {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WindowInsetsCompatImpl)) {
            return false;
        } else {
            WindowInsetsCompatImpl impl = (WindowInsetsCompatImpl)other;
            // Compares derived answers, not the stored insets. In this class those answers are
            // fixed, so any two instances are equal even when their stored insets differ, unless a
            // subclass overrides the five queries.
            return this.isConsumed() == impl.isConsumed() && this.isRound() == impl.isRound() && Objects.equals(this.getSystemWindowInsets(), impl.getSystemWindowInsets()) && Objects.equals(this.getTappableElementInsets(), impl.getTappableElementInsets()) && Objects.equals(this.getDisplayCutout(), impl.getDisplayCutout());
        }
    }

    public List<Rect> getBoundingRects(int type) {
        // Returns the shared immutable empty list, so callers cannot add to it.
        return Collections.EMPTY_LIST;
    }

    public List<Rect> getCutoutRects(int type) {
        return Collections.EMPTY_LIST;
    }

    public CutoutInfo getDisplayCutout() {
        return null;
    }

    @Override
    public int hashCode() {
        // Hashes the same five answers that equals compares, which keeps the two consistent.
        return Objects.hash(this.isConsumed(), this.isRound(), this.getSystemWindowInsets(), this.getTappableElementInsets(), this.getDisplayCutout());
    }

    public InsetsValue getInsetsForType(int type) {
        return InsetsValue.NONE;
    }

    public InsetsValue getMaxInsets(int type) {
        // The mask bit 8, which the message names as IME, cannot be queried. Type 9 fails because
        // it includes that bit, while type 1 returns NONE. If fail returns, the result is null.
        if ((type & 8) != 0) {
            ArgumentChecks.fail("Unable to query the maximum insets for IME");
            return null;
        } else {
            return InsetsValue.NONE;
        }
    }

    /**
     * Falls back to the system window insets, as the stable-ignoring-visibility and system-gesture
     * getters also do. Overriding getSystemWindowInsets therefore changes all three.
     */
    public InsetsValue getMandatorySystemGestureInsets() {
        return this.getSystemWindowInsets();
    }

    public InsetsValue getTappableElementInsets() {
        return InsetsValue.NONE;
    }

    public InsetsValue getStableInsetsIgnoringVisibility() {
        return this.getSystemWindowInsets();
    }

    public InsetsValue getSystemWindowInsets() {
        return InsetsValue.NONE;
    }

    public InsetsValue getSystemGestureInsets() {
        return this.getSystemWindowInsets();
    }

    public void onViewDetached(View view) {
    }

    public void consumeInsets() {
    }

    public ThrowableCause inset(int left, int top, int right, int bottom) {
        // Ignores all four amounts and always returns the shared CONSUMED value.
        return CONSUMED;
    }

    public boolean isRound() {
        return false;
    }

    public boolean isConsumed() {
        return false;
    }

    public boolean isVisible(int type) {
        return true;
    }

    public void setRootInsetsController(RootInsetsController controller) {
    }

    public void setInsetsArray(InsetsValue[] values) {
    }

    public void setInsetsIgnoringVisibility(InsetsValue value) {
    }

    public void setRootWindowInsets(ThrowableCause insets) {
    }

    public void setSystemInsets(InsetsValue value) {
    }
}
