/*
 * Adds the fixed addend to each operand, so with addend 5 the operand 3 yields 8; int overflow
 * wraps.
 */
package unnamed;

import java.util.function.IntUnaryOperator;

public final class AddIntOperator implements IntUnaryOperator {
    public final int addend;

    public AddIntOperator(int addend) {
        this.addend = addend;
    }

    @Override
    public final int applyAsInt(int operand) {
        return operand + this.addend;
    }
}
