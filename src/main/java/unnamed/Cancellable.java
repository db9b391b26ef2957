/*
 * Contract for work that can be run with execute or stopped with cancel.
 */
package unnamed;

public interface Cancellable {
    void cancel();

    void execute();
}
