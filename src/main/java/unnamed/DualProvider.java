/*
 * Reads the appender and list pair from the base class once at construction and returns those same
 * instances on every later call.
 */
package unnamed;

import java.util.ArrayList;

public final class DualProvider extends BaseProvider {
    public final StringAppender primary;
    public final ListPair secondary;

    public DualProvider(ArrayList list2) {
        super(list2);
        // The explicit super calls matter here, since the overrides would return these fields,
        // which are still null at this point.
        this.primary = super.getAppender();
        this.secondary = super.getListPair();
    }

    @Override
    public final StringAppender getAppender() {
        return this.primary;
    }

    @Override
    public final ListPair getListPair() {
        return this.secondary;
    }
}
