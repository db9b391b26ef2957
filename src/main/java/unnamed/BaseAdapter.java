/*
 * Declares an abstract class with no members of its own; concrete subclasses must supply
 * CoroutineScopeLike's methods.
 */
package unnamed;

public abstract class BaseAdapter implements CoroutineScopeLike {
}
