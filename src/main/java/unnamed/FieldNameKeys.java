/*
 * Holds one static TaggedHolder2 built from six short key strings.
 */
package unnamed;

public abstract class FieldNameKeys {
    public static final TaggedHolder2 keys = TaggedHolder2.createJsonStrings("s", "e", "o", "nm", "m", "hd");
}
