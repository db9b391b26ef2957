/*
 * Returns the one shared ArticleResponseSerializer instance each time a serializer is asked for.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ArticleResponseCompanion {
    public final KSerializer serializer() {
        return ArticleResponseSerializer.INSTANCE;
    }
}
