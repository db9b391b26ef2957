/*
 * Declares accept and reject tests on text and a values array.
 */
package unnamed;

public interface StringFilter {

    boolean accepts(String text);

    boolean rejects(String text);

    String[] values();
}
