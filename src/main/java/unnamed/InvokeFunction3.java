/*
 * A CallbackSource that can also be invoked with three arguments.
 */
package unnamed;

public interface InvokeFunction3 extends CallbackSource {
    Object invoke(Object obj, Object obj2, Object obj3);
}
