/*
 * Lowers a positive int by one and returns zero or negative values unchanged, so 1 becomes 0 and 0
 * stays 0. Both kind values behave the same.
 */
package unnamed;

import java.util.function.IntUnaryOperator;

public final class DecrementOperator implements IntUnaryOperator {
    public final byte kind;

    public DecrementOperator(byte b) {
        this.kind = b;
    }

    @Override // java.util.function.IntUnaryOperator
    public final int applyAsInt(int operand) {
        switch (this.kind) {
            case 0:
                return operand > 0 ? operand - 1 : operand;
            default:
                return operand > 0 ? operand - 1 : operand;
        }
    }
}
