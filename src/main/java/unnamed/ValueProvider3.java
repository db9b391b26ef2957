/*
 * Modifier element that supplies one value on request.
 */
package unnamed;

public interface ValueProvider3 extends ModifierElement {
    Object provideValue();
}
