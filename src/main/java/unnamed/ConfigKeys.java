/*
 * Exposes one shared TaggedHolder2 built from six JSON key strings.
 */
package unnamed;

public abstract class ConfigKeys {
    public static final TaggedHolder2 keys = TaggedHolder2.createJsonStrings("nm", "c", "o", "fillEnabled", "r", "hd");
}
