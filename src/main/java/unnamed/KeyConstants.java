package unnamed;

/**
 * Holds two key sets built once at class load: one from "ef", the other from "ty" and "v".
 */
public abstract class KeyConstants {
    public static final TaggedHolder2 primaryKeySet;
    public static final TaggedHolder2 secondaryKeySet;

    static {
        primaryKeySet = TaggedHolder2.createJsonStrings("ef");
        secondaryKeySet = TaggedHolder2.createJsonStrings("ty", "v");
    }
}
