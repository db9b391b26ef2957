/*
 * Abstract subclass of HandleBase that adds no members of its own.
 */
package unnamed;

public abstract class BaseHandle extends HandleBase {

}
