/*
 * Final subclass of ColorConstantsHelper that adds no members of its own.
 */
package unnamed;

public final class DefaultColorConstantsHelper extends ColorConstantsHelper {}
