/*
 * Value object for a metadata frame of kind COMM that holds a language, a description and a text,
 * with equality, hashing and printing built from those three fields.
 */
package unnamed;

import java.util.Objects;

public final class CommentFrame extends MetadataFrame
{
    public final String language;
    public final String description;
    public final String text;

    public CommentFrame(final String s, final String description, final String text) {
        super("COMM");
        this.language = s;
        this.description = description;
        this.text = text;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (CommentFrame.class != o.getClass()) {
                return false;
            }
            final CommentFrame commentFrame = (CommentFrame)o;
            // Language and description are compared with equals called on this object's fields,
            // while text goes through Objects.equals, so two frames with null text compare equal.
            if (this.description.equals(commentFrame.description) && this.language.equals(commentFrame.language) && Objects.equals(this.text, commentFrame.text)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Language and then description are folded in through HashUtils.combineHash, starting from
        // 527. A null text adds nothing, which keeps the hash in step with equals treating two
        // null texts as equal.
        int n = HashUtils.combineHash(HashUtils.combineHash(527, 31, this.language), 31, this.description);
        final String text = this.text;
        if (text != null) {
            n += text.hashCode();
        }
        return n;
    }

    @Override
    public String toString() {
        // kind comes from the MetadataFrame superclass and is COMM here, so output reads like
        // "COMM: language=eng, description=d, text=t".
        final String kind = this.kind;
        final String language = this.language;
        final String description = this.description;
        final String text = this.text;
        final StringBuilder sb = new StringBuilder(kind).append(": language=").append(language).append(", description=").append(description).append(", text=").append(text);
        return sb.toString();
    }
}
