/*
 * Callback interface that receives two values in one call.
 */
package unnamed;

public interface PairConsumer {
    void accept(Object firstValue, Object secondValue);
}
