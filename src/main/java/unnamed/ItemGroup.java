/*
 * Mutable holder of a title, subtitle and item list, any of which may be null. equals and hashCode
 * use all three fields, so changing a field while the object sits in a hash-based collection
 * changes its hash.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class ItemGroup {
    public String title;
    public String subtitle;
    public List items;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ItemGroup)) return false;

        ItemGroup itemGroup = (ItemGroup) o;

        if (!Objects.equals(title, itemGroup.title)) return false;
        if (!Objects.equals(subtitle, itemGroup.subtitle)) return false;
        return Objects.equals(items, itemGroup.items);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(title, subtitle, items);
    }
}
