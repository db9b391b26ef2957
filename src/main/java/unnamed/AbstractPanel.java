/*
 * Abstract base class that adds nothing to SharedInstances2, so subclasses inherit its members
 * unchanged.
 */
package unnamed;

public abstract class AbstractPanel extends SharedInstances2 {
}
