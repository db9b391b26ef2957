/*
 * An interface for objects that hand out a value on request.
 */
package unnamed;

public interface ValueProvider extends BaseInterface {
    Object provideValue();
}
