/*
 * Holds two ints and, on invoke, casts its argument to IntPairConsumer and passes first then
 * second to accept.
 */
package unnamed;

public final class IntPairInvoker implements Action {
    public final int first;
    public final int second;

    public IntPairInvoker(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(Object obj) {
        int value = this.second;
        ((IntPairConsumer) obj).accept(this.first, value);
    }
}
