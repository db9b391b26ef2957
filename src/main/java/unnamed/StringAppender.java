/*
 * Appends a text form of an object to a StringBuilder, under a flag.
 */
package unnamed;

public interface StringAppender {
    void appendTo(Object obj, StringBuilder sb, boolean z);
}
