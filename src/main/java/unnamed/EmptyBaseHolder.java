/*
 * An abstract BaseHolder subtype that adds no members of its own.
 */
package unnamed;

public abstract class EmptyBaseHolder extends BaseHolder {}
