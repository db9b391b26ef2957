/*
 * An empty base class whose int constructor ignores its argument.
 */
package unnamed;

public class SimpleBase {
    public SimpleBase() {}

    public SimpleBase(int i) {}
}
