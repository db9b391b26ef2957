/*
 * Final, concrete subclass of BaseElement that declares nothing of its own.
 */
package unnamed;

public final class EmptyBase extends BaseElement {}
