/*
 * Immutable holder joining a name with a content part and its metadata, all set once in the
 * constructor.
 */
package unnamed;

public final class LabeledValue {

    public final String name;

    public final ContentPart content;

    public final ContentMetadata metadata;

    public LabeledValue(String name, ContentPart content, ContentMetadata metadata) {
        this.name = name;
        this.content = content;
        this.metadata = metadata;
    }
}
