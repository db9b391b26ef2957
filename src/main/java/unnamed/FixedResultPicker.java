/*
 * Subchannel picker that answers every pick with the single PickResult it was built with, ignoring
 * the arguments. Two pickers are equal when their results are equal.
 */
package unnamed;

public final class FixedResultPicker extends SubchannelPicker {
    public final PickResult result;

    public FixedResultPicker(PickResult pickResult) {
        // The result goes through Assertions.checkNotNull, labelled "result", before it is stored.
        Assertions.checkNotNull(pickResult, "result");
        this.result = pickResult;
    }

    @Override
    public final PickResult pickSubchannel(PickArgs pickArgs) {
        return this.result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FixedResultPicker)) {
            return false;
        }
        return this.result.equals(((FixedResultPicker) obj).result);
    }

    @Override
    public final int hashCode() {
        return this.result.hashCode();
    }

    @Override
    public final String toString() {
        return "FixedResultPicker(" + this.result + ")";
    }
}
