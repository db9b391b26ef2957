/*
 * A tr1 whose e returns the size fixed at construction. The a through d overrides ignore their
 * arguments and return this same node, so those operations never change it.
 */
package unnamed;

import java.util.Comparator;

public final class ConstantSizeNode extends tr1 {
    public final int size;

    public ConstantSizeNode(int size) {
        this.size = size;
    }

    @Override
    public final tr1 a(int left, int right) {
        return this;
    }

    @Override
    public final tr1 b(Object left, Object right, Comparator comparator) {
        return this;
    }

    @Override
    public final tr1 c(boolean left, boolean right) {
        return this;
    }

    @Override
    public final tr1 d(boolean left, boolean right) {
        return this;
    }

    @Override
    public final int e() {
        return this.size;
    }
}
