/*
 * Immutable holder for one ContentModel reference set at construction.
 */
package unnamed;

public final class ContentHolder {
    public final ContentModel content;

    public ContentHolder(ContentModel content) {
        this.content = content;
    }
}
