/*
 * Value key pairing a Resources object with a Theme, usable in hash-based maps; equality and hash
 * both use the two fields, so equal keys hash alike.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Objects;

public final class ResourcesThemeKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ResourcesThemeKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        // resources is compared by calling equals on it directly, so it must be non-null here,
        // while theme is compared with Objects.equals and may be null on either side.
        if(object != null && ResourcesThemeKey.class == object.getClass() && this.resources.equals(((ResourcesThemeKey)object).resources)) {
            return Objects.equals(this.theme, ((ResourcesThemeKey)object).theme);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{this.resources, this.theme});
    }
}
