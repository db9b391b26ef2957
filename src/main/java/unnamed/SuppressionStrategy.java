/*
 * Attaches and reads suppressed exceptions through Throwable's own methods. When
 * RkFiniteFunction.sdkVersion reports a level below 19, it defers to PlatformSupport instead.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class SuppressionStrategy extends PlatformSupport {
    public SuppressionStrategy() {
        super(0);
    }

    @Override
    public final void addSuppressed(Throwable throwable, Throwable exception) {
        throwable.getClass();
        exception.getClass();
        // A null sdkVersion counts as new enough; sdkVersion 18 takes the superclass path.
        if (RkFiniteFunction.sdkVersion == null || RkFiniteFunction.sdkVersion.intValue() >= 19) {
            throwable.addSuppressed(exception);
        } else {
            super.addSuppressed(throwable, exception);
        }
    }

    @Override
    public final List getSuppressed(Throwable throwable) {
        throwable.getClass();
        if (RkFiniteFunction.sdkVersion == null || RkFiniteFunction.sdkVersion.intValue() >= 19) {
            Throwable[] exceptions = throwable.getSuppressed();
            exceptions.getClass();
            // Arrays.asList gives a fixed-size list backed by the array.
            List suppressedList = Arrays.asList(exceptions);
            suppressedList.getClass();
            return suppressedList;
        }
        return super.getSuppressed(throwable);
    }

    /**
     * The argument is not read; super always receives 0.
     */
    public SuppressionStrategy(int i) {
        super(0);
    }
}
