/*
 * Contract for objects that report a label string through getLabel.
 */
package unnamed;

public interface LabelProvider {
    String getLabel();
}
