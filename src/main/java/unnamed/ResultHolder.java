/*
 * Immutable wrapper holding a single ResultState that is set once, at construction.
 */
package unnamed;

public final class ResultHolder {
    public final ResultState result;

    public ResultHolder(ResultState result) {
        this.result = result;
    }
}
