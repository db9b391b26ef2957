/*
 * Single-method callback that receives one value per accept call.
 */
package unnamed;

public interface ValueConsumer {
    void accept(Object data);
}
