/*
 * Holds two lists. toString writes the items text, an opening parenthesis, the groups text and a
 * closing parenthesis, passing ", " and ";" as the separators.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListPair {
    public final List items;
    public final List groups;

    public ListPair(List items, List groups) {
        // Both lists must be non-null; getClass throws NullPointerException before either field is
        // set.
        items.getClass();
        groups.getClass();
        this.items = items;
        this.groups = groups;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(CollectionsKt.Q(this.items, ", ", null, null, null, 62));
        sb.append('(');
        return MiscUtils.appendStringChar(sb, CollectionsKt.Q(this.groups, ";", null, null, null, 62), ')');
    }
}
