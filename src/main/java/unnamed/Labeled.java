/*
 * Lets a type expose a text label through a single accessor.
 */
package unnamed;

public interface Labeled {

    String getLabel();
}
