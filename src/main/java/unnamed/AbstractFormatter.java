/*
 * Base class holding a label fixed at construction, leaving one five-argument format method to
 * subclasses.
 */
package unnamed;

public abstract class AbstractFormatter {
    public final String label;

    public AbstractFormatter(String string) {
        this.label = string;
    }

    public abstract String format(String text, long value, int count, String first, String second);
}
