/*
 * Abstract measure policy whose four intrinsic size queries (min and max width and height) each
 * throw IllegalStateException with the message given at construction, whatever scope, measurables
 * or size is passed. Concrete layouts extend it, so any caller that asks such a layout for an
 * intrinsic size fails instead of getting a number.
 */
package unnamed;

import java.util.List;

public abstract class UnsupportedMeasurePolicy implements IntrinsicMeasurePolicy {
    public final String message;

    public UnsupportedMeasurePolicy(String message) {
        this.message = message;
    }

    @Override
    public final int maxIntrinsicHeight(LayoutDirectionProvider scope, List measurables, int width) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int maxIntrinsicWidth(LayoutDirectionProvider scope, List measurables, int height) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int minIntrinsicHeight(LayoutDirectionProvider scope, List measurables, int width) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int minIntrinsicWidth(LayoutDirectionProvider scope, List measurables, int height) {
        throw new IllegalStateException(this.message.toString());
    }
}
