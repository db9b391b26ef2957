/*
 * Holds the log tag for InputMerger, built once at class load by ResourceStrings.tagWithPrefix.
 */
package unnamed;

public abstract class InputMergerTags {
    public static final String TAG = ResourceStrings.tagWithPrefix("InputMerger");
}
