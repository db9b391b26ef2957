/*
 * Callback that receives a view, its compat insets and relative padding, and returns the insets to
 * pass on.
 */
package unnamed;

import android.view.View;

public interface WindowInsetsCallback {
    ThrowableCause onApplyInsets(View view, ThrowableCause windowInsetsCompat, RelativePadding relativePadding);
}
