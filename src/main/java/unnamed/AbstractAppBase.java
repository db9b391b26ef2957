/*
 * Abstract subclass of ApplicationBase that adds no members of its own.
 */
package unnamed;

public abstract class AbstractAppBase extends ApplicationBase {
}
