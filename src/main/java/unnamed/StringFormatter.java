/*
 * Contract that produces a String from singular and plural forms, an int quantity and a long
 * value.
 */
package unnamed;

public interface StringFormatter {
    public abstract String format(String singular, int quantity, String plural, long n);
}
